/*
 * Exposes the showInAppMessage flag from a preferences flow as a flow of Booleans: collecting
 * wraps the caller's collector in the nested mapper, which reads the flag from each snapshot and
 * forwards it.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InAppMessageFlow(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InAppMessageMapper(collector))
    }

    class InAppMessageMapper(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val preferences = value as Preferences
            // An absent key reads as false, so a store that never set the flag still emits false.
            val inApp = preferences[booleanPreferencesKey("showInAppMessage")]
                ?: false
            downstream.emit(inApp)
        }
    }
}
