/*
 * Checks two small function wrappers: ActionConsumer runs its action once for every accepted
 * value, and CallableValue returns the very object it was built with on every call, even when that
 * object is an exception.
 */
package cylelor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException

class FunctionsTest {
    @Test
    fun actionConsumerRunsTheActionOncePerValueAndCallableValueRepeatsItsValue() {
        var runs = 0
        val consumer = Functions.ActionConsumer<String> { runs++ }
        consumer.accept("a")
        consumer.accept("b")
        assertEquals(2, runs)

        val error = IOException("x")
        val callable = Functions.CallableValue<Any, IOException>(error)
        assertSame(error, callable.call())
        assertSame(error, callable.call())
    }
}
