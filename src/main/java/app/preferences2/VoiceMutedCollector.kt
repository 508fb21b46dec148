/*
 * Passes the isVoiceMuted flag from each Preferences snapshot downstream, with false when it is
 * unset. SelectableFlow uses it for kind 0.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class VoiceMutedCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[Keys.VoiceMuted] ?: false)
    }

    private object Keys {
        val VoiceMuted = booleanPreferencesKey("isVoiceMuted")
    }
}
