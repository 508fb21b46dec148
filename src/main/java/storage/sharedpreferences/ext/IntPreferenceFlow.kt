/*
 * Turns each upstream Preferences snapshot into the Int stored under the key, or defaultValue when
 * the key is absent, with one output per snapshot and no deduplication.
 */
package storage.sharedpreferences.ext

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect {
            val result = it[intPreferencesKey(key)] ?: defaultValue
            collector.emit(result)
        }
    }
}
