package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import storage.sharedpreferences.ext.BooleanPreferenceFlow
import unnamed.MeasureCache

class BooleanPreferenceAsync(private val dataStore: DataStore<Preferences>, val key: String, defaultValue: Boolean) : MeasureCache<Boolean>(defaultValue) {
	override val coroutineScope: Flow<Boolean> get() =
		BooleanPreferenceFlow(dataStore.data, key, cache)

	/**
	 * Suspends until DataStore has written the value; newFlow observers see it only through the
	 * next dataStore.data snapshot.
	 */
	override suspend fun set(value: Boolean) {
		dataStore.edit { it[booleanPreferencesKey(key)] = value }
	}
}
