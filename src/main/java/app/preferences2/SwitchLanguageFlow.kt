/*
 * Turns Preferences snapshots into the isToShowSwitchLanguage flag, one Boolean per snapshot, with
 * a new SwitchLanguageCollector made for each collect call.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchLanguageFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    private class SwitchLanguageCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A key never written reads false, so collectors see false rather than null.
            downstream.emit(value[Keys.ToShowSwitchLanguage] ?: false)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SwitchLanguageCollector(collector))
    }

    private object Keys {
        val ToShowSwitchLanguage = booleanPreferencesKey("isToShowSwitchLanguage")
    }
}
