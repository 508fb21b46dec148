/*
 * Collecting this flow collects upstream and emits the stored Long, or defaultValue when unset,
 * for every Preferences snapshot, including repeats of the same value.
 */
package storage.sharedpreferences.ext

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongPreferenceFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Long
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect {
            val result = it[longPreferencesKey(key)] ?: defaultValue
            collector.emit(result)
        }
    }
}
