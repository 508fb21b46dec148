package com.sendbird.android.auth.network

import android.text.TextUtils
import android.util.Base64
import java.security.Key
import java.security.SecureRandom
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object AES256Chiper {
    private const val ALGORITHM = "AES/CBC/PKCS5Padding"
    private const val ALGORITHM_V2 = "AES/GCM/NoPadding"
    private const val NONCE_SIZE = 12
    private val ivBytes = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

    private fun createKeySpec(key: String?): Key? {
        if (key == null || TextUtils.isEmpty(key)) {
            return null
        }
        val keyBytes = ByteArray(16)
        val passwordBytes = key.toByteArray(Charsets.UTF_8)
        val max = passwordBytes.size.coerceAtMost(16)
        System.arraycopy(passwordBytes, 0, keyBytes, 0, max)
        return SecretKeySpec(keyBytes, "AES")
    }

    fun decrypt(key: String, encodedStr: String, version: Int): String {
        if (encodedStr.length == 0) {
            return encodedStr
        }
        val keySpec = createKeySpec(key)
        val cipher: Cipher = if (version == 1) {
            Cipher.getInstance(ALGORITHM)
        } else {
            Cipher.getInstance(ALGORITHM_V2)
        }
        val encodedBytes: ByteArray = Base64.decode(encodedStr, Base64.NO_WRAP)
        val decryptedBytes: ByteArray = if (version == 1) {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(ivBytes))
            cipher.doFinal(encodedBytes)
        } else {
            try {
                // A V2 message starts with the nonce it was sealed under.
                cipher.init(Cipher.DECRYPT_MODE, keySpec, GCMParameterSpec(128, encodedBytes, 0, NONCE_SIZE))
                cipher.doFinal(encodedBytes, NONCE_SIZE, encodedBytes.size - NONCE_SIZE)
            } catch (e: AEADBadTagException) {
                // A key stored before the nonce went with the message was sealed under the zero IV.
                cipher.init(Cipher.DECRYPT_MODE, keySpec, GCMParameterSpec(128, ivBytes))
                cipher.doFinal(encodedBytes)
            }
        }
        return String(decryptedBytes, Charsets.UTF_8)
    }

    fun encrypt(key: String, str: String?, version: Int): String? {
        if (str == null || TextUtils.isEmpty(str)) {
            return str
        }
        val keySpec = createKeySpec(key)
        val cipher: Cipher = if (version == 1) {
            Cipher.getInstance(ALGORITHM)
        } else {
            Cipher.getInstance(ALGORITHM_V2)
        }
        // Each V2 message is sealed under a fresh nonce, sent ahead of it. V1 keeps the zero IV its stored keys
        // were sealed under: CBC can't tell a message with its IV ahead from one without.
        val nonce = if (version == 1) ByteArray(0) else ByteArray(NONCE_SIZE).also { SecureRandom().nextBytes(it) }
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, if (version == 1) IvParameterSpec(ivBytes) else GCMParameterSpec(128, nonce))
        val encodedBytes: ByteArray = nonce + cipher.doFinal(str.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encodedBytes, Base64.NO_WRAP)
    }
}
