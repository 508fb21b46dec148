package bytes

/**
 * Reads the pod's little-endian integer fields out of a notification value.
 */
object ByteReader {
    /** The 32-bit signed integer whose four bytes start at [offset]. */
    fun readInt(offset: Int, data: ByteArray): Int =
        (data[offset].toInt() and 0xFF) or
            ((data[offset + 1].toInt() and 0xFF) shl 8) or
            ((data[offset + 2].toInt() and 0xFF) shl 16) or
            (data[offset + 3].toInt() shl 24)
}
