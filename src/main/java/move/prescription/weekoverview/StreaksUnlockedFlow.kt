/*
 * Wraps a Boolean flow so that each flag it emits reaches the downstream collector as Success of
 * the fixed overview paired with that flag. StreaksUnlockedFlow supplies the collector, and
 * StreaksUnlockedCollector does the pairing.
 */
package move.prescription.weekoverview

import app.result.Result2.Success
import app.schedule.WeekOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Pairs the given overview with every "streaks unlocked" flag of [upstream]. */
class StreaksUnlockedFlow(
    private val upstream: Flow<Boolean>,
    private val overview: WeekOverview
) : Flow<Success<Pair<WeekOverview, Boolean>>> {
    override suspend fun collect(collector: FlowCollector<Success<Pair<WeekOverview, Boolean>>>) {
        // Nothing is emitted until upstream emits.
        upstream.collect(StreaksUnlockedCollector(collector, overview))
    }
}

class StreaksUnlockedCollector(
    private val downstream: FlowCollector<Success<Pair<WeekOverview, Boolean>>>,
    private val overview: WeekOverview
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(Success(Pair(overview, value)))
    }
}
