/*
 * Maps each preferences snapshot to the showReleaseNotesPreference flag and forwards it, so a flow
 * of preferences becomes a flow of Booleans.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReleaseNotesMapper(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val preferences = value as Preferences
        // A missing key counts as false.
        val release = preferences[booleanPreferencesKey("showReleaseNotesPreference")]
            ?: false
        downstream.emit(release)
    }
}
