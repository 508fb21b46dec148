/*
 * Turns the band's activity mode and heart-rate channel into a stream of workout events.
 * startWorkout switches activity mode on once, and if that fails it emits a single ErrorResult and
 * completes. Otherwise a beat flow triggers heart-rate collection through flatMapLatest and keeps
 * re-sending activity mode while the readings stream out. stopWorkout switches activity mode off,
 * and pause and resume report success without contacting the band.
 */
package mband

import app.ext.toUnitResult
import app.chipper2.EventLogger
import app.result.ErrorResult
import app.result.Result2
import app.wearable.data.WorkoutEvent
import wearable.workout.WorkoutNotifier
import com.talratix.guarda.domain.wearable.DataSource
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import mband.device.MBandHeartRateChannelSource
import mband.device.WorkoutController

class MBandWorkoutNotifierImpl constructor(
    private val notifierSource: MBandHeartRateChannelSource,
    private val workoutController: WorkoutController
) : WorkoutNotifier {

    private val logger by lazy { EventLogger() }

    override suspend fun pauseWorkout(): Result2<Unit> {
        return Result2.SUCCESS_UNIT
    }

    override suspend fun resumeWorkout(): Result2<Unit> {
        return Result2.SUCCESS_UNIT
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun startWorkout(): Flow<Result2<WorkoutEvent>> = flow {
        logger.info("starting workout")

        val activeMode = workoutController.setActivityMode(true)

        if (activeMode is Result2.ErrorResult) {
            logger.info("failed to start workout")
            emit(ErrorResult("unable to start activity: $activeMode"))
            return@flow
        }

        // Keeps the band in activity mode with a periodic beat; any failure ends the loop.
        val heartRateRequestTask = flow {
            // This single Unit starts the heart-rate flow in flatMapLatest. No further Unit
            // follows, so that inner flow is never restarted while the beat loop runs beside it.
            emit(Unit)
            try {
                while (currentCoroutineContext().isActive) {
                    logger.debug("sending beat")

                    // The first beat goes out straight after the start call, then every 30
                    // seconds: at roughly 0 s, 30 s, 60 s and so on. Its result is only logged.
                    val beatResult = workoutController.setActivityMode(true)

                    logger.debug("beat result: $beatResult")
                    delay(heartbeatInterval)
                }
            } catch (e: Exception) {
            }
        }

        emitAll(
            heartRateRequestTask.flatMapLatest {
                notifierSource.heartRateFlow().map {
                    Result2.Success(
                        WorkoutEvent.WorkoutData(it, 0, DataSource.MBAND)
                    )
                }
            }
        )
    }

    override suspend fun stopWorkout(completed: Boolean): Result2<Unit> {
        // toUnitResult reduces the result of switching activity mode off to a Unit result.
        return workoutController.setActivityMode(false).toUnitResult()
    }

    companion object {
        private val heartbeatInterval = 30.seconds
    }
}
