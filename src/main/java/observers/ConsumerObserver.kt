/*
 * Adapts two Consumer callbacks to RxJava's SingleObserver and Observer, and keeps its upstream
 * Disposable in the AtomicReference it extends. onSubscribe stores the upstream once. Terminal
 * events swap in the DISPOSED marker before delivering, so isDisposed becomes true. Exceptions
 * thrown by either consumer go to RxJavaPlugins.onError rather than back upstream.
 */
package observers

import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

/**
 * RxJava's ConsumerSingleObserver for a Single and for an Observable alike: every value goes to
 * onSuccess, an error to onError. It is its own Disposable (DisposableHelper.dispose(it) ends it).
 */
class ConsumerObserver<T>(private val success: Consumer<in T>, private val failure: Consumer<in Throwable>) :
    AtomicReference<Disposable>(), SingleObserver<T>, Observer<T>, Disposable {

    override fun onSubscribe(d: Disposable) {
        // setOnce disposes a second upstream, and reports it as a protocol violation unless this
        // observer is already disposed.
        DisposableHelper.setOnce(this, d)
    }

    override fun onSuccess(value: T & Any) {
        lazySet(DisposableHelper.DISPOSED)
        deliver(value)
    }

    /**
     * Unlike onSuccess, this leaves the subscription open so that an Observable can keep emitting;
     * values that arrive after dispose are ignored.
     */
    override fun onNext(value: T & Any) {
        if (!isDisposed) deliver(value)
    }

    override fun onError(e: Throwable) {
        lazySet(DisposableHelper.DISPOSED)
        try {
            failure.accept(e)
        } catch (ex: Throwable) {
            Exceptions.throwIfFatal(ex)
            // Keeps both the original error and the consumer's own failure in one
            // CompositeException.
            RxJavaPlugins.onError(CompositeException(e, ex))
        }
    }

    override fun onComplete() {
        lazySet(DisposableHelper.DISPOSED)
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = get() === DisposableHelper.DISPOSED

    private fun deliver(value: T) {
        try {
            success.accept(value)
        } catch (ex: Throwable) {
            Exceptions.throwIfFatal(ex)
            RxJavaPlugins.onError(ex)
        }
    }
}
