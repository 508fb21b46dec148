package unplanned.workout

import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.R
import com.talratix.guarda.domain.ActivityType

internal class LeaveWorkoutCoroutine(
    private val viewModel: UnplannedWorkoutViewModel,
    private val activityType: ActivityType?,
) {
    suspend fun run() {
        viewModel.apply {
            stopTimer()
            // Workouts shorter than 30 seconds are not saved
            if (state.value.workoutDurationInMillis < 30_000) {
                // Such workouts leave through back navigation and nothing is sent to
                // sessionRepository.
                navigateTo(NavDirection.FinishActivity)
                return
            }
            // The draft session (unplanned, of activityType) keeps the time.
            sessionRepository.updateDuration(state.value.workoutId, state.value.workoutDurationInMillis)
            // The summary (the submission of the session) opens only after sessionRepository
            // returns. If it throws, this navigation is skipped.
            navigateTo(
                NavDirection.NavigateToActivityDirection(
                    schemeResource = R.string.deeplink_scheme,
                    hostResource = R.string.deeplink_host_workout_submit,
                    paths = listOf(state.value.workoutId),
                    toCloseActivity = true,
                    animationType = PageTransition.SlideInFromRightFadedTransition
                )
            )
        }
    }
}
