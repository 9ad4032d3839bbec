/*
 * Checks that Source gives varying numbers and that RandomImpl keeps one java.util.Random per
 * thread. Reading impl twice on one thread gives the same object, while reading it on another
 * thread gives a different one.
 */
package random

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.concurrent.thread

class SourceTest {
    @Test
    fun defaultSourceDrawsFromOneRandomPerThread() {
        assertTrue((1..20).map { Source.nextInt() }.toSet().size > 1)

        val source = RandomImpl()
        assertSame(source.impl, source.impl)
        var other: java.util.Random? = null
        thread { other = source.impl }.join()
        assertNotSame(source.impl, other)
    }
}
