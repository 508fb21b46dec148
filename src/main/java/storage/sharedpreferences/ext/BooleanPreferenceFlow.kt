/*
 * Maps each Preferences snapshot from the upstream flow to the Boolean stored under a fixed key,
 * falling back to a default.
 */
package storage.sharedpreferences.ext

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPreferenceFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // An absent key yields defaultValue, so each upstream emission produces exactly one
            // value.
            val result = it[booleanPreferencesKey(key)] ?: defaultValue
            collector.emit(result)
        }
    }
}
