/*
 * Reads and writes one string entry of a Preferences DataStore synchronously, as a Kotlin property
 * delegate, optionally passing values through HexAesCodec. getValue takes the first snapshot of
 * the data flow and maps a missing or empty entry to the default; setValue edits the same key.
 * Both calls block the calling thread with runBlocking until DataStore answers.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import cipher.util.HexAesCodec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import app.observable.PropertyDelegate
import kotlin.reflect.KProperty

class StringPreference(
    private val dataStore: DataStore<Preferences>,
    private val key: String,
    private val defaultValue: String = "",
    private val encrypted: Boolean = false
): PropertyDelegate<Any?, String> {
    /**
     * Waits only for the first snapshot, so a missing or empty entry yields defaultValue; after
     * storing "" with default "x", a read returns "x".
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return runBlocking {
            dataStore.data.map { prefs ->
                val value = prefs[stringPreferencesKey(key)]
                if (value.isNullOrEmpty()) {
                    defaultValue
                } else {
                    // Only non-empty stored values reach decrypt, which matches setValue writing
                    // empty strings unencrypted.
                    if (encrypted) {
                        HexAesCodec.decrypt(value)
                    } else {
                        value
                    }
                }
            }.first()
        }
    }

    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: String
    ) {
        runBlocking {
            dataStore.edit { prefs ->
                val v = if (encrypted && value.isNotEmpty()) {
                    HexAesCodec.encrypt(value)
                } else {
                    value
                }
                prefs[stringPreferencesKey(key)] = v
            }
        }
    }
}
