package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import storage.sharedpreferences.ext.BooleanPreferenceFlow

class BooleanPreferenceAsync(private val datastore: DataStore<Preferences>, val key: String, defaultValue: Boolean) : MeasureCache<Boolean>(defaultValue) {
	override fun newFlow(): Flow<Boolean> = 
		BooleanPreferenceFlow(datastore.data, key, cache)

	/**
	 * Suspends until DataStore has written the value; newFlow observers see it only through the
	 * next datastore.data snapshot.
	 */
	override suspend fun runSuspend(value: Boolean) {
		datastore.edit { it[booleanPreferencesKey(key)] = value }
	}
}
