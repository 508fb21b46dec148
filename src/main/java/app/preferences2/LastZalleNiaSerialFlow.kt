/*
 * Exposes the lastZalleNiaConnectedSerialNumber string from a preferences flow as a flow of
 * Strings: collecting wraps the caller's collector in the nested mapper, which reads it from each
 * snapshot.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastZalleNiaSerialFlow(
    private val upstream: Flow<Any?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LastZalleNiaSerialMapper(collector))
    }

    class LastZalleNiaSerialMapper(
        private val downstream: FlowCollector<String>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val preferences = value as Preferences
            // An absent key becomes an empty string, so collectors get a non-null String even
            // before any serial is stored.
            val serial = preferences[stringPreferencesKey("lastZalleNiaConnectedSerialNumber")]
                ?: ""
            downstream.emit(serial)
        }
    }
}
