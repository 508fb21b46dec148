package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import storage.sharedpreferences.ext.IntPreferenceFlow
import unnamed.ValueFlow

internal class IntPreferenceAsync(
    private val datastore: DataStore<Preferences>,
    private val key: String,
    defaultValue: Int,
) : ValueFlow<Int>(defaultValue) {

    /**
     * Suspends until DataStore finishes the edit.
     */
    override suspend fun set(input: Int) {
        datastore.edit { pref ->
            pref[intPreferencesKey(key)] = input
        }
    }

    /**
     * Each call builds a new flow over datastore.data, sharing this instance's cache.
     */
    override fun getCoroutineScope() = IntPreferenceFlow(
        datastore.data, key, cache
    )
}
