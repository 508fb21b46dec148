/*
 * Backs a Boolean property with one DataStore key and blocks the calling thread on both reads and
 * writes, so the delegate works from non-suspending code.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.observable.PropertyDelegate
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class BooleanPreference(
	private val dataStore: DataStore<Preferences>,
	private val key: String,
	private val defaultValue: Boolean,
) : PropertyDelegate<Any?, Boolean> {
	
	/**
	 * Takes only the first snapshot of the data flow and falls back to defaultValue when the key
	 * is absent.
	 */
	operator fun getValue(t: Any?, property: KProperty<*>): Boolean = runBlocking(EmptyCoroutineContext) {
		dataStore.data.map { it[booleanPreferencesKey(key)] ?: defaultValue }.first()
	}
	
	operator fun setValue(t: Any?, property: KProperty<*>, value: Boolean) {
		setBooleanValue(value)
	}
	
	private fun setBooleanValue(value: Boolean) {
		// Blocks until DataStore has written the edit, so a later getValue sees the new value.
		runBlocking {
			dataStore.edit { data ->
				data[booleanPreferencesKey(key)] = value
			}
		}
	}
}
