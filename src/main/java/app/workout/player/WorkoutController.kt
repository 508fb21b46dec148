/*
 * Plays a list of exercises one step at a time and exposes each step's name, state, timings and
 * flags as StateFlows. startExercise loads a step: it takes media lengths, falling back to
 * minDuration and maxDuration, finds the step's group and set position, enters REST, and starts a
 * new ResettableCountdown. That countdown's ticks go to timerTicks, which adds up elapsed time.
 * pause and resume stop and restart the countdown, and release detaches its callbacks.
 */
package app.workout.player

import app.loki.ui2.isTrue
import app.media2.MediaUnit
import app.model3.Exercise2
import app.share.ResettableCountdown
import com.talratix.guarda.workout.logic.ExerciseState
import download.MediaDurationReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WorkoutController(
    internal val mediaHelper: MediaDurationReader,
    internal val scope: CoroutineDispatcher
) : ExercisePlayer {

    /**
     * Indexed by step; preloadMedia replaces entries in place with copies holding media durations.
     */
    internal val exercises = mutableListOf<Exercise2>()
    /**
     * A group matches an exercise by its own id or by an id in its similarSets.
     */
    private val groups = mutableListOf<Exercise2>()

    /**
     * Replaced on each startTimer call and null after release, which turns the timer?. calls into
     * no-ops.
     */
    private var timer: ResettableCountdown? = null
    private val exerciseIndex = MutableStateFlow(0)
    private val exerciseName = MutableStateFlow("")
    private val thumbnail = MutableStateFlow<String?>(null)
    private val exerciseState = MutableStateFlow<ExerciseState?>(null)
    private val isPlaying = MutableStateFlow(false)
    private val isFinished = MutableStateFlow(false)

    private val exerciseCount = MutableStateFlow(0)
    private val groupCount = MutableStateFlow(0)

    private val stepIndex = MutableStateFlow(0)
    private val groupIndex = MutableStateFlow(0)
    private val elapsedTime = MutableStateFlow(0L)

    val isCounting = MutableStateFlow(false)
    private val elapsedMs = MutableStateFlow(0L)
    private val timerLeft = MutableStateFlow(0L)
    /**
     * Fallback video and audio lengths, written by updateNextExerciseDurations, used when an
     * exercise has no cached value.
     */
    internal val minDuration = MutableStateFlow(0L)
    internal val maxDuration = MutableStateFlow(0L)
    private val repeatCount = MutableStateFlow(0)
    /**
     * Holds (current set number, sets in group). The group itself counts as set 1, so with three
     * similar sets the first similar set gives (2, 4) and the group entry gives (1, 4).
     */
    val setRange = MutableStateFlow(Pair(0, 0))
    private val restDuration = MutableStateFlow(0L)
    private val isCountingPlay = MutableStateFlow(false)
    private val exerciseDuration = MutableStateFlow(0L)
    private val prepDurationMs = MutableStateFlow(0L)
    private val cue2PlayTimeMs = MutableStateFlow(0L)
    private val loopDurationMs = MutableStateFlow(0L)
    private val video = MutableStateFlow<String?>(null)
    private val playingLoopFromMs = MutableStateFlow(0L)
    private val equipment = MutableStateFlow<List<EquipmentData>>(emptyList())
    private val name = MutableStateFlow("")
    private val mediaInfo = MutableStateFlow<Pair<Int, MediaUnit>?>(null)
    private val isMoving = MutableStateFlow(false)
    private val wasPaused = MutableStateFlow(false)
    private val totalDurationMs = MutableStateFlow<Long>(0L)

    /**
     * Only acts while playing; it records the pause and stops the countdown.
     */
    override fun pause() {
        if (isPlaying.value) {
            wasPaused.value = true
            isPlaying.value = false
            timer?.stop()
        }
    }

    /**
     * Past the last exercise, startExercise marks the workout finished.
     */
    override fun moveToNext() {
        isMoving.value = true
        startExercise(stepIndex.value + 1)
    }

    override fun getCurrentIndex(): StateFlow<Int> {
        return stepIndex
    }

    override fun getExerciseState(): StateFlow<ExerciseState?> {
        return exerciseState
    }

    override fun getRepsDone(): StateFlow<Int> {
        return exerciseCount
    }

    override fun getExerciseName(): StateFlow<String> {
        return exerciseName
    }

    override fun getElapsedSeconds(): StateFlow<Int> {
        return exerciseIndex
    }

    override fun getIsRunning(): StateFlow<Boolean> = isPlaying
    override fun getIsFinished(): StateFlow<Boolean> = isFinished
    override fun getLastPauseMillis(): StateFlow<Long> = timerLeft

    override fun getIsRunningFlow(): StateFlow<Boolean> = isPlaying

    override fun getRemainingMillis(): StateFlow<Long> = timerLeft

    override fun getElapsedMillis(): StateFlow<Long> = elapsedTime

    override fun reset() {
    }

    override fun getPendingExercise(): StateFlow<String?> = thumbnail

    /**
     * milliseconds is the remaining time on the countdown. The drop from the stored remaining
     * value is added to elapsedTime. For example, stored 30000 and a tick of 29000 add 1000. In
     * REST, prepDurationMs is the stored value, and isCountingPlay clears once the remaining time
     * falls below cue2PlayTimeMs.
     */
    private fun timerTicks(milliseconds: Long) {
        when (exerciseState.value) {
            ExerciseState.PLAY -> {
                elapsedTime.value += exerciseDuration.value - milliseconds
                exerciseDuration.value = milliseconds
            }

            ExerciseState.REST -> {
                if (milliseconds < cue2PlayTimeMs.value) {
                    isCountingPlay.value = false
                }
                elapsedTime.value += prepDurationMs.value - milliseconds
                prepDurationMs.value = milliseconds
            }
            else -> {}
        }

    }

    /**
     * Ignored once finished or while already playing.
     */
    override fun resume() {
        if (!isFinished.value && !isPlaying.value) {
            isPlaying.value = true
            timer?.start2()
        }
    }

    /**
     * Clearing the callbacks before dropping the timer keeps later ticks from reaching this
     * controller.
     */
    override fun release() {
        timer?.onTick = null
        timer?.onFinish = null
        timer = null
    }

    /**
     * Per-step counters are reset first, so the finish path also leaves them cleared.
     */
    private fun startExercise(index: Int) {
        val totalExercises = exercises.size
        isMoving.value = false
        exerciseIndex.value = index
        elapsedMs.value = 0
        isCounting.value = false
        isCountingPlay.value = true
        // An index at or past the end, or an already finished workout, ends playback.
        if (index >= totalExercises || isFinished.value) {
            isPlaying.value = false
            isFinished.value = true
            timer?.stop()
            return
        }

        val exercise = exercises[index]
        val duration = exercise.durationInSec
        val prepDuration = exercise.preparationTimeInSec
        exerciseName.value = exercise.id
        thumbnail.value = exercise.code
        repeatCount.value = exercise.reps
        val mediaDuration = exercise.videoDuration ?: minDuration.value
        val durationTemp = exercise.audioDuration ?: maxDuration.value
        // restDuration is the longer of the audio and video lengths. Audio 8000 with video 5000
        // gives 8000, and audio 3000 with video 5000 gives 5000.
        restDuration.value = durationTemp.takeIf { it >= mediaDuration } ?: mediaDuration
        exerciseDuration.value = duration * 1000L

        stepIndex.value = index

        // Find Group for the current exercise
        val groupIndex = groups.indexOfFirst { group ->
            group.id == exerciseName.value || group.similarSets?.any { similar ->
                similar.id == exerciseName.value
            }.isTrue()
        }

        this@WorkoutController.groupIndex.value = groupIndex

        // Collect current set range and group size set range
        val group = groups.getOrNull(this@WorkoutController.groupIndex.value)
        if (group != null && !group.similarSets.isNullOrEmpty()) {
            val range = group.similarSets?.indexOfFirst { similar ->
                similar.id == exerciseName.value
            } ?: -1
            // indexOfFirst gives -1 when the exercise is the group entry itself, which makes the
            // first value 1.
            setRange.value = Pair(range + 2, group.similarSets!!.size + 1)
        } else {
            setRange.value = Pair(0, 0)
        }
        name.value = exercise.name

        // Later sets use a fixed 10000 ms that leaves out the media length. The first set, or an
        // ungrouped exercise, uses its own prep time plus restDuration. Prep 5 s with restDuration
        // 8000 gives 13000.
        if (setRange.value.first > 1) {
            prepDurationMs.value = 10000
            cue2PlayTimeMs.value = 10000
            totalDurationMs.value = 10000
        } else {
            val value = prepDuration * 1000L
            prepDurationMs.value = value
            cue2PlayTimeMs.value = value
            totalDurationMs.value = restDuration.value + value
        }

        // Truncated to whole seconds, so 13500 ms becomes 13.
        val totalDuration = (totalDurationMs.value/1000L).toInt()

        mediaInfo.value = Pair(
            totalDuration, MediaUnit(
                exercise.id, exercise.audio.orEmpty()
            )
        )

        exerciseDuration.value = duration * 1000L
        // For sided sequences, the reps are divided by repeatsIncrement using integer division.
        // Reps 10, increment 2 and media 4000 give 5 × 4000 = 20000.
        val loopMultiplier = if (exercise.sequence == "left_right" ||
            exercise.sequence == "right_left" ||
            exercise.sequence == "both"
        ) {
            repeatCount.value / exercise.repeatsIncrement
        } else {
            repeatCount.value
        }
        loopDurationMs.value = mediaDuration * loopMultiplier
        playingLoopFromMs.value = exercise.playingLoopFromInMillis
        video.value = exercise.video

        equipment.value = exercise.equipment

        // Every loaded exercise begins in REST.
        exerciseState.value = ExerciseState.REST

        // The countdown runs 1000 ms beyond totalDurationMs, so a 13000 total gives 14000.
        startTimer(
            1000 + totalDurationMs.value
        )
    }

    /**
     * Stops the old countdown before replacing it. The new one starts only while playing;
     * otherwise it waits for resume.
     */
    private fun startTimer(time: Long) {
        timer?.stop()
        this.timer = ResettableCountdown(
            time
        ).also {
            it.onTick = ::timerTicks
            it.onFinish = ::onTimerEnded
            if (isPlaying.value) {
                it.countDownTimer.start()
                it.isRunning = true
            }
        }
    }

    private fun onTimerEnded() {
    }
}
