/*
 * Forwards the "moveShowUnplannedActivityTutorial" boolean from each Preferences snapshot; unlike
 * the other flags here it defaults to true, so an unset key reads as enabled.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class MoveShowUnplannedActivityTutorialCollector<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // The default is true, so a missing entry is read as on, not off.
        downstream.emit(preferences.get(booleanPreferencesKey("moveShowUnplannedActivityTutorial")) ?: true)
    }
}
