/*
 * Checks that on the plain JVM, without Robolectric, suppress(cause, exception) leaves exception
 * as the only throwable in cause's suppressed list.
 */
package throwables

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class SdkSuppressionHelperTest {
    @Test
    fun offAndroidSuppressAddsTheExceptionDirectly() {
        val cause = IllegalStateException("cause")
        val exception = RuntimeException("closing")
        SdkSuppressionHelper().suppress(cause, exception)
        assertArrayEquals(arrayOf<Throwable>(exception), cause.suppressed)
    }
}
