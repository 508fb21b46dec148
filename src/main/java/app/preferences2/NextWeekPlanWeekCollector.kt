/*
 * Forwards the "nextWeekPlanWeek" integer from each Preferences snapshot, emitting 0 when the key
 * is unset, so 0 cannot be told apart from absence.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class NextWeekPlanWeekCollector<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        downstream.emit(preferences.get(intPreferencesKey("nextWeekPlanWeek")) ?: 0)
    }
}
