package app.dashboard.oncall

// The kind R8 merged into OnCallActionLambda for the enrollment's schedule slot screen (kind 6),
// moved out unchanged: the built view model hides its toast itself. This file is not on the build list.

import enrollment.schedule.ScheduleSlotUiState

internal class OnCallActionLambdaOtherJobs : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (6) {
            6 -> {
                p1 as ScheduleSlotUiState
                p1.copy(isToShowToast = false)
            }
            else -> null
        }
    }
}
