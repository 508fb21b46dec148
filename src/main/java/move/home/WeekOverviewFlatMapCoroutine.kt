/*
 * Flat-map step that takes a Pair whose first item is a WeekYear and emits every value of the
 * week-overview flow. WeatherDisplay.getWeekOverview builds that flow from the app session store
 * for that week, with a fixed 2.
 */
package move.home

import app.booking.slot.WeekYear
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.mind.session.WeatherDisplay

// compiled from: MoveHomeViewModel.kt
class WeekOverviewFlatMapCoroutine(
    val viewModel: MoveHomeViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, value: Any?) {
        // Only the first element of the Pair is used, and input that is not a Pair throws
        // ClassCastException.
        val weekYear = (value as Pair<*, *>).first as WeekYear
        val weekOverview = WeatherDisplay.getWeekOverview(viewModel.appSessionStore, weekYear, 2)
        flowCollector.emitAll(weekOverview)
    }
}
