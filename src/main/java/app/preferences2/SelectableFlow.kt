/*
 * Picks a collector for the upstream Preferences by kind: 0 reads the voice-muted flag, and any
 * other value hands the same collector to HeartRateMapper.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.HeartRateMapper

class SelectableFlow(
    private val upstream: Flow<Preferences>,
    private val kind: Int
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        when (kind) {
            0 -> upstream.collect(VoiceMutedCollector(collector))
            else -> upstream.collect(HeartRateMapper(collector))
        }
    }

}
