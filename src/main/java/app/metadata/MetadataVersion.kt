/*
 * Models a version as a list of integer parts. The companion keeps one shared 1.0.7 instance, and
 * the reader decodes a version from a binary stream.
 */
package app.metadata

import app.metadata.base.BinaryVersion
import java.io.DataInputStream
import java.io.InputStream

class MetadataVersion(
    vararg numbers: Int
) : BinaryVersion(*numbers) {
    companion object {
        @JvmField
        val INSTANCE: MetadataVersion = MetadataVersion(1, 0, 7)

        init {
            // An empty version is built here but not kept.
            MetadataVersion()
        }
    }

    object VersionReader {
        @JvmStatic
        fun read(input: InputStream): MetadataVersion {
            val stream = DataInputStream(input)
            // The first int read is the part count, and zero or a negative count gives a version
            // with no parts.
            val range = 1..stream.readInt()
            val arrayList = range.map { stream.readInt() }
            val numbers = arrayList.toIntArray()
            return MetadataVersion(*numbers)
        }
    }
}
