package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** Wrapper for [Lock] objects, which satisfies [Lockable]. */
public open class LockWrapper(
    private val lock: Lock = ReentrantLock()
) : Lockable {

    public override fun lock() {
        lock.lock()
    }

    /**
     * Final, so subclasses may override lock but not unlock.
     */
    public final override fun unlock() {
        lock.unlock()
    }
}
