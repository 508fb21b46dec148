/*
 * Forwards the "showNewWeekPlanModal" boolean from each Preferences snapshot to the downstream
 * collector, or false when the key is unset.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ShowNewWeekPlanModalCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        downstream.emit(preferences.get(booleanPreferencesKey("showNewWeekPlanModal")) ?: false)
    }
}
