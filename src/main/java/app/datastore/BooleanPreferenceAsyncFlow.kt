/*
 * Turns each DataStore snapshot into one Boolean for the key of the given BooleanPreferenceAsync.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits whether the preference's key is present in each snapshot.
class BooleanPreferenceAsyncFlow(
	private val upstream: Flow<Preferences>,
	private val preference: BooleanPreferenceAsync,
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		return upstream.collect {
			// Only presence is tested, so a stored false still emits true.
			collector.emit(it.contains(booleanPreferencesKey(preference.key)))
		}
	}
}
