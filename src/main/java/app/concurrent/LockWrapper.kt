/*
 * Adapts any java.util.concurrent Lock to SimpleLock by forwarding lock and unlock to it. A new
 * ReentrantLock is used when no lock is given.
 */
package app.concurrent

import kotlin.reflect.jvm.internal.impl.storage.SimpleLock
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** Wrapper for [Lock] objects, which satisfies [SimpleLock]. */
public open class LockWrapper(
    private val lock: Lock = ReentrantLock()
) : SimpleLock {

    public override fun lock() {
        lock.lock()
    }

    public final override fun unlock() {
        lock.unlock()
    }
}
