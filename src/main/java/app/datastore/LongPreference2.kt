package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import storage.sharedpreferences.ext.LongPreferenceFlow

class LongPreference2(
    private val datastore: DataStore<Preferences>,
    private val key: String,
    defaultValue: Long
) : MeasureCache<Long>(defaultValue) {

    /**
     * Reads go through LongPreferenceFlow with the cache, while writes below go straight to the
     * DataStore under the same key name.
     */
    override fun getCoroutineScope(): Flow<Long> = run {
        storage.sharedpreferences.ext.LongPreferenceFlow(key, cache)
    }

    suspend fun setValue(value: Long) {
        datastore.edit {
            it[longPreferencesKey(key)] = value
        }
    }

    override suspend fun runSuspend(value: Long) {
        setValue(value)
    }
}
