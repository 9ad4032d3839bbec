/*
 * Holds stateless, shareable no-op implementations of Runnable, RxJava Action and Consumer. It
 * also holds two adapters: one lets an Action serve as a Consumer, and one is a Callable that
 * returns a value fixed at construction.
 */
package cylelor;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class Functions {
    /**
     * These hold no state, so a single shared instance of each can be reused anywhere.
     */
    public static final EmptyRunnable EMPTY_RUNNABLE = new EmptyRunnable();
    public static final EmptyAction EMPTY_ACTION = new EmptyAction();
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer();

    public static final class EmptyRunnable implements Runnable {
        @Override
        public final void run() {
        }

        @Override
        public final String toString() {
            return "EmptyRunnable";
        }
    }

    public static final class EmptyAction implements Action {
        @Override
        public final void run() {
        }

        @Override
        public final String toString() {
            return "EmptyAction";
        }
    }

    public static final class EmptyConsumer implements Consumer<Object> {
        @Override
        public final void accept(Object value) {
        }

        @Override
        public final String toString() {
            return "EmptyConsumer";
        }
    }

    public static final class ActionConsumer<T> implements Consumer<T> {
        public final Action action;

        public ActionConsumer(Action action) {
            this.action = action;
        }

        @Override
        public final void accept(T value) throws Exception {
            this.action.run();
        }
    }

    public static final class CallableValue<T, U> implements Callable<U> {
        public final U value;

        /**
         * Takes an IOException and stores it with an unchecked cast to U. call then returns that
         * exception as a value rather than throwing it; for example, new CallableValue<>(e).call()
         * returns e.
         */
        public CallableValue(IOException value) {
            this.value = (U) value;
        }

        @Override
        public final U call() {
            return this.value;
        }
    }
}
