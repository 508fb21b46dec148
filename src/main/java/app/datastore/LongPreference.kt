package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.observable.PropertyDelegate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import work.unfinished.firstValue
import kotlin.reflect.KProperty

internal class LongPreference(
    private val datastore: DataStore<Preferences>,
    private val key: String,
    private val defaultValue: Long,
) : PropertyDelegate<Long> {

    override fun getValue(property: KProperty<*>): Long {
        // Blocks the calling thread until DataStore delivers its first value; a missing key yields
        // defaultValue.
        return runBlocking {
            datastore.data.map { pref ->
                pref[longPreferencesKey(key)] ?: defaultValue
            }.firstValue()
        }
    }

    override fun setValue(property: KProperty<*>, value: Long) {
        // Blocks the calling thread until the edit completes, so a later read sees the new value.
        runBlocking {
            datastore.edit { pref ->
                pref[longPreferencesKey(key)] = value
            }
        }
    }
}
