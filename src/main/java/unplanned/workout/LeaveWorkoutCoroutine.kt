package unplanned.workout

import chat.ChatViewModel
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.SessionSource
import com.talratix.guarda.workout.ui.ActivityOriginType

class LeaveWorkoutCoroutine(
    private val viewModel: UnplannedWorkoutViewModel,
    private val activityType: ActivityType?,
) {
    suspend fun run() {
        viewModel.apply {
            // Workouts shorter than 30 seconds are not saved
            if (state.value.workoutDurationInMillis < 30_000) {
                // Such workouts leave through back navigation and nothing is sent to
                // sessionRepository.
                navigateTo(ChatViewModel.back)
                return
            }
            // A null activityType sends empty strings as both ids.
            sessionRepository(
                workoutId = state.value.workoutId,
                localActivityId = activityType?.id.orEmpty(),
                activityType = activityType?.id.orEmpty(),
                duration = state.value.workoutDurationInMillis,
                source = ActivityOriginType.UNPLANNED.type
            )
            // The summary opens only after sessionRepository returns. If it throws, this
            // navigation is skipped.
            navigateTo(
                ChatViewModel.workoutSummary(
                    state.value.workoutId,
                    SessionSource.UNPLANNED,
                    state.value.activityType?.id ?: "",
                    false
                )
            )
        }
    }
}
