/*
 * Accumulates running and paused time from ticks the caller supplies, each tick adding the gap
 * since the previous tick of its kind; stop records the final gap, then sets NONE.
 */
package app.database.util

import com.talratix.guarda.member.app.unified.lib.session.gamestate.ExerciseState

class ExerciseTracker : ExerciseStateSource {
    var lastRunTick: Long? = null
    private var lastPauseTick: Long? = null

    var pausedMs = 0L
    override var elapsedMs = 0L
    override var exerciseState: ExerciseState? = null

    fun stop(tickMs: Long) {
        when {
            isRunning -> accumulateRunning(tickMs)
            exerciseState == ExerciseState.PAUSED -> accumulatePaused(tickMs)
        }
        exerciseState = ExerciseState.NONE
    }

    val isActive get() = exerciseState != ExerciseState.NONE

    /**
     * Skipped while NONE or PAUSED; the first tick only sets the baseline, so ticks 1000 then 1500
     * add 500 ms to elapsedMs.
     */
    fun accumulateRunning(newRunTick: Long?) {
        when (exerciseState) {
            ExerciseState.NONE, ExerciseState.PAUSED -> {}
            else -> {
                if (lastRunTick == null) lastRunTick = newRunTick
                elapsedMs += newRunTick!! - lastRunTick!!
                lastRunTick = newRunTick
                lastPauseTick = null
            }
        }
    }

    /**
     * The first pause tick only sets the baseline, and a later running tick clears it, so each
     * pause period starts counting fresh.
     */
    fun accumulatePaused(newPauseTick: Long) {
        lastPauseTick?.let { pausedMs += newPauseTick - it }
        lastPauseTick = newPauseTick
    }
}
