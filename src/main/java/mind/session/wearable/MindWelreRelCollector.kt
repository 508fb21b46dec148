/*
 * Stores heart-rate readings from a wearable workout against a session id. Starting launches a job
 * that first runs the delete use case for that id and then collects the workout flow, saving each
 * nonzero heart rate. Pause, resume and stop each forward to the workout notifier from their own
 * coroutine, and stop ends the workout before cancelling the collecting job.
 */
package mind.session.wearable

import app.mind.session.AddHeartRateUseCase
import app.mind.session.DeleteHeartRatesByIdUseCase
import app.result.Result2
import app.wearable.data.WorkoutEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import wearable.workout.WorkoutNotifier

class MindWelreRelCollector(
    private val heartRateRepository: AddHeartRateUseCase,
    private val sessionStarter: DeleteHeartRatesByIdUseCase,
    private val wearWorkoutNotifier: WorkoutNotifier,
    private val dispatcher: CoroutineDispatcher
) {

    private var heartRateJob: Job? = null
    
    /**
     * SupervisorJob keeps a failure in one launched call from cancelling the other coroutines in
     * this scope.
     */
    private val scope by lazy {
        CoroutineScope(SupervisorJob() + dispatcher)
    }

    fun startHeartRateCollection(sessionId: String) {
        heartRateJob = scope.launch {
            // The delete runs to completion before the workout flow is collected.
            sessionStarter(sessionId)
            wearWorkoutNotifier.startWorkout().collect { result ->
                when (result) {
                    is Result2.Success<*> -> {
                        when (val data = result.data) {
                            is WorkoutEvent.WorkoutData -> {
                                // Zero readings are dropped. Start and end events and non-success
                                // results are ignored too, so collection ends only when the flow
                                // completes or the job is cancelled.
                                if (data.heartRate != 0) {
                                    heartRateRepository(
                                        id = sessionId,
                                        heartRate = data.heartRate,
                                        source = data.dataSource
                                    )
                                }
                            }

                            WorkoutEvent.WorkoutEnded -> Unit
                            WorkoutEvent.WorkoutStarted -> Unit
                        }
                    }

                    else -> Unit
                }
            }
        }

    }

    fun stopHeartRateCollection(isSessionCompleted: Boolean) {
        scope.launch {
            wearWorkoutNotifier.stopWorkout(isSessionCompleted)
            // Cancelling only after stopWorkout returns lets the flow keep delivering readings
            // until the workout has been told to stop.
            heartRateJob?.cancel()
            cancel()
        }
    }

    fun pauseHeartRateCollection() {
        scope.launch {
            wearWorkoutNotifier.pauseWorkout()
        }

    }

    fun resumeHeartRateCollection() {
        scope.launch {
            wearWorkoutNotifier.resumeWorkout()
        }
    }
}
