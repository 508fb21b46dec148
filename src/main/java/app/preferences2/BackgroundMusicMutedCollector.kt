/*
 * Maps each Preferences snapshot it receives to the isBackgroundMusicMuted flag and passes that
 * flag downstream, reading false when the key has never been written.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BackgroundMusicMutedCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[Keys.BackgroundMusicMuted] ?: false)
    }

    private object Keys {
        val BackgroundMusicMuted = booleanPreferencesKey("isBackgroundMusicMuted")
    }
}
