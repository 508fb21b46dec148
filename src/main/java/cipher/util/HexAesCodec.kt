/*
 * Turns strings into AES ciphertext written as uppercase hex, and back again, keying both
 * directions with KEY_BYTES through the JDK Cipher. encrypt encrypts the UTF-8 bytes and
 * hex-encodes the result. decrypt first checks that the whole input is hex, parses it two digits
 * per byte, decrypts, and reads the bytes as UTF-8.
 */
package cipher.util

import java.util.ArrayList
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object HexAesCodec {

    /**
     * Needs at least one hex digit, in either case, so decrypt hands an empty string back as it
     * is.
     */
    val HEX_PATTERN: Pattern = Pattern.compile("\\p{XDigit}+")

    // Placeholder for the 16-byte AES key.
    val KEY_BYTES: ByteArray = ByteArray(16)

  /**
   * Decrypt [encryptedHex] using AES. If the string isn't a valid hex string
   * the original string is returned unchanged.
   */
  fun decrypt(encryptedHex: String): String {
    if (!HEX_PATTERN.matcher(encryptedHex).matches()) return encryptedHex

        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY_BYTES, "AES"))

        val byteData = ByteArray(encryptedHex.length / 2)
        val b1 = ArrayList<Byte>(byteData.size)
        run {
            var i = 0
            var index = 0
            while (i < byteData.size) {
                val b = byteData[i]
                // Each two-digit slice is read in base 16: for example, "7F" gives 127, and "ff"
                // gives 255, which toByte wraps to -1.
                val toInt = encryptedHex.substring(index * 2, index * 2 + 2).toInt(16)
                b1.add(toInt.toByte())
                i += 1
                index += 1
            }
        }
        return String(cipher.doFinal(b1.toByteArray()), Charsets.UTF_8)
    }

  /**
   * Encrypt [input] with AES using the same algorithm as [decrypt].
   */
  fun encrypt(input: String): String {
    val cipher = Cipher.getInstance("AES")
    val keySpec = SecretKeySpec(KEY_BYTES, "AES")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keySpec.encoded, "AES"))

    val signed = cipher.doFinal(input.toByteArray(Charsets.UTF_8))
    val unsigned = StringBuffer(signed.size * 2)
    var i = 0L
    val stop = signed.size - 1
    // With empty ciphertext, stop is -1, so the loop is skipped and an empty string is returned.
    if (i <= stop) {
      while (true) {
        val by = signed[i.toInt()]
        val hex = "0123456789ABCDEF"
        // High nibble first: byte -1 stays -1 after shr 4, and masking with 0x0f leaves 15, so 'F'
        // and then 'F' are appended.
        unsigned.append(hex[(by.toInt() shr 4) and 0x0f])
        unsigned.append(hex[by.toInt() and 0x0f])

        if (i == stop.toLong()) break
        i++
      }
    }
    return unsigned.toString()
  }
}
