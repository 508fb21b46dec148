/*
 * Backs a Long with a DataStore Preferences entry under the given key. Reads go through a
 * LongPreferenceFlow built from dataStore.data, the key and the inherited cache, and writes go
 * through setValue, which set forwards to.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import storage.sharedpreferences.ext.LongPreferenceFlow
import unnamed.MeasureCache

class LongPreference2(
    private val dataStore: DataStore<Preferences>,
    private val key: String,
    defaultValue: Long
) : MeasureCache<Long>(defaultValue) {

    /**
     * A new flow object is built on every access of this property.
     */
    override val coroutineScope: Flow<Long> get() = run {
        storage.sharedpreferences.ext.LongPreferenceFlow(dataStore.data, key, cache)
    }

    suspend fun setValue(value: Long) {
        dataStore.edit {
            it[longPreferencesKey(key)] = value
        }
    }

    override suspend fun set(value: Long) {
        setValue(value)
    }
}
