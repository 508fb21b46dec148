package com.sendbird.android.auth.network

import android.text.TextUtils
import android.util.Base64
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object AES256Chiper {
    private const val ALGORITHM = "AES/CBC/PKCS5Padding"
    private const val ALGORITHM_V2 = "AES/GCM/NoPadding"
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
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(ivBytes))
        val decryptedBytes: ByteArray = cipher.doFinal(Base64.decode(encodedStr, Base64.NO_WRAP))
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
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(ivBytes))
        val encodedBytes: ByteArray = cipher.doFinal(str.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encodedBytes, Base64.NO_WRAP)
    }
}
