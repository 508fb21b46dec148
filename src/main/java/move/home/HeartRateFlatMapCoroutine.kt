/*
 * Flat-map step that turns a Pair holding a WeekYear into the heart-rate flow for that week and
 * year, and emits all of that flow's values.
 */
package move.home

import app.booking.slot.WeekYear
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// compiled from: MoveHomeViewModel.kt
class HeartRateFlatMapCoroutine(
    val viewModel: MoveHomeViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, value: Any?) {
        // Input that is not a Pair throws ClassCastException.
        val weekYear = (value as Pair<*, *>).first as WeekYear
        val heartRate = viewModel.iterableApi.getHeartRate(weekYear.week, weekYear.year)
        flowCollector.emitAll(heartRate)
    }
}
