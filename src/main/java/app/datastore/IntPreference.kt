/*
 * Exposes one DataStore Int preference as a delegated property. Each get and set blocks the
 * calling thread with runBlocking until the DataStore read or edit completes. A missing key reads
 * as defaultValue.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.observable.PropertyDelegate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlin.reflect.KProperty

class IntPreference(
    private val dataStore: DataStore<Preferences>,
    private val key: String,
    private val defaultValue: Int,
) : PropertyDelegate<Any?, Int> {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return runBlocking {
            dataStore.data.map { pref ->
                pref[intPreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        runBlocking {
            // DataStore applies the edit as one transaction, and setValue returns only once that
            // edit has finished.
            dataStore.edit { pref ->
                pref[intPreferencesKey(key)] = value
            }
        }
    }
}
