/*
 * Property delegates that back Kotlin properties with DataStore Preferences entries, looked up by
 * a string key. Each read takes the first value of dataStore.data and each write runs an edit.
 * Both run inside runBlocking, so every property access blocks the calling thread until DataStore
 * answers. The two factory functions only construct the delegates.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KProperty

/** An Int preference given no default: reads null until a value is stored. */
fun IntPreference(dataStore: DataStore<Preferences>, key: String): NullableIntPreference =
    NullableIntPreference(dataStore, key)

/** A String preference whose default is null: reads null until a value is stored. */
fun StringPreference(dataStore: DataStore<Preferences>, key: String, defaultValue: String?): NullableStringPreference =
    NullableStringPreference(dataStore, key, defaultValue)

class NullableIntPreference(
    private val dataStore: DataStore<Preferences>,
    private val key: String,
) {
    // Read-only: an absent key gives null, and no setter is defined.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int? =
        runBlocking { dataStore.data.first()[intPreferencesKey(key)] }
}

class NullableStringPreference(
    private val dataStore: DataStore<Preferences>,
    private val key: String,
    private val defaultValue: String?,
) {
    /**
     * The default applies only when the key is absent. For example, a stored "x" reads "x", while
     * no entry reads defaultValue.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        runBlocking { dataStore.data.first()[stringPreferencesKey(key)] } ?: defaultValue

    /** Storing null removes the key. */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        // Blocks until the edit has been written, so a read right after it sees the new value.
        runBlocking {
            dataStore.edit { prefs ->
                if (value == null) prefs.remove(stringPreferencesKey(key)) else prefs[stringPreferencesKey(key)] = value
            }
        }
    }
}
