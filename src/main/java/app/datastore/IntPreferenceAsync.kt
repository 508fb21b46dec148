/*
 * Writes an Int preference through a suspending DataStore edit. It reads the preference through
 * IntPreferenceFlow, which gets the data stream, the key and the cache that MeasureCache
 * initialises with defaultValue.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import storage.sharedpreferences.ext.IntPreferenceFlow
import unnamed.MeasureCache

class IntPreferenceAsync(
    private val dataStore: DataStore<Preferences>,
    private val key: String,
    defaultValue: Int,
) : MeasureCache<Int>(defaultValue) {

    override suspend fun set(value: Int) {
        // Suspends until DataStore has applied the edit.
        dataStore.edit { pref ->
            pref[intPreferencesKey(key)] = value
        }
    }

    /**
     * Each call builds a new flow over dataStore.data, sharing this instance's cache.
     */
    override val coroutineScope get() = IntPreferenceFlow(
        dataStore.data, key, cache
    )
}
