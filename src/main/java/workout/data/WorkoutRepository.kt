package workout.data

import app.result.Result2
import app.workout.player.WorkoutTimings
import app.workout5.CreateDraftWorkoutSessionUseCase
import app.workout5.UpdateWorkoutSessionDurationUseCase
import workout.WorkoutContext

/**
 * The cardio timer's store of an unplanned activity that ran its whole time: a draft session of the
 * activity (as the preview makes one for a workout), unplanned, with that time as its duration.
 */
internal class WorkoutRepository(
    private val createDraftWorkoutSessionUseCase: CreateDraftWorkoutSessionUseCase,
    private val updateWorkoutSessionDurationUseCase: UpdateWorkoutSessionDurationUseCase,
) {
    suspend fun createUnplannedActivity(activityName: String, activityId: String) {
        val result = createDraftWorkoutSessionUseCase.createDraft(
            WorkoutContext(activityName = activityName, activityType = activityId, isUnplanned = true)
        )
        if (result is Result2.Success) {
            updateWorkoutSessionDurationUseCase.updateDuration(result.data, WorkoutTimings.sessionDurationMillis)
        }
    }
}
