/*
 * Moves UUID data between byte arrays, Longs and text. readLong packs eight bytes big-endian into
 * a Long. writeHexGroup writes a range of a Long's bytes as two ASCII characters each, taken from
 * a lookup table.
 */
package uuid

import text.HexDigitTable

open class UuidCodec {
    companion object {
        fun readLong(offset: Int, bytes: ByteArray): Long {
            // For bytes 01 02 … 08 starting at offset, this gives 0x0102030405060708; offset + 7
            // must lie inside the array.
            return bytes[offset + 7].toLong() and 0xFF or
                    ((bytes[offset].toLong() and 0xFF) shl 56) or
                    ((bytes[offset + 1].toLong() and 0xFF) shl 48) or
                    ((bytes[offset + 2].toLong() and 0xFF) shl 40) or
                    ((bytes[offset + 3].toLong() and 0xFF) shl 32) or
                    ((bytes[offset + 4].toLong() and 0xFF) shl 24) or
                    ((bytes[offset + 5].toLong() and 0xFF) shl 16) or
                    ((bytes[offset + 6].toLong() and 0xFF) shl 8)
        }

        fun writeHexGroup(uuidBits: Long, offset: Int, byteIndex: Int, bytesGrouping: Int, uuidBytes: ByteArray) {
            var destinationIndex = offset
            // Bytes are counted from the most significant end of the value
            for (idx in (7 - byteIndex) downTo (8 - bytesGrouping)) {
                val intShiftedByShiftBits = ((uuidBits shr (idx shl 3)) and 0xFF).toInt()
                val hexVal = HexDigitTable.byteToHexDigits[intShiftedByShiftBits]
                // Each table entry holds the first output character in its upper byte and the
                // second in its low byte.
                uuidBytes[destinationIndex++] = (hexVal shr 8).toByte()
                uuidBytes[destinationIndex++] = hexVal.toByte()
            }
        }
    }
}
