/*
 * Plays an ordered list of exercises, each as a rest phase followed by a play phase, timed by a
 * ResettableCountdown. loadExercise sets up one exercise and starts its rest timer. Timer ticks
 * feed accumulateElapsed, which tracks the time left and the total elapsed time. The timer's
 * finish calls onTimerFinished, which either switches rest to play or records history and loads
 * the next index. pause and resume only stop and start the current timer, while release ends
 * playback for good.
 */
package app.workout.player

import app.model3.Exercise2
import app.share.ResettableCountdown
import com.talratix.guarda.workout.logic.ExerciseState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ExercisePlayerImpl : ExercisePlayer {
    /**
     * The exercises to play, indexed by currentIndex; loadExercise ends playback once the index
     * reaches this size.
     */
    val history = ArrayList<Exercise2>()
    override val elapsedSeconds = MutableStateFlow(0)
    override val exerciseName = MutableStateFlow("")
    override val pendingExercise = MutableStateFlow<Exercise2?>(null)
    override val exerciseState = MutableStateFlow<ExerciseState?>(null)
    override val isRunning = MutableStateFlow(false)
    override val isFinished = MutableStateFlow(false)
    override val repsDone = MutableStateFlow(0)
    override val currentIndex = MutableStateFlow(0)
    override val elapsedMillis = MutableStateFlow(0L)
    override val isMuted = MutableStateFlow(false)
    override val lastPauseMillis = MutableStateFlow(0L)
    override val remainingMillis = MutableStateFlow(0L)
    val historyList = MutableStateFlow<List<ExerciseHistoryEntry>>(emptyList())
    val currentExercise = MutableStateFlow(Exercise2())
    /**
     * playDurationMillis and restDurationMillis hold the time left in each phase of the current
     * exercise, not its full length; loadExercise fills them and accumulateElapsed counts them
     * down.
     */
    val playDurationMillis = MutableStateFlow(0L)
    val restDurationMillis = MutableStateFlow(0L)
    /**
     * With one buffer slot and DROP_OLDEST, tryEmit never fails; a slow collector sees only the
     * latest signal, and later subscribers see none.
     */
    val advanceEvents: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    var timer: ResettableCountdown? = null

    /**
     * Start instant of the current exercise; it is null until the first loadExercise, and
     * recordHistory does nothing while it is null.
     */
    var lastStartTime: Date? = null

    fun onTimerFinished(finished: Boolean) {
        // Passing 0 sets the ending phase's time left to 0; its used time is added to the elapsed
        // total only when finished is true.
        this.accumulateElapsed(0L, finished)

        val exerciseState = this.exerciseState.value

        if (exerciseState != null) {
            when (exerciseState) {
                ExerciseState.REST -> {
                    this.exerciseState.value = ExerciseState.PLAY
                    this.startTimer(this.getPlayDurationMillis())
                }

                ExerciseState.PLAY -> {
                    this.recordHistory(false)
                    // A completed play is recorded as not skipped before the next index loads;
                    // past the last exercise this finishes playback.
                    this.loadExercise(this.currentIndex.value.plus(1))
                }

                else -> {}
            }
        }
    }

    fun recordHistory(skipped: Boolean) {
        val calendar = lastStartTime ?: return
        val currentHistory: List<ExerciseHistoryEntry> = historyList.value
        val exercise: Exercise2 = currentExercise.value
        // Full play length minus time left gives the seconds played. A 30 s exercise with 12000 ms
        // left records 18. A skip during rest records 0, because loadExercise set the time left
        // back to full.
        val actualPlayDuration: Long = this.getPlayDurationMillis() - playDurationMillis.value
        val durationSeconds = (actualPlayDuration / 1000L).toInt()
        val nowCalendar = Calendar.getInstance(Locale.FRANCE)
        val defaultCalendar = Calendar.getInstance()
        nowCalendar.setTimeZone(defaultCalendar.getTimeZone())
        historyList.value = currentHistory +
            ExerciseHistoryEntry(exercise, durationSeconds, skipped, calendar, nowCalendar.getTime())
    }

    fun getPlayDurationMillis(): Long {
        return currentExercise.value.durationInSec * 1000L
    }

    fun getRestDurationMillis(): Long {
        return currentExercise.value.preparationTimeInSec * 1000L
    }

    override fun pause() {
        if (isRunning.value) {
            isRunning.value = false
            val wait = this.timer
            if (wait != null) {
                wait.stop()
            }
        }
    }

    /**
     * Ends the current phase without counting its time: rest turns into play, or play is recorded
     * and the next exercise loads. The player stays paused, so the new timer is not started.
     */
    override fun reset() {
        pause()
        advanceEvents.tryEmit(Unit)
        onTimerFinished(false)
    }

    /**
     * Afterwards resume and moveToNext return early and loadExercise only ends playback; clearing
     * the callbacks detaches the timer from accumulateElapsed and onTimerFinished.
     */
    override fun release() {
        isFinished.value = true
        val wait = this.timer

        if (wait != null) {
            wait.onTick = null
            wait.onFinish = null
        }

        this.timer = null
    }

    override fun resume() {
        if (!isFinished.value && !isRunning.value) {
            isRunning.value = true
            val wait = this.timer

            if (wait != null) {
                wait.start()
            }
        }
    }

    /**
     * The previous timer is stopped before it is replaced; the new one starts at once only while
     * running, otherwise a later resume starts it.
     */
    fun startTimer(durationMillis: Long) {
        val currentTimer = this.timer

        currentTimer?.stop()

        val newTimer = ResettableCountdown(durationMillis)
        this.timer = newTimer

        // Each tick adds the time consumed since the last one to the elapsed total.
        newTimer.onTick = { remaining -> accumulateElapsed(remaining, true) }

        newTimer.onFinish = { onTimerFinished(true) }

        if (this.isRunning.value) {
            this.timer?.start()
        }
    }

    override fun moveToNext() {
        if (this.isFinished.value) return
        val unit = Unit
        advanceEvents.tryEmit(unit)
        this.recordHistory(true)
        this.loadExercise(this.currentIndex.value.plus(1))
    }

    fun loadExercise(index: Int) {
        val historySize = this.history.size

        // Ending stops the timer but leaves the last exercise and index in place.
        if (index >= historySize || this.isFinished.value) {
            this.isRunning.value = false
            this.isFinished.value = true
            this.timer?.stop()
        } else {
            val newExercise = this.history.get(index)
            currentExercise.value = newExercise

            val nowCalendar = Calendar.getInstance(Locale.FRANCE)
            val defaultCalendar = Calendar.getInstance()
            nowCalendar.setTimeZone(defaultCalendar.getTimeZone())
            lastStartTime = nowCalendar.getTime()
            playDurationMillis.value = newExercise.durationInSec * 1000L
            currentIndex.value = index
            this.restDurationMillis.value = newExercise.preparationTimeInSec * 1000L
            playDurationMillis.value = newExercise.durationInSec * 1000L
            // The state must be REST before the timer starts so that its ticks are credited to the
            // rest phase.
            exerciseState.value = ExerciseState.REST
            this.startTimer(this.getRestDurationMillis())
        }
    }

    // Stores the remaining time of the current phase, optionally adding the consumed part to the elapsed total.
    fun accumulateElapsed(remainingMillis: Long, addToElapsed: Boolean) {
        // Example: a 10000 ms rest ticking at 7000 adds 3000 to elapsed and leaves 7000; a later
        // tick at 4000 adds 3000 more. With no state, nothing changes.
        when (this.exerciseState.value) {
            ExerciseState.REST -> {
                if (addToElapsed) {
                    val elapsed = elapsedMillis.value
                    elapsedMillis.value = restDurationMillis.value - remainingMillis + elapsed
                }
                restDurationMillis.value = remainingMillis
            }

            ExerciseState.PLAY -> {
                if (addToElapsed) {
                    val elapsed = elapsedMillis.value
                    elapsedMillis.value = playDurationMillis.value - remainingMillis + elapsed
                }
                playDurationMillis.value = remainingMillis
            }

            else -> return
        }
    }
}
