/*
 * Drives one guided workout session step by step and publishes all UI-facing state through
 * MutableStateFlows. moveToExercise loads a step, works out its demo length and set numbering,
 * then calls startDemo, which enters EXERCISE_DEMO and starts a ResettableCountdown. The
 * countdown's ticks go to timerTicks, which advances the stopwatch and adds up elapsed time. Its
 * finish goes to onTimerEnded, which moves the session into EXERCISE_EXECUTION or back from a
 * corrective demo. pause and resume freeze and continue both the countdown and the stopwatch, and
 * getNextExerciseVideoAndAudioDurations supplies fallback durations for moveToExercise.
 */
package app.cv.replay

import obvera.getObveRaLogger
import app.media2.MediaUnit
import app.model3.Exercise2
import app.playback.PlaybackState
import app.share.ResettableCountdown
import com.talratix.guarda.cv.session.logic.controllers.SessionState
import cv.analytics.CvEvents
import download.MediaDurationReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class CVSessionController(
    internal val mediaHelper: MediaDurationReader,
    internal val scope: CoroutineDispatcher,
    private val analytics: CvEvents,
) {

    init {
        getObveRaLogger("CVSessionController")
    }
    /**
     * State to return to when a corrective demo finishes; onTimerEnded consumes it and resets it
     * to null.
     */
    var pendingState: SessionState? = null

    /**
     * Replaced on each startTimer call and null until the first demo starts.
     */
    var timer: ResettableCountdown? = null

    val currentStepIndex = MutableStateFlow(0)

    internal val steps = mutableListOf<Exercise2>()

    val exercises = mutableListOf<Exercise2>()

    val currentExerciseName = MutableStateFlow("")

    val currentExerciseId = MutableStateFlow<String?>(null)

    val sessionState = MutableStateFlow<SessionState?>(null)

    val isPlaying = MutableStateFlow(false)

    val isReady = MutableStateFlow(false)

    val isFinished = MutableStateFlow(false)

    val repetitions = MutableStateFlow(0)

    val sets = MutableStateFlow(0)

    val currentExerciseIndex = MutableStateFlow(0)

    val currentSetIndex = MutableStateFlow(0)

    val elapsedSeconds = MutableStateFlow(0L)

    val isPaused = MutableStateFlow(false)

    val startedAt = MutableStateFlow(0L)

    val totalDuration = MutableStateFlow(0L)

    val errorMessage = MutableStateFlow<String?>(null)

    val stepEndTime = MutableStateFlow(0L)

    private val defaultLeftDuration = MutableStateFlow(0L)
    private val defaultRightDuration = MutableStateFlow(0L)

    private val speed = MutableStateFlow(0f)

    private val volume = MutableStateFlow(0f)

    private val stepCount = MutableStateFlow(0)

    private val repCount = MutableStateFlow(0)

    private val restIndex = MutableStateFlow(0)

    private val repDone = MutableStateFlow(0)

    val targetReps = MutableStateFlow<Int?>(0)

    private val isRest = MutableStateFlow(false)

    val setRange = MutableStateFlow<Pair<Int, Int>>(Pair(0, 0))

    val leftDurationTotal = MutableStateFlow(0L)

    val isTimerRunning = MutableStateFlow(false)

    val currentStepDuration = MutableStateFlow(0L)

    val currentStepEndMs = MutableStateFlow(0L)

    private val demoEnd = MutableStateFlow(0L)

    val leftElapsed = MutableStateFlow(0L)

    val videoUrl = MutableStateFlow<String?>(null)
    val audioDuration = MutableStateFlow(0L)

    val equipment = MutableStateFlow<List<String>?>(listOf<String>())

    val instruction = MutableStateFlow("")

    val nextStep = MutableStateFlow<Exercise2?>(null)

    val warning = MutableStateFlow<String?>(null)

    /**
     * Starts at -1 and changes only through setLastIndex.
     */
    val lastIndex = MutableStateFlow(-1)

    fun setLastIndex(idx: Int) {
        lastIndex.value = idx
    }

    val currentMedia = MutableStateFlow<Pair<Int, MediaUnit>?>(null)

    val isMuted = MutableStateFlow(false)

    val isDemoPaused = MutableStateFlow(false)

    /**
     * Driven by startDemo, pause, resume and timerTicks; its isPaused flag is true while elapsed
     * time is being advanced.
     */
    val stopwatch = PlaybackState()

    /**
     * Buffered, so send in runDemoCountdown suspends only when the buffer is full; receiveAsFlow
     * hands each event to a single collector.
     */
    private val eventChannel = Channel<Unit>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Looks one step past currentStepIndex and stores that step's audio and video durations as
     * defaults, which moveToExercise uses when a step carries none; on the last step nothing
     * changes.
     */
    suspend fun getNextExerciseVideoAndAudioDurations() {
        val nextStepIndex = currentStepIndex.value + 1
        if (nextStepIndex < steps.size) {
            val nextExercise = steps[nextStepIndex]

            // Durations missing from the exercise are read from their URLs on the given
            // dispatcher.
            withContext(scope) {
                val rightDuration = nextExercise.audioDuration
                    ?: mediaHelper.getDurationFromUrl(nextExercise.audio ?: "")
                defaultRightDuration.value = rightDuration

                val leftDuration = nextExercise.videoDuration
                    ?: mediaHelper.getDurationFromUrl(nextExercise.video)
                defaultLeftDuration.value = leftDuration
            }
        }
    }

    fun getExerciseType(): String {
        return if (sessionState.value == SessionState.EXERCISE_DEMO) "exercise_demo" else "exercise"
    }

    /**
     * Runs when the countdown expires; the zero tick first settles the stopwatch and elapsed time
     * for the last milliseconds before the state changes.
     */
    private fun onTimerEnded() {
        timerTicks(0)
        val state = sessionState.value
        when (state) {
            SessionState.CORRECTIVE_DEMO -> {
                errorMessage.value = null
                // Returns to the state saved before the corrective demo, or to execution when none
                // was saved.
                sessionState.value = pendingState ?: SessionState.EXERCISE_EXECUTION
                pendingState = null
            }

            SessionState.EXERCISE_DEMO -> {
                // startedAt is kept in whole seconds.
                val nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                startedAt.value = nowSeconds
                val exerciseId = currentExerciseId.value.orEmpty()

                val eventName = "MA_demo_completed"
                val eventProperties = hashMapOf<String, Any>(
                    "exercise_id" to exerciseId
                )

                analytics.trackSessionEvent(eventName,eventProperties)
                analytics.trackSimpleEvent("MA_exercise_step")

                sessionState.value = SessionState.EXERCISE_EXECUTION
            }

            else -> {}
        }
    }

    /**
     * Ignored unless playing. The stopwatch's elapsed time so far is saved in pauseTime so resume
     * can rebuild startTime; startTime 1000 and a pause at 4000 leave pauseTime 3000.
     */
    fun pause() {
        if (isPlaying.value) {
            isDemoPaused.value = true
            isPlaying.value = false
            timer?.stop()
            if (stopwatch.isPaused) {
                stopwatch.pauseTime = System.currentTimeMillis() - stopwatch.startTime
                stopwatch.isPaused = false
            }
        }
    }

    /**
     * Ignored once finished or while already playing. Moving startTime back by pauseTime makes the
     * stopwatch continue instead of restarting: resuming at 10000 with pauseTime 3000 gives
     * startTime 7000, so elapsed reads 3000 at once.
     */
    fun resume() {
        if (!isFinished.value) {
            if (!isPlaying.value) {
                isPlaying.value = true
                timer?.start()
                // The stopwatch restarts only if pause stopped it and it still has a duration set.
                if (!stopwatch.isPaused) {
                    if (stopwatch.durationFlow.value > 0) {
                        stopwatch.startTime  =System.currentTimeMillis() - stopwatch.pauseTime
                        stopwatch.isPaused = true
                    }
                }

            }
        }
    }

    /**
     * Stops any previous countdown so that two never tick together, and wires both callbacks
     * before starting the new one.
     */
    private fun startTimer(durationMillis: Long) {
        timer?.stop()
        timer = ResettableCountdown(durationMillis)
        timer?.onTick = ::timerTicks
        timer?.onFinish = ::onTimerEnded
        // When not playing, the new countdown stays idle until resume starts it.
        if (isPlaying.value) {
            timer?.let {
                it.timer.start()
                it.running = true
            }
        }
    }

    private fun timerTicks(remaining: Long) {

        stopwatch.apply {
            if (isPaused && durationFlow.value > 0) {
                val currentTimestamp = System.currentTimeMillis()
                val elapsedTime = currentTimestamp - startTime
                // Elapsed time is clamped to the stopwatch duration, and reaching that duration
                // stops the stopwatch.
                elapsedFlow.value =elapsedTime.coerceIn(0L, durationFlow.value)

                if (elapsedTime >= durationFlow.value) {
                    isPaused = false
                    runningState.value = false
                }
            }
        }

        when (sessionState.value) {
            SessionState.EXERCISE_DEMO -> {
                // isTimerRunning turns off once the remaining time drops below the preparation
                // window set in moveToExercise.
                if (remaining < demoEnd.value) isTimerRunning.value = false
                // Adds the milliseconds used since the previous tick, then stores this tick's
                // remaining value; a previous value of 5000 and remaining 4000 adds 1000. The
                // total is in milliseconds.
                elapsedSeconds.value = elapsedSeconds.value + (currentStepEndMs.value - remaining)
                currentStepEndMs.value = remaining
            }

            SessionState.EXERCISE_EXECUTION -> {
                // Same accumulation against the step duration, e.g. 30000 then 29000 adds 1000.
                elapsedSeconds.value = elapsedSeconds.value + (currentStepDuration.value - remaining)
                currentStepDuration.value = remaining
            }

            else -> {}
        }
    }

    private fun startDemo() {

        sessionState.value = SessionState.EXERCISE_DEMO

        analytics.trackSimpleEvent("MA_demo_step")

        // The countdown runs one second longer than stepEndTime; stepEndTime 11000 gives 12000 ms.
        val demoDurationMs = (1 * 1000L) + stepEndTime.value

        startTimer(demoDurationMs)

        stopwatch.durationFlow.value = demoDurationMs
        stopwatch.elapsedFlow.value = 0L

        stopwatch.pauseTime = 0
        stopwatch.startTime = System.currentTimeMillis()
        stopwatch.isPaused = true
        stopwatch.runningState.value = true
    }


    /**
     * Notifies eventFlow collectors before the demo starts.
     */
    suspend fun runDemoCountdown() {
        eventChannel.send(Unit)
        startDemo()
    }

    /**
     * Loads step index, starts its demo and returns true. An index past the end, or a session that
     * is already finished, stops the countdown, marks the session finished and returns false;
     * nothing here clears isFinished, so every later call also returns false.
     */
    fun moveToExercise(index: Int, preloadNext: Boolean): Boolean {
        val outroDurationMs = 10_000L

        if (index >= steps.size || isFinished.value) {
            isPlaying.value = false
            isFinished.value = true
            timer?.stop()
            return false
        }

        isMuted.value = false

        currentStepIndex.value = index
        startedAt.value = 0

        isPaused.value = false

        isTimerRunning.value = true

        val step = steps[index]

        val name = step.id
        val duration = step.durationInSec
        val preparationDurationInSec = step.preparationTimeInSec

        currentExerciseName.value = name

        currentExerciseId.value = step.code
        // targetReps is reset only when preloadNext is true; otherwise the previous value is used
        // below.
        if (preloadNext) {
            repDone.value = 0
            speed.value = 0f
            targetReps.value = step.reps
        }

        val leftDurationPerRep = step.videoDuration ?: defaultLeftDuration.value
        val rightDurationPerRep =  step.audioDuration ?: defaultRightDuration.value

        // The longer of the per-repetition video and audio lengths is used, e.g. video 4000 and
        // audio 6000 give 6000.
        val effectiveLeftDuration = maxOf(leftDurationPerRep, rightDurationPerRep)
        leftDurationTotal.value = effectiveLeftDuration

        currentStepDuration.value = duration * 1000L

        currentExerciseIndex.value = index

        // Finds the exercise that is this step or lists it among its similarSets; the step id must
        // be present for the lookup on the next line to succeed.
        currentSetIndex.value = exercises.indexOfFirst {
              (it.id == currentExerciseName.value) ||
                    (it.similarSets?.any { it.id == currentExerciseName.value } ?: false)
        }
        val similarSets = exercises[currentSetIndex.value].similarSets
        if (!similarSets.isNullOrEmpty()) {
            val totalSets = similarSets.size
            val currentSetIndexWithinSimilar = similarSets.indexOfFirst {
                it.id == currentExerciseName.value
            }
            // The parent exercise counts as set 1. A step at position 1 among three similar sets
            // shows 3 to 4, and the parent itself is not found, so it gets -1 + 2 = 1.
            val displayedSetIndex = currentSetIndexWithinSimilar + 2
            setRange.value = displayedSetIndex to totalSets + 1
        } else {
            setRange.value = 0 to 0
        }

        instruction.value = step.name

        // The first set, or a step without similar sets (0), gets the full preparation: 6000 ms
        // per rep and 5 s of preparation give stepEndTime 11000 and demoEnd 5000. Later sets use a
        // fixed 10 s.
        if (setRange.value.first <= 1 ){

            stepEndTime.value = leftDurationTotal.value + preparationDurationInSec * 1000L

            currentStepEndMs.value = preparationDurationInSec * 1000L
            demoEnd.value = preparationDurationInSec * 1000L

        }else{
            stepEndTime.value = outroDurationMs
            currentStepEndMs.value = outroDurationMs
            demoEnd.value = outroDurationMs
        }

        val sec =  (  stepEndTime.value / 1000L).toInt()

        // The seconds value follows the demo length: stepEndTime 11000 gives 12, which matches the
        // 12000 ms countdown.
        currentMedia.value = (sec + 1) to MediaUnit(step.id, step.audio ?: "")

        currentStepDuration.value = duration * 1000L
        val sequence = step.sequence
        // Paired sequences divide the reps by repeatsIncrement, so 10 reps, an increment of 2 and
        // 4000 ms give 20000; other sequences multiply by all reps. targetReps must not be null
        // here.
        val totalDuration = when (sequence) {
            "left_right", "right_left" -> {
                leftDurationPerRep * (targetReps.value!! / step.repeatsIncrement)
            }
            "both" -> {
                leftDurationPerRep * (targetReps.value!! / step.repeatsIncrement)
            }
            else -> {
                leftDurationPerRep * targetReps.value!!
            }
        }

        leftElapsed.value =totalDuration

        audioDuration.value = step.playingLoopFromInMillis
        videoUrl.value  = step.video
        equipment.value  = step.equipment.map { it.name }


        startDemo()

        return true


    }
}
