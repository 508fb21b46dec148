/*
 * Reads a firmware image file into memory and checks its header for minimum length, magic value,
 * load address, protected TLV size and declared size, returning WrongImage at the first failed
 * check. If every check passes, it returns a FileImageInfo with the version string, version parts,
 * slot and file.
 */
package mband.sdk

import app.result.Result2 as Result
import java.io.File

internal object ImageHeaderParser {
    fun parse(file: File): Result<FileImageInfo> {
        val bytes = file.readBytes()

        if (bytes.size < 32) return WrongImage("invalid image (too short file)")

        // The magic value is assembled little-endian as a Long, so the high bit of the expected
        // constant compares without sign extension.
        val magic =
            (bytes[0].toUByte().toLong()) or
                (bytes[1].toUByte().toLong() shl 8) or
                (bytes[2].toUByte().toLong() shl 16) or
                (bytes[3].toUByte().toLong() shl 24)
        if (magic != 0x96f3b83dL) return WrongImage("wrong magic bytes - expected:0x96f3b83d")

        // The load address determines the target slot
        val loadAddr = readUint32(4, bytes)
        // Only two load addresses are accepted, giving slot 0 or 1; any other address rejects the
        // image.
        val slot =
            when (loadAddr) {
                49152 -> 0
                737280 -> 1
                else -> null
            }
        if (slot == null) return WrongImage("wrong slot number")

        if (readUint16(10, bytes) != 0) return WrongImage("wrong protected TLV area size")

        val headerSize = readUint16(8, bytes)
        val imageSize = readUint32(12, bytes)

        // The file must hold the header plus the declared body; a header size of 32 and an image
        // size of 1000 need at least 1032 bytes.
        if (bytes.size < imageSize + headerSize) return WrongImage("wrong image size")

        // Major and minor are single unsigned bytes and patch is a 16-bit value, so bytes 1, 2, 5,
        // 0 give "1.2.5".
        val major = bytes[20].toUByte().toInt()
        val minor = bytes[21].toUByte().toInt()
        val patch = readUint16(22, bytes)

        return Result.Success(
            FileImageInfo(
                "$major.$minor.$patch",
                major,
                minor,
                patch,
                slot,
                file,
            ),
        )
    }

    // Little-endian 16-bit value
    private fun readUint16(
        offset: Int,
        bytes: ByteArray,
    ) = bytes[offset].toUByte().toInt() + (bytes[offset + 1].toUByte().toInt() shl 8)

    // Little-endian 32-bit value
    private fun readUint32(
        offset: Int,
        bytes: ByteArray,
    ) = bytes[offset].toUByte().toInt() +
        (bytes[offset + 1].toUByte().toInt() shl 8) +
        (bytes[offset + 2].toUByte().toInt() shl 16) +
        (bytes[offset + 3].toUByte().toInt() shl 24)
}
