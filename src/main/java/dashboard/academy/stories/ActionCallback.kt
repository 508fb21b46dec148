/*
 * Runs a one-argument callback whose behavior is chosen by kind, with four captured values cast to
 * the types each branch needs. Kind 0 takes a PlayerState and either resets the current page's
 * progress and pauses, or resumes that page. Any other kind takes a HeartRateDailyUiState and
 * returns an updated copy built from heart-rate data. A captured value of the wrong type for the
 * chosen kind fails with ClassCastException when the callback is invoked.
 */
package dashboard.academy.stories

import androidx.compose.runtime.MutableIntState
import app.booking.slot.DateUtils2
import app.heartrate.ui.HeartRateDailyUiState
import heartrate.StatsViewModel
import heartrate.model.HeartRateInformation
import app.heartrate.graph.HeartRateGraphInfo
import player.PlayerState

class ActionCallback(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val progressByPage = first as MutableMap<Int, Float>
                val page = second as MutableIntState
                val onPaused = third as () -> Any?
                val onResume = fourth as (Int) -> Any?
                val playerState = arg as PlayerState
                val player = playerState.player
                if (player.J()) {
                    player.h()
                    progressByPage[page.s()] = 0f
                    onPaused.invoke()
                } else {
                    onResume.invoke(page.s())
                }
                // Kind 0 always returns Unit, because the callback's type requires a non-null
                // result.
                Unit
            }
            else -> {
                val viewModel = first as StatsViewModel
                val information = second as HeartRateInformation
                val graphInfo = third as HeartRateGraphInfo
                val label = fourth as String
                val dailyState = arg as HeartRateDailyUiState
                // True when the selected day differs from today, for example when yesterday is
                // selected.
                val isDailyDate = !DateUtils2.isSameDay(viewModel.today, viewModel.selectedDay)
                val max = information.maxBpm
                val min = information.minBpm
                // Empty when either value is 0; for example, min 55 and max 140 give "55 - 140".
                val bpmRange = if (max != 0 && min != 0) "$min - $max" else ""
                HeartRateDailyUiState.copy(dailyState, graphInfo, bpmRange, false, label, isDailyDate, 84)
            }
        }
    }
}
