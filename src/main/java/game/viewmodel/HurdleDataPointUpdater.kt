/*
 * Moves hurdle progress forward by a speed step on each call. When progress enters a new slot, it
 * passes the neighbouring targets to the view model and logs the data point. It reads and writes
 * the view model's progress and last hurdle index between calls.
 */
package game.viewmodel

import app.sensor.ExerciseDataLog
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.member.app.unified.lib.session.EventType
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState

internal class HurdleDataPointUpdater(
    private val receiver: GameViewModel,
) : (Float, Int) -> Unit {
    override fun invoke(speed: Float, durationMs: Int) = receiver.run {
        // An index below zero means no hurdle is tracked yet, so the call changes nothing.
        if (lastHurdleIndex > -1) {
            currentProgress += speed
            // Progress is counted in the same units as durationMs, so 2500 progress with 1000 per
            // slot gives slot 2.
            val currentHurdle = (currentProgress.toInt() / durationMs)
            val targets = currentExercise?.targets.orEmpty()
            // Only forward moves that stay inside the target list count. A jump over several slots
            // goes straight to the newest one.
            if (currentHurdle > lastHurdleIndex && currentHurdle < targets.size) {
                val target = targets[currentHurdle]
                receiver.onPressureSample(
                    left = targets[lastHurdleIndex],
                    right = target,
                    next = targets.getOrNull(currentHurdle + 1),
                )
                lastHurdleIndex = currentHurdle
                sessionDataLogger.log(
                    ExerciseDataLog(
                        index = currentHurdle,
                        // -500.0 is logged when there is no hurdle at this point
                        amplitude = target ?: -500.0,
                        dataPointsSize = currentExercise?.tunnelHeight,
                    ),
                    SessionDataLogState.HURDLES_LEVEL_DATA_POINT,
                )

                // Control-contraction exercises log the point but record no start or end events.
                if (exerciseCode == ExerciseCode.HURDLES_CONTROL_CONTRACTION) return@run

                val leftTarget = targets.getOrNull(currentHurdle - 1)
                val rightTarget = targets.getOrNull(currentHurdle + 1)
                // A gap slot next to a hurdle marks its edge: one after a hurdle logs an end, and
                // one before a hurdle logs a start. Both can fire for the same gap.
                if (target == null && leftTarget != null) {
                    sessionEventsManager.logEvent(EventType.HURDLE_END)
                }
                if (target == null && rightTarget != null) {
                    sessionEventsManager.logEvent(EventType.HURDLE_START)
                }
            }
        }
    }
}
