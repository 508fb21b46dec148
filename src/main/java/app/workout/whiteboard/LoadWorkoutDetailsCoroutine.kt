package app.workout.whiteboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ext.collectUntilSuccess
import app.upload.WorkoutExerciseCollector
import app.model3.Activity2
import app.workout.player.ExercisePlayerImpl

/** Loads the workout details for the whiteboard view model. */
public suspend fun WhiteboardWorkoutViewModel.loadWorkoutDetails(workoutControllerMove: ExercisePlayerImpl) {
        this.getWorkoutAndSessionResultByIdUseCase(this.state.value.sessionId).collectUntilSuccess {
                val activity = it.first as Activity2.Whiteboard
                val moves = activity.exercises
                val session = it.second
                // The wearable workout starts only for a planned, non-demo session with a connected
                // wearable. It is launched separately so loading does not wait for it. The audio cues and
                // the background music that start with the workout are not built yet.
                if (this@loadWorkoutDetails.wearableManager.isWearableConnected() && !session.isUnplanned && !session.isDemo) {
                    this@loadWorkoutDetails.wearableWorkoutJob =
                        this@loadWorkoutDetails.viewModelScope.launch { this@loadWorkoutDetails.startWearableWorkout() }
                }
                val controller = workoutControllerMove
                // Clearing first makes a repeated emission replace the exercise list instead of
                // appending to it.
                controller.history.clear()
                controller.history.addAll(moves)
                this@loadWorkoutDetails.exercises.clear()
                this@loadWorkoutDetails.exercises.addAll(moves)
                // Called only after the list is set, so exercise 0 exists when the workout has any.
                controller.loadExercise(0)
                WorkoutExerciseCollector(controller, this@loadWorkoutDetails.updatePerformedExercisesUseCase,
                    this@loadWorkoutDetails.state.value.sessionId, this@loadWorkoutDetails.viewModelScope)
                updateState {
                    copy(
                        isLoadingWorkout = false,
                        total = moves.size,
                        workoutSession = session,
                        activityId = activity.key,
                        activityName = activity.name,
                        activityFocus = activity.focus,
                        activityDurationInSeconds = activity.approxTimeInMin * 60,
                        isMusicEnabled = activity.backgroundMusic != null,
                        isUnplanned = session.isUnplanned,
                    )
                }
                // The workout starts after the 3 second countdown.
                this@loadWorkoutDetails.startCountdown()
        }
    }
