/*
 * Exposes one string entry of a Preferences DataStore as a Flow and a suspending setter, filling
 * in the members that MeasureCache<String> declares. Each emission of the data flow is mapped,
 * decoding through HexAesCodec when encrypted is set. The set function writes through
 * DataStore.edit without blocking.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import cipher.util.HexAesCodec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.MeasureCache

class StringPreferenceAsync(
    private val dataStore: DataStore<Preferences>,
    private val key: String,
    defaultValue: String = "",
    private val encrypted: Boolean = false
): MeasureCache<String>(defaultValue) {
    override val coroutineScope: Flow<String>
        get() = dataStore.data.map { prefs ->
            val value = prefs[stringPreferencesKey(key)]
            // A missing or empty entry emits the inherited cache value instead of a stored one.
            if (value.isNullOrEmpty()) {
                cache
            } else {
                if (encrypted) {
                    HexAesCodec.decrypt(value)
                } else {
                    value
                }
            }
        }

    override suspend fun set(value: String) {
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
