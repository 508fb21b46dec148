package text

/** Two lowercase hex digits of each byte value, packed as high digit in bits 8..15 and low digit in bits 0..7. */
object HexDigitTable {
    val byteToHexDigits: IntArray = IntArray(256) { byte ->
        val digits = "0123456789abcdef"
        (digits[byte shr 4].code shl 8) or digits[byte and 0xF].code
    }
}
