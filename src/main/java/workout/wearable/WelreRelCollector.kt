/*
 * Links a wearable workout session to the phone's exercise player. While the player is not
 * finished, each health-data event from the watch is stored for the session. After the first watch
 * result arrives, the player's running state drives pause and resume on the watch. The
 * workoutRunning flow links the two child coroutines, and cancellation or failure releases the
 * player.
 */
package workout.wearable

import app.coroutines.AppCoroutineScope
import app.result.Result2
import app.wearable.data.WorkoutEvent
import app.workout.player.ExercisePlayerImpl
import app.workout5.AddWorkoutSessionHealthDataUseCase
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import wearable.workout.WorkoutNotifier

class WelreRelCollector(
    scope: AppCoroutineScope,
    private val workoutControllerMove: ExercisePlayerImpl,
    private val wearWorkoutNotifier: WorkoutNotifier,
    private val sessionId: String,
    private val addWorkoutSessionHealthDataUseCase: AddWorkoutSessionHealthDataUseCase,
) {
    /**
     * Set to true on the first watch result and never reset, so watch pause/resume sync waits
     * until the watch has reported at least once.
     */
    private val workoutRunning: MutableStateFlow<Boolean> = MutableStateFlow(false)
    init {
        scope.launch {
            try {
                launch {
                    workoutControllerMove
                        .isFinished
                        .collectLatest { isWorkoutFinished ->
                            if (isWorkoutFinished) {
                                // This only skips the current emission, but collectLatest has
                                // already cancelled any earlier watch collection, so a finished
                                // player stops health logging.
                                return@collectLatest
                            }

                            // Every result sets the flag, including failures, before it is
                            // filtered below.
                            wearWorkoutNotifier.observeState().collect { result ->

                                workoutRunning.value = true

                                // Failed results are ignored, and start and end events are
                                // accepted without action.
                                if (result is Result2.Success) {
                                    val event = result.data
                                    when (event) {
                                        is WorkoutEvent.WorkoutData -> {
                                            addWorkoutSessionHealthDataUseCase.addHealthData(
                                                sessionId = sessionId,
                                                calories = event.calories,
                                                heartRate = event.heartRate,
                                                logDataSource = event.dataSource,
                                            )
                                        }

                                        WorkoutEvent.WorkoutStarted -> {}
                                        WorkoutEvent.WorkoutEnded -> {}
                                    }
                                }
                            }
                        }
                }

                launch {
                    workoutRunning
                        .transformLatest { workoutIsRunning ->
                            if (workoutIsRunning) {
                                // Mirrors the player's isRunning for as long as the flag stays
                                // true.
                                emitAll(workoutControllerMove.isRunning)
                            }
                        }
                        .collectLatest { workoutControllerIsRunning ->
                            if (workoutControllerIsRunning) {
                                wearWorkoutNotifier.resumeWorkout()
                            } else {
                                wearWorkoutNotifier.pauseWorkout()
                            }
                        }
                }

                awaitCancellation() // keep the collectors alive until the scope is cancelled
            } catch (e: Throwable) {
                // CancellationException is a Throwable, so the player is also released when the
                // scope is cancelled, and rethrowing lets cancellation propagate.
                workoutControllerMove.release()
                throw e
            }
        }
    }
}
