package app.preferences2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes the stored week number as an Int flow; each collect call re-subscribes to upstream via
 * NextWeekPlanWeekCollector.
 */
class NextWeekPlanWeekFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(NextWeekPlanWeekCollector(collector))
    }
}
