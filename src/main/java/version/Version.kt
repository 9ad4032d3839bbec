/*
 * Binary version number built on BinaryVersion, with CURRENT set to 1.0.7; VersionReader rebuilds
 * a version from a stream that holds an int count followed by that many ints.
 */
package version

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import java.io.DataInputStream
import java.io.InputStream

class Version(vararg numbers: Int) : BinaryVersion(*numbers) {

    companion object {
        @JvmField
        val CURRENT = Version(1, 0, 7)

        init {
            // an empty version is built here but not kept
            Version()
        }
    }

    object VersionReader {
        @JvmStatic
        fun read(stream: InputStream): Version {
            val dataStream = DataInputStream(stream)
            val length: Int = dataStream.readInt()

            // The range 1..length is empty when the count is 0 or negative, so no ints are read
            // and an empty Version results; for example, the big-endian ints 3, 1, 0, 7 give
            // Version(1, 0, 7).
            val numbers = (1..length)
                .map { dataStream.readInt() }
                .toIntArray()

            return Version(*numbers)
        }
    }

}
