/*
 * Keeps one encrypted session key in a private SharedPreferences file, together with a seed
 * derived from the user id it was saved for. saveSessionKey writes the seed and the encrypted JSON
 * of the key info. decryptedSessionKey returns the key only when the stored seed matches the
 * requested id, and wipes the whole file otherwise. savedKey picks the stored string and its
 * version, preferring the V2 entry.
 */
package com.sendbird.android.auth.network.session

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.JsonObject
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.AES256Chiper

internal class SessionKeyPrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.messaging.keystore", Context.MODE_PRIVATE)
    }

    /**
     * Base64 of the UTF-8 bytes with no line breaks; for example, "ab" gives "YWI=".
     */
    private fun generateSeed(key: String): String = Base64.encodeToString(
        key.toByteArray(Charsets.UTF_8),
        Base64.NO_WRAP
    )

    private fun generateSeedAndSave(key: String): String {
        return generateSeed(key).also {
            preferences.edit().putString("PREFERENCE_KEY_SEED", it).apply()
        }
    }

    fun clearAll() {
        preferences.edit().clear().apply()
    }

    fun decryptedSessionKey(key: String): SessionKeyInfo? {
        // A missing or empty seed returns null without clearing anything.
        val seed = preferences.getString("PREFERENCE_KEY_SEED", null)?.takeIf { it.isNotEmpty() } ?: return null
        if (generateSeed(key) != seed) {
            // A seed from a different user id wipes every entry, so that user's key is never
            // returned for this one.
            clearAll()
            return null
        }
        // The version tells the decrypt call which stored entry format it is reading.
        val (encryptedSessionKey, version) = savedKey() ?: return null
        return try {
            val decrypted = AES256Chiper.decrypt(seed, encryptedSessionKey, version)
            // previous key
            val json = try {
                GsonHolder.gson.fromJson(decrypted, JsonObject::class.java)
            } catch (e: Exception) {
                // Plaintext that is not JSON is taken as a bare key and given both Chat and Feed;
                // this return exits decryptedSessionKey directly.
                return SessionKeyInfo(decrypted, listOf(Service.Chat, Service.Feed))
            }
            SessionKeyInfo.fromJson(json)
        } catch (e: Exception) {
            Logger.dev(e)
            null
        }
    }

    fun saveSessionKey(
        key: String,
        sessionKeyInfo: SessionKeyInfo,
        version: Int = 2
    ) {
        try {
            // The seed is rewritten on every save, so a later lookup must use the same key string.
            val seed = generateSeedAndSave(key)
            val encrypted = AES256Chiper.encrypt(seed, sessionKeyInfo.toJson().toString(), version)
            preferences.edit().run {
                // Version 1 writes only the old entry; any other version writes V2 and removes the
                // old entry in the same edit.
                when (version) {
                    1 -> {
                        putString("PREFERENCE_KEY_SESSION_KEY", encrypted).apply()
                    }
                    else -> {
                        putString("PREFERENCE_KEY_SESSION_KEY_V2", encrypted)
                        remove("PREFERENCE_KEY_SESSION_KEY").apply()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun savedKey(): Pair<String, Int>? =
        when {
            // V2 wins when present; a V2 entry that is empty gives null without falling back to
            // the version-1 entry.
            preferences.contains("PREFERENCE_KEY_SESSION_KEY_V2") -> {
                preferences.getString("PREFERENCE_KEY_SESSION_KEY_V2", null)?.takeIf { it.isNotEmpty() }?.let { it to 2 }
            }
            preferences.contains("PREFERENCE_KEY_SESSION_KEY") -> {
                preferences.getString("PREFERENCE_KEY_SESSION_KEY", null)?.takeIf { it.isNotEmpty() }?.let { it to 1 }
            }
            else -> null
        }
}
