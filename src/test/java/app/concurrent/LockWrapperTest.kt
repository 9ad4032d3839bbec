/*
 * Checks that LockWrapper passes lock and unlock straight through to the ReentrantLock it wraps,
 * judged by the lock's own held and locked state.
 */
package app.concurrent

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.locks.ReentrantLock

class LockWrapperTest {
    @Test
    fun lockAndUnlockTheWrappedLock() {
        val lock = ReentrantLock()
        val wrapper = LockWrapper(lock)
        wrapper.lock()
        assertTrue(lock.isHeldByCurrentThread)
        wrapper.unlock()
        assertFalse(lock.isLocked)
    }
}
