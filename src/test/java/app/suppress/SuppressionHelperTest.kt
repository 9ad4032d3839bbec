/*
 * Checks that SuppressionHelper.suppress records the second throwable as the only entry in the
 * first one's standard Throwable.suppressed array.
 */
package app.suppress

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class SuppressionHelperTest {
    @Test
    fun suppressAddsTheExceptionToTheCause() {
        val cause = IllegalStateException("cause")
        val exception = RuntimeException("closing")
        SuppressionHelper().suppress(cause, exception)
        assertArrayEquals(arrayOf<Throwable>(exception), cause.suppressed)
    }
}
