/*
 * Holds a 128-bit UUID as a high and a low Long and generates random version 4 values from the
 * shared SecureRandom. It prints them as 36-character hyphenated hex through UuidCodec. Equality
 * compares both halves, and ordering is unsigned with the high half first.
 */
package uuid

import java.io.Serializable
import kotlin.text.Charsets

internal class Uuid(val mostSigBits: Long, val leastSigBits: Long) :
    Comparable<Uuid>, Serializable {

    object Generator {
        fun randomUuid(): Uuid {
            val bytes = ByteArray(16)
            SecureRandomHolder.random.nextBytes(bytes)
            // Set the version and variant bits
            bytes[6] = (bytes[6].toInt() and 0xF or (4 shl 4)).toByte()
            // Byte 6 keeps its low nibble under version 4, and byte 8 keeps its low six bits under
            // the variant bits 10, so an all-0xFF draw becomes 0x4F and 0xBF.
            bytes[8] = (bytes[8].toInt() and 0x3F or 0x80).toByte()
            val mostSigBits = UuidCodec.readLong(0, bytes)
            val leastSigBits = UuidCodec.readLong(8, bytes)
            return if (mostSigBits == 0L && leastSigBits == 0L) NIL else Uuid(mostSigBits, leastSigBits)
        }
    }

    override fun toString(): String {
        // The 32 hex digits fill the 36 slots, with hyphens at 8, 13, 18 and 23; the groups
        // written cover 4, 2, 2, 2 and 6 bytes.
        val uuidBytes = ByteArray(36)
        UuidCodec.writeHexGroup(mostSigBits, 0, 0, 4, uuidBytes)
        uuidBytes[8] = '-'.code.toByte()
        UuidCodec.writeHexGroup(mostSigBits, 9, 4, 6, uuidBytes)
        uuidBytes[13] = '-'.code.toByte()
        UuidCodec.writeHexGroup(mostSigBits, 14, 6, 8, uuidBytes)
        uuidBytes[18] = '-'.code.toByte()
        UuidCodec.writeHexGroup(leastSigBits, 19, 0, 2, uuidBytes)
        uuidBytes[23] = '-'.code.toByte()
        UuidCodec.writeHexGroup(leastSigBits, 24, 2, 8, uuidBytes)
        return String(uuidBytes, Charsets.UTF_8)
    }

    /**
     * Mixes both halves, so values that are equal always share a hash.
     */
    override fun hashCode(): Int = (mostSigBits xor leastSigBits).hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    override fun compareTo(other: Uuid): Int {
        // The comparison is unsigned, so a half starting 0x80… sorts after one starting 0x7F….
        if (mostSigBits != other.mostSigBits) return java.lang.Long.compareUnsigned(mostSigBits, other.mostSigBits)
        return java.lang.Long.compareUnsigned(leastSigBits, other.leastSigBits)
    }

    companion object {
        val NIL = Uuid(0, 0)
    }
}
