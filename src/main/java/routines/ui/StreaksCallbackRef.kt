/*
 * Sends a two-argument call by kind: 0 sets a routine's enabled flag, 1 posts a streaks event, and
 * any other kind sets a date answer.
 */
package routines.ui

import demographics2.DemographicsSinglePageViewModel
import app.engagement3.EngagementViewModel
import app.onboarding.ui.AppUtils
import java.util.Date

class StreaksCallbackRef(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?) {
        when (kind) {
            0 -> (receiver as RoutinesViewModel).updateState(SetRoutineEnabled((p0 as Int), (p1 as Boolean)))
            1 -> {
                val value = receiver as EngagementViewModel
                val streaksInfo = value.state.value.streaksInfo
                // The event is posted only when streaks info exists and has exactly one page;
                // otherwise this call does nothing.
                if (streaksInfo != null) {
                    val pages = streaksInfo.pages
                    if (pages != null && pages.size == 1) {
                        value.streaksEvents.post(AppUtils.unboxInt((p0 as Int?)), (p1 as String?), null)
                    }
                }
            }
            else -> (receiver as DemographicsSinglePageViewModel).setDateAnswer(p0 as String, p1 as Date)
        }
    }
}
