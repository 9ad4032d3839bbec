/*
 * Checks that VersionReader reads an int count and then that many ints, here 3 then 1, 0 and 7,
 * giving Version.CURRENT, which prints as 1.0.7.
 */
package version

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer

class VersionTest {
    @Test
    fun readsCountThenNumbers() {
        // ByteBuffer writes big-endian ints, and 16 bytes hold exactly these four.
        val bytes = ByteBuffer.allocate(16).putInt(3).putInt(1).putInt(0).putInt(7).array()
        val version = Version.VersionReader.read(ByteArrayInputStream(bytes))
        assertEquals(Version.CURRENT, version)
        assertEquals("1.0.7", version.toString())
    }
}
