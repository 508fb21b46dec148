/*
 * Runs one pressure-sensor exercise session: it calibrates relax, contraction and lengthening
 * targets from live pressure readings, then steps through each exercise's preview, preparation,
 * countdown, running, relax and results phases. The init block collects device readings and sends
 * each one either to onCalibrationPressure, while the game is in a calibration state, or to
 * onExercisePressure, which may adjust the relax target during contraction exercises. setGameState
 * and setCalibrationState are the two state machines; each stores the new state in uiState first
 * and then runs that state's side effects. Timed steps are chained through runAfterDelay,
 * countdown timers and the helper's sample buffers. The mutable fields below are shared across
 * both machines, so a session must be loaded, or calibration run, before EXERCISE_PREVIEW can pick
 * an exercise.
 */
package com.talratix.guarda.game.ui.game

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import audio.GameAudioPlayer
import audiocues.AudioCue
import battery.BatteryConfigs
import bluetooth.BluetoothManager
import bluetooth.PressureProvider
import calibration.ActiveHurdle
import calibration.CalibrationHelper
import calibration.HurdlesProvider
import calibration.PressureRecord
import com.talratix.guarda.R
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import com.talratix.guarda.game.common.gameengine.state.TargetCircleProgressPosition
import com.talratix.guarda.game.logging.sessiondata.events.CalibrationFailureReason
import com.talratix.guarda.game.logging.sessiondata.events.CalibrationReason
import com.talratix.guarda.game.logging.sessiondata.model.SessionDataLogSegment
import com.talratix.guarda.game.logging.sessiondata.model.SessionDataLogState
import com.talratix.guarda.game.logic.programs.nextsession.uimodels.ExerciseType
import com.talratix.guarda.game.logic.programs.nextsession.uimodels.PressureType
import com.talratix.guarda.game.logic.programs.sessionresults.uimodels.SkipExerciseReason
import com.talratix.guarda.game.ui.gameengine.state.CalibrationState
import com.talratix.guarda.game.ui.gameengine.state.FunctionalDynamicPhase
import com.talratix.guarda.game.ui.gameengine.state.GameState
import coroutineutils.launchAfter
import dates.currentDateString
import device.PressureReading
import exercises.Exercise
import exercises.Session
import gameconfig.GameConfig
import gameconfig.GameConfigsManager
import gamecore.BaseGameViewModel
import gamecore.CountdownTimer
import gamecore.GameTimers
import gamecore.ProgressTimer
import gamecore.SensorDataProcessor
import gamestate.GameDialog
import gamestate.GameScreen
import gamestate.GameUiState
import gamestate.HoldWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import numbers.percentage
import qa.QaLocalStorage
import routes.AppRoute
import sessionevents.CalibrationTargetEvent
import sessionevents.ExercisePauseEvent
import sessionevents.HurdleLevelEvent
import sessionlog.SessionDataLogger
import statistics.standardDeviation
import usecases.GetSessionUseCase
import usecases.SaveExerciseResultsUseCase
import usecases.UpdateSessionProgressUseCase
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Members used here but not declared in this class, such as uiState, updateState, deviceEvents,
 * bleManager, isPodConnected, isQaMode and navigate, come from outside this class; the constructor
 * hands the bluetooth manager, sensor processor, debug and mock flags and QA storage to
 * BaseGameViewModel.
 */
class GameViewModel(
    val sessionDataLogger: SessionDataLogger,
    val gameConfigsManager: GameConfigsManager,
    val timers: GameTimers,
    sensorDataProcessor: SensorDataProcessor,
    val getSessionUseCase: GetSessionUseCase,
    val saveExerciseResultsUseCase: SaveExerciseResultsUseCase,
    val updateSessionProgressUseCase: UpdateSessionProgressUseCase,
    val calibrationHelper: CalibrationHelper,
    val pressureProvider: PressureProvider,
    val hurdlesProvider: HurdlesProvider,
    val gameAudioPlayer: GameAudioPlayer,
    val fireAndForgetScope: CoroutineScope,
    debugEnabled: Boolean,
    mockDeviceEnabled: Boolean,
    val bluetoothManager: BluetoothManager,
    val batteryConfigs: BatteryConfigs,
    qaLocalStorage: QaLocalStorage,
    savedStateHandle: SavedStateHandle
) : BaseGameViewModel<GameUiState>(
    bluetoothManager,
    sensorDataProcessor,
    debugEnabled,
    mockDeviceEnabled,
    qaLocalStorage
) {

    /**
     * Set when an exercise enters EXERCISE_PREPARE, as a date string built from the pattern passed
     * to currentDateString.
     */
    var exerciseStartDate: String? = null
    /**
     * Null until loadSession runs; EXERCISE_PREVIEW reads exercises from it by exerciseIndex, and
     * calibration falls back to "contraction_lengthening" while it is null.
     */
    var session: Session? = null
    /**
     * Number of sets for a strength exercise, copied from exercise.repetitions in
     * EXERCISE_PREPARE; EXERCISE_RELAX compares currentSet against it to decide between another
     * set and the end of the exercise.
     */
    var strengthSets: Int = 0
    /**
     * Holds only the job from the latest runAfterDelay call; a new call replaces the reference
     * without cancelling the earlier job, which is why setCalibrationState and pauseExercise call
     * cancelDelayedJobs before scheduling or freezing a step.
     */
    var delayJob: Job? = null
    /**
     * Started 2 s into CALIBRATION_RELAXATION_START under relax-first calibration, and cancelled
     * together with delayJob.
     */
    var relaxHintJob: Job? = null
    /**
     * Job that reports the exercise score to updateSessionProgressUseCase from finishExercise.
     */
    var resultsJob: Job? = null
    /**
     * Attached to every contraction PressureRecord so zero-target recalibration can group samples
     * per hurdle; cleared to null in EXERCISE_PREPARE.
     */
    var lastHurdle: ActiveHurdle? = null
    /**
     * True when any hurdle level of the current exercise is exactly 0.0; it turns on the
     * zero-target branch of onExercisePressure.
     */
    var hasZeroTarget: Boolean = false
    var lastValue: Int? = null
    /**
     * 0L means no calibration is being timed; CALIBRATION_INSTRUCTIONS or CALIBRATION sets it, and
     * CALIBRATION_DONE and stopExercise reset it to 0L after use.
     */
    var calibrationStartTime: Long = 0L
    /**
     * Together with totalRepetitions this gives the repetition ratio used by completionPercentage
     * outside hurdles mode; both are reset to 0 in EXERCISE_PREPARE.
     */
    var completedRepetitions: Int = 0
    var totalRepetitions: Int = 0
    /**
     * Fraction of the hurdles duration already elapsed, from 0 to 1, written by the progress timer
     * started in startHurdles.
     */
    var hurdleProgress: Float = 0f
    /**
     * Chooses between the right-leg and left-leg text and audio cues for heel slides and marches
     * in updateDynamicPhase.
     */
    var isRightLeg: Boolean = false
    /**
     * Phase-text visibility restored onto the UI when a calibration during an exercise succeeds.
     */
    var phaseTextVisible: Boolean = false
    /**
     * One-based index of the current strength set; it is also the key into setScores.
     */
    var currentSet: Int = 1
    /**
     * Starts at -1 so the first increment in loadSession selects exercise 0; it also tags every
     * PressureRecord so records can be filtered per exercise.
     */
    var exerciseIndex: Int = -1
    /**
     * Written only by pauseExercise; RESUMED returns to this state, and wasExerciseStarted treats
     * any value other than NOT_STARTED as "an exercise was under way".
     */
    var stateBeforePause: GameState = GameState.NOT_STARTED
    var holdIndex: Int = 1
    /**
     * Key into the helper's contractionSamples and relaxationSamples maps; resetCalibration sets
     * it back to 1, and samples for an attempt with no list in the map are dropped by the ?.add
     * calls.
     */
    var calibrationAttempt: Int = 1
    /**
     * -1 means hurdles have not started; startHurdles sets it to 0 for the first hurdle.
     */
    var hurdleIndex: Int = -1
    /**
     * When this is HURDLES_COLLISION_START on resume, the collision sound is played again;
     * EXERCISE_PREPARE resets it to HURDLES_COLLISION_END.
     */
    var hurdleLogState: SessionDataLogState = SessionDataLogState.HURDLES_COLLISION_END
    /**
     * Last phase applied by updateDynamicPhase, compared with the incoming phase so cues fire once
     * per change.
     */
    var dynamicPhase: FunctionalDynamicPhase = FunctionalDynamicPhase.PREPARE
    /**
     * Maps a strength set number to its score; bestSetScore takes the maximum, and pausing a
     * running strength set removes that set's entry so it must be redone.
     */
    val setScores = HashMap<Int, Int>()
    /**
     * Rebuilt in EXERCISE_PREPARE for functional hold exercises, one window per repetition,
     * measured in half-second ticks.
     */
    val holdWindows = ArrayList<HoldWindow>()
    /**
     * Raw pressures gathered during hold-contraction exercises; finishExercise derives new
     * contraction and relax targets from them, and EXERCISE_PREPARE clears them.
     */
    val pressureValues = ArrayList<Int>()

    // Pressure samples recorded during exercises, used to recalibrate the relax target.
    val exercisesPressureList = ArrayList<PressureRecord>()

    /**
     * Provider recalibration is switched off first and only turned back on by setCalibrated or
     * EXERCISE_PREPARE once the calibration and exercise type allow it; the collect call never
     * returns while the scope is active, so everything that must run at start-up sits above it.
     */
    init {
        pressureProvider.setRecalibrationEnabled(false)
        viewModelScope.launch {
            // The QA flag is copied into state before any screen is chosen.
            updateState(uiState.value.copy(isQaMode = isQaMode()))
            // A retried pod session skips calibration and goes straight into the loaded session;
            // otherwise only the game screen is shown and the flow waits for GameState.STARTED.
            if (savedStateHandle.get<Boolean>("isRetryPodSession") == true) {
                loadSession()
            } else {
                updateState(uiState.value.copy(screen = GameScreen.Game))
            }
            // Each reading is routed by the game state current at the moment it arrives, so
            // switching state changes where the next sample goes.
            deviceEvents.collect { reading ->
                if (isCalibrationState(uiState.value.gameState)) {
                    onCalibrationPressure(reading)
                } else {
                    onExercisePressure(reading.pressure)
                }
            }
        }
    }

    fun isCalibrationState(state: GameState): Boolean =
        state == GameState.CALIBRATION || state == GameState.CALIBRATION_INSTRUCTIONS

    /**
     * A null exercise has a null type and so counts as not functional.
     */
    fun isFunctionalExercise(exercise: Exercise?): Boolean =
        exercise?.type == ExerciseType.FUNCTIONAL_DYNAMIC || exercise?.type == ExerciseType.FUNCTIONAL_HOLD

    fun isCurrentExerciseFunctional(): Boolean = isFunctionalExercise(uiState.value.exercise)

    fun isStrengthExercise(): Boolean = uiState.value.exercise?.code == ExerciseCode.STRENGTH

    /**
     * Fetches the session, resets the logger, logs the stored calibration targets as an initial
     * calibration, marks the game calibrated without running calibration, and opens the preview of
     * exercise 0. With stored relax 20 and contraction 80 it logs a relax target of 20 and a
     * contraction target of 60; with no config it logs relax 0 and a null contraction target.
     */
    suspend fun loadSession() {
        session = getSessionUseCase.getSession()
        val logger = sessionDataLogger
        val deviceInfo = bluetoothManager.deviceInfo
        val relaxTarget = calibrationConfig()?.calibration?.relax
        val contractionTarget = calibrationConfig()?.calibration?.let { it.contraction - it.relax }
        logger.reset()
        // Device info is logged only when the bluetooth manager already has it; needsDeviceInfo is
        // then cleared so it is not logged again.
        if (deviceInfo != null) {
            logger.logDeviceInfo(deviceInfo)
            logger.needsDeviceInfo = false
        }
        val reason = CalibrationReason.INITIAL_CALIBRATION
        logger.logCalibrationTarget(
            CalibrationTargetEvent(relaxTarget = relaxTarget ?: 0, reason = reason),
            SessionDataLogState.CALIBRATION_RELAX_SET
        )
        logger.logCalibrationTarget(
            CalibrationTargetEvent(contractionTarget = contractionTarget, reason = reason),
            SessionDataLogState.CALIBRATION_CONTRACTION_SET
        )
        // Moves exerciseIndex from -1 to 0 before the preview reads session.exercises by this
        // index.
        exerciseIndex++
        setCalibrated(true)
        updateState(
            uiState.value.copy(
                showStandardInstructions = true,
                hasStarted = true,
                isAudioEnabled = gameAudioPlayer.isEnabled()
            )
        )
        // EXERCISE_PREVIEW reads session and exerciseIndex, so it must come after both are set
        // above.
        setGameState(GameState.EXERCISE_PREVIEW)
    }

    /**
     * The action runs on viewModelScope after the delay unless the job is cancelled first, for
     * example by cancelDelayedJobs or when the view model is cleared.
     */
    fun runAfterDelay(delayMillis: Long, action: () -> Unit) {
        delayJob = viewModelScope.launch {
            delay(delayMillis)
            action()
        }
    }

    fun setPauseEnabled(enabled: Boolean) {
        updateState(uiState.value.copy(isPauseEnabled = enabled))
    }

    /**
     * Builds the screen name used for logging segments; on the game screen the STARTED and
     * calibration states report "calibration", and an exercise with no analytics name gives an
     * empty name, so the preview becomes "preview_".
     */
    fun currentScreenName(): String {
        val name = uiState.value.exercise?.analyticsName ?: ""
        return when (uiState.value.screen) {
            GameScreen.Game ->
                if (!isCalibrationState(uiState.value.gameState) && uiState.value.gameState != GameState.STARTED) name else "calibration"
            GameScreen.ExercisePreview -> "preview_$name"
            GameScreen.ExerciseResults -> "results_$name"
            GameScreen.WelsaRo -> "session_preview"
            else -> ""
        }
    }

    fun setCompletionFactor(factor: Float) {
        updateState(uiState.value.copy(completionFactor = factor))
    }

    /**
     * Hurdles mode scores by points, currentScore over targetScore, while other modes score by
     * repetitions scaled by completionFactor. For example, 45 of 60 points gives 75, and 7 of 10
     * repetitions with factor 0.5 gives 70 then 35. A zero on either side of a ratio leaves the
     * result at 0 rather than dividing.
     */
    fun completionPercentage(): Int {
        val value = uiState.value
        var percentage = 0
        if (value.isHurdlesMode) {
            val current = value.currentScore.toDouble()
            val target = value.targetScore.toDouble()
            if (current != 0.0 && target != 0.0) {
                percentage = (current / target * 100).roundToInt()
            }
        } else {
            val completed = completedRepetitions.toDouble()
            val total = totalRepetitions.toDouble()
            if (completed != 0.0 && total != 0.0) {
                percentage = (completed / total * 100).roundToInt()
            }
            // The completion factor applies only outside hurdles mode; a factor of 0, as set in
            // EXERCISE_PREPARE, makes the result 0.
            percentage = (percentage * value.completionFactor).roundToInt()
        }
        return percentage
    }

    fun setProgressBarVisible(visible: Boolean) {
        updateState(uiState.value.copy(isProgressBarVisible = visible))
    }

    /**
     * May be null before a config is loaded, and callers fall back to 0 or null targets in that
     * case.
     */
    fun calibrationConfig(): GameConfig? = gameConfigsManager.currentConfig

    fun setPauseOverlayVisible(visible: Boolean) {
        updateState(uiState.value.copy(isPauseOverlayVisible = visible))
    }

    /**
     * Returns 0 when no set has a score yet.
     */
    fun bestSetScore(): Int = setScores.values.maxOrNull() ?: 0

    fun setHurdleCounterVisible(visible: Boolean) {
        updateState(uiState.value.copy(isHurdleCounterVisible = visible))
    }

    /**
     * Stops whatever is active: a calibration is logged as unfinished and its jobs and timers are
     * cancelled, any other active state is paused. The Stopped dialog is shown in every case, and
     * the device is told to stop only when notifyDevice is true.
     */
    fun stopExercise(notifyDevice: Boolean) {
        val state = uiState.value.gameState
        // NOT_STARTED and STARTED have nothing running yet, so only the dialog and the optional
        // device stop apply.
        if (state != GameState.NOT_STARTED && state != GameState.STARTED) {
            if (isCalibrationState(state)) {
                sessionDataLogger.finishCalibration(false)
                calibrationStartTime = 0L
                cancelDelayedJobs()
                timers.cancel()
            } else {
                pauseExercise()
            }
        }
        showDialog(GameDialog.Stopped)
        if (notifyDevice) {
            val manager = bleManager
            val connection = manager.connection
            // The stop call runs in the connection's own scope, and its job is kept on the
            // connection.
            connection.job = connection.scope.launch { manager.stopSession() }
        }
    }

    fun clearDialog() {
        updateState(uiState.value.copy(dialog = GameDialog.None))
    }

    /**
     * The relax target counts as reached at relax plus 10% of the contraction threshold, rounded.
     * With relax 20 and threshold 50 the limit is 25, so a pressure of 25 or less passes; with no
     * config the limit is 0.
     */
    fun isRelaxTargetReached(pressure: Int): Boolean {
        val config = calibrationConfig()
        val threshold = if (config != null) {
            config.calibration.relax + (config.contractionThreshold * 0.1f).roundToInt()
        } else {
            null
        }
        return pressure <= (threshold ?: 0)
    }

    /**
     * calibration success and failure logs use this to tell a calibration during an exercise from
     * the first one.
     */
    fun wasExerciseStarted(): Boolean = stateBeforePause != GameState.NOT_STARTED

    // True when the game screen is shown outside of an active exercise.
    fun isOutsideExercise(): Boolean = when (uiState.value.gameState) {
        // These states count as inside an exercise; every other state, including RUNNING,
        // NOT_STARTED and the calibration states, counts as outside whenever the game screen is
        // shown, and setGameState stops the session when the pod is disconnected in that case.
        GameState.EXERCISE_PREVIEW,
        GameState.EXERCISE_PREPARE,
        GameState.EXERCISE_COUNTDOWN,
        GameState.EXERCISE_RELAX,
        GameState.PAUSED,
        GameState.RESUMED,
        GameState.ENDING -> false
        else -> uiState.value.screen == GameScreen.Game
    }

    fun isFunctionalHold(): Boolean = uiState.value.exercise?.type == ExerciseType.FUNCTIONAL_HOLD

    fun isHoldContractionExercise(): Boolean =
        uiState.value.exercise?.code == ExerciseCode.HOLD_CONTRACTION ||
            uiState.value.exercise?.code == ExerciseCode.HURDLES_HOLD_CONTRACTION

    /**
     * Calibration messages and result calculations switch on this flag.
     */
    fun isRelaxFirstCalibration(): Boolean = calibrationHelper.featureFlags.isRelaxFirstEnabled()

    /**
     * Hold-contraction exercises that were not skipped first recompute both targets from their
     * samples. Results are then saved in the background, the results screen and log segment start,
     * music pauses, and the score is sent to session progress: strength result for strength
     * exercises, completion percentage otherwise.
     */
    fun finishExercise(skipReason: SkipExerciseReason?) {
        if (isHoldContractionExercise() && skipReason == null) {
            val values = pressureValues
            // Contraction is written straight into the config values, while relax goes through
            // applyRelaxTarget so the UI and the log also get it.
            val updateHoldTargets = { contractionTarget: Int, relaxTarget: Int ->
                gameConfigsManager.calibrationValues.contraction = contractionTarget
                applyRelaxTarget(relaxTarget)
            }
            val helper = calibrationHelper
            val configs = helper.configs
            val fraction = configs.holdSampleFraction()
            // Averages the highest share of samples; with 10 samples and a fraction of 0.3 the top
            // 3 are used. With no samples the average is NaN and toInt turns it into 0.
            val contraction = values.sortedDescending().take((fraction * values.size).roundToInt()).average().toInt()
            val relax = helper.lowestValues(values, configs.holdSampleFraction()).average().toInt()
            // The margin pulls both targets toward each other: contraction 80, relax 20 and ratio
            // 0.2 give a margin of 12, so targets become 68 and 32.
            val margin = (configs.relaxTargetRatio() * (contraction - relax)).toInt()
            updateHoldTargets(contraction - margin, relax + margin)
        }
        // Saving runs concurrently with the screen change and does not block it.
        viewModelScope.launch { saveExerciseResultsUseCase(uiState.value.exercise, skipReason) }
        setScreen(GameScreen.ExerciseResults)
        sessionDataLogger.startSegment(SessionDataLogSegment.EXERCISE_RESULTS)
        // Music is paused here and restarted by EXERCISE_RELAX or RUNNING when audio is enabled.
        gameAudioPlayer.backgroundMusic.player.pause()
        // Strength exercises score by their strength result, 0 if absent; all other exercises
        // score by completionPercentage.
        val score = when (uiState.value.exercise?.code) {
            ExerciseCode.STRENGTH -> uiState.value.strengthResult?.value ?: 0
            else -> completionPercentage()
        }
        resultsJob = viewModelScope.launch { updateSessionProgressUseCase(score) }
    }

    /**
     * Only contraction-type exercises are sampled. Each sample is recorded, and unless the
     * pressure provider handles recalibration, the relax target may be lowered from recent low
     * readings and, for exercises with zero-target hurdles, raised to a steady pressure the member
     * keeps holding.
     */
    fun onExercisePressure(pressure: Int) {
        if (uiState.value.exercisePressureType == PressureType.CONTRACTION) {
            val records = exercisesPressureList
            // Records pile up across exercises and are cleared only by pauseExercise, so the
            // recent-lows window can reach into earlier exercises.
            records.add(PressureRecord(exerciseIndex, pressure, lastHurdle))
            run recalibration@{
                // When the provider recalibrates by itself, this view model leaves the relax
                // target alone.
                if (!isProviderRecalibrationEnabled()) {
                    val calibration = calibrationConfig()?.calibration
                    if (calibration != null) {
                        val index = exerciseIndex
                        val zeroTarget = hasZeroTarget
                        // Writes the new relax target into the config values, the UI state and the
                        // log, tagging it with the reason passed in.
                        val recalibrate = { target: Int, reason: CalibrationReason ->
                            gameConfigsManager.calibrationValues.relax = target
                            setRelaxTarget(target)
                            sessionDataLogger.logCalibrationTarget(
                                CalibrationTargetEvent(relaxTarget = target, reason = reason),
                                SessionDataLogState.CALIBRATION_RELAX_SET
                            )
                        }
                        val configs = calibrationHelper.configs
                        // Needs more records than the window size before the first adjustment; the
                        // lowest fraction of the last window of pressures, across exercises, is
                        // averaged as the observed relax level.
                        if (records.size > configs.recalibrationWindow()) {
                            val recent = records.map { it.pressure }
                            val relax = calibrationHelper.lowestValues(
                                recent.takeLast(configs.recalibrationWindow()),
                                configs.recalibrationFraction()
                            ).average().toInt()
                            val range = (calibration.contraction - relax).toFloat()
                            // With contraction 80, an observed relax of 20 and ratio 0.25, the new
                            // target is 15 + 20 = 35.
                            val newRelax = (configs.relaxTargetRatio() * range).toInt() + relax
                            // This branch can only lower the relax target; a higher value is
                            // ignored.
                            if (newRelax < calibration.relax) {
                                recalibrate(newRelax, CalibrationReason.RELAX_RECALIBRATION)
                            }
                        }
                        // Uses records of the current exercise only; distinctBy keeps the first
                        // record seen for each hurdle id, with all hurdle-less records sharing one
                        // null key, and at least zeroTargetSampleCount distinct hurdles are
                        // needed.
                        if (zeroTarget) {
                            val exerciseRecords = records.filter { it.exerciseIndex == index }
                            val relaxTarget = calibration.relax
                            val perHurdle = exerciseRecords.distinctBy { it.hurdle?.id }
                            if (perHurdle.size >= configs.zeroTargetSampleCount()) {
                                val lastRecords = perHurdle.takeLast(configs.zeroTargetSampleCount())
                                // Only recalibrate when every recent hurdle was a missed zero target.
                                val allZeroTargets = lastRecords.all { record ->
                                    val level = record.hurdle?.level
                                    val target = level?.target
                                    level != null && target != null && target == 0.0 && !level.wasHit
                                }
                                // Leaves only the run block, so hold-contraction samples below are
                                // still collected.
                                if (!allZeroTargets) return@recalibration
                                // Because distinctBy kept first occurrences and indexOf finds
                                // first occurrences, the window runs from the first sample of the
                                // oldest selected hurdle to the first sample of the newest.
                                val window = exerciseRecords.slice(
                                    exerciseRecords.indexOf(lastRecords.first())..exerciseRecords.indexOf(lastRecords.last())
                                )
                                val values = window.map { it.pressure }
                                val mean = values.average()
                                // Recalibrates only for a steady hold above the current target:
                                // pressures 30, 32 and 31 give mean 31 and a deviation near 0.8,
                                // which rounds to 1; with a maximum of 3 and relax 25 the target
                                // becomes 31.
                                if (standardDeviation(values, mean).roundToInt() < configs.zeroTargetMaxDeviation() && mean > relaxTarget) {
                                    recalibrate(mean.roundToInt(), CalibrationReason.ZERO_TARGET_RECALIBRATION)
                                }
                            }
                        }
                    }
                }
            }
            // Hold-contraction exercises keep every sample for the target update in
            // finishExercise.
            if (isHoldContractionExercise()) {
                pressureValues.add(pressure)
            }
        }
    }

    fun retryCalibration() {
        // The retry is tracked only when the game was already calibrated, that is, for a
        // recalibration rather than a first attempt.
        if (uiState.value.isCalibrated) {
            val logger = sessionDataLogger
            val configsVersion = logger.configs.version()
            val analytics = logger.analytics
            analytics.track(
                "MA_try_again_calibration",
                mapOf<String, Any?>(
                    "configs_version" to configsVersion,
                    "pod_version" to analytics.podVersion()
                )
            )
        }
        // Clears the dialog, wipes all calibration data, restarts calibration and restarts the
        // music.
        clearDialog()
        resetCalibration()
        gameAudioPlayer.restartMusic()
    }

    /**
     * Freezes the current step so RESUMED can continue it. Pending delays and timers are
     * cancelled, except that a running non-strength exercise only pauses its timer, keeping the
     * remaining time for resume. A running strength set is abandoned instead: its targets and
     * score are reset and the member is told to redo it.
     */
    fun pauseExercise(fromUser: Boolean = false) {
        gameAudioPlayer.stopAll()
        val logger = sessionDataLogger
        if (fromUser) {
            logger.analytics.trackExercisePaused(logger.configs.version())
        }
        logger.logEvent(
            ExercisePauseEvent(entry = logger.createEntry(SessionDataLogState.EXERCISE_PAUSE), fromUser = fromUser)
        )
        // Must be stored before the state changes to PAUSED, since RESUMED and wasExerciseStarted
        // read it.
        stateBeforePause = uiState.value.gameState
        val state = stateBeforePause
        when (state) {
            // Preparation and relax steps live in delay jobs, which are cancelled; RESUMED
            // re-enters these states from the start.
            GameState.EXERCISE_PREPARE, GameState.EXERCISE_RELAX -> {
                cancelDelayedJobs()
                if (isStrengthExercise()) {
                    timers.cancel()
                }
            }
            // The countdown is cancelled, and RESUMED then goes straight to RUNNING without
            // counting down again.
            GameState.EXERCISE_COUNTDOWN -> timers.cancel()
            GameState.RUNNING -> {
                if (isStrengthExercise()) {
                    cancelDelayedJobs()
                    timers.cancel()
                    resetStrengthTargets()
                    setScores.remove(currentSet)
                    setMessage("strength_message")
                } else {
                    timers.pause()
                }
            }
            else -> Unit
        }
        // After the pause the recorded pressures are dropped, so relax recalibration needs a full
        // new window of samples.
        setGameState(GameState.PAUSED)
        exercisesPressureList.clear()
    }

    fun resetCalibration() {
        val helper = calibrationHelper
        // Drops every sample buffer so the next attempt starts with no readings from earlier ones.
        helper.initialRelaxSamples.clear()
        helper.lengtheningRelaxSamples.clear()
        helper.lengtheningSamples.clear()
        helper.reset()
        val values = gameConfigsManager.calibrationValues
        // -1 marks each target as not set; contraction and lengthening are later written only
        // while they still hold -1.
        values.relax = -1
        values.lengthening = -1
        values.contraction = -1
        setCalibrated(false)
        setRelaxTarget(-1)
        setTargetPosition(null)
        setCalibrationProgress(0f)
        calibrationAttempt = 1
        // Logs a new calibration begin and moves straight to CALIBRATION, skipping the instruction
        // step.
        sessionDataLogger.logState(SessionDataLogState.CALIBRATION_BEGIN)
        setGameState(GameState.CALIBRATION)
    }

    /**
     * Writes the relax target to the config values, the UI state and the log, always tagged as an
     * initial calibration, whichever caller supplied it.
     */
    fun applyRelaxTarget(target: Int) {
        gameConfigsManager.calibrationValues.relax = target
        setRelaxTarget(target)
        sessionDataLogger.logCalibrationTarget(
            CalibrationTargetEvent(relaxTarget = target, reason = CalibrationReason.INITIAL_CALIBRATION),
            SessionDataLogState.CALIBRATION_RELAX_SET
        )
    }

    /**
     * Ends the relax-first step, scheduled 500 ms after RELAX_FIRST_CALIBRATION_PREPARE: the relax
     * target comes from the lowest initial relax samples raised by the relax margin, the
     * configured contraction threshold is logged as the contraction target, and the member is
     * asked to contract.
     */
    fun finishRelaxFirstCalibration() {
        val helper = calibrationHelper
        val configs = helper.configs
        val fraction = configs.relaxFirstFraction()
        // The average is cut to a whole number before scaling; an empty buffer averages to NaN and
        // becomes 0.
        val relax = helper.lowestValues(helper.initialRelaxSamples, fraction).average().toInt().toFloat()
        // With an average of 20 and a margin of 0.1 the relax target becomes 22.
        applyRelaxTarget(((configs.relaxMargin() + 1) * relax).roundToInt())
        val config = calibrationConfig()
        val logger = sessionDataLogger
        logger.logCalibrationTarget(
            CalibrationTargetEvent(
                contractionTarget = config?.contractionThreshold,
                reason = CalibrationReason.INITIAL_CALIBRATION
            ),
            SessionDataLogState.CALIBRATION_CONTRACTION_SET
        )
        logger.logState(SessionDataLogState.MEMBER_ASKED_TO_CONTRACT)
        setCalibrationState(CalibrationState.CALIBRATION_CONTRACTION_START)
    }

    // Functional exercises may let the pressure provider recalibrate instead of this view model.
    fun isProviderRecalibrationEnabled(): Boolean {
        // All three must hold: calibrated, a functional exercise, and the functional recalibration
        // setting on.
        if (uiState.value.isCalibrated) {
            if (isCurrentExerciseFunctional()) {
                if (calibrationHelper.configs.isFunctionalRecalibrationEnabled()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shows a count that starts at 3 and drops by one on each tick; the CountdownTimer decides
     * when ticks fire, and onFinish runs after the countdown is hidden.
     */
    fun startCountdown(durationMillis: Long, onFinish: () -> Unit) {
        var count = 3
        setCountdownVisible(true)
        val audio = gameAudioPlayer
        audio.playSound(0, "countDown")
        val onTick = { _: Long ->
            setCountdownValue(count)
            count--
        }
        val onDone = {
            setCountdownVisible(false)
            onFinish()
        }
        val countdown = CountdownTimer(durationMillis, onTick, onDone)
        // Stored on timers, replacing any earlier countdown reference there.
        timers.countdownTimer = countdown
        countdown.start()
    }

    fun startHurdles() {
        hurdleIndex = 0
        // Logs the first hurdle level, or -500.0 when there is no exercise, no levels, or the
        // first level is null.
        val firstLevel = uiState.value.exercise?.hurdleLevels?.firstOrNull() ?: -500.0
        val speed = uiState.value.exercise?.speed
        sessionDataLogger.logHurdleEvent(
            HurdleLevelEvent(hurdleIndex = 0, level = firstLevel, speed = speed),
            SessionDataLogState.HURDLES_LEVEL_DATA_POINT
        )
        // Duration in milliseconds; 60 seconds becomes 60000, and no exercise gives 0.
        val durationMillis = uiState.value.exercise?.let { TimeUnit.SECONDS.toMillis(it.durationSeconds.toLong()) } ?: 0L
        // With 60000 ms total and 45000 ms left, the tick sets hurdleProgress to 0.25.
        timers.startProgressTimer(
            durationMillis,
            { millisUntilFinished: Long -> hurdleProgress = 1f - millisUntilFinished.toFloat() / durationMillis },
            {}
        )
    }

    /**
     * Works in three passes: collect samples or adjust the relax target for the current state,
     * pick the next state from this pressure, then file the sample under the state that is current
     * after the transition.
     */
    fun onCalibrationPressure(reading: PressureReading) {
        val gameState = uiState.value.gameState
        var nextState: CalibrationState? = null
        val helper = calibrationHelper
        val pressure = reading.pressure
        if (gameState != GameState.CALIBRATION_INSTRUCTIONS &&
            uiState.value.calibrationState != CalibrationState.CALIBRATION_PREPARE
        ) {
            // Relax-first preparation only gathers samples; finishRelaxFirstCalibration later
            // averages the lowest of them.
            if (uiState.value.calibrationState == CalibrationState.RELAX_FIRST_CALIBRATION_PREPARE) {
                helper.initialRelaxSamples.add(pressure)
            } else if (uiState.value.calibrationState == CalibrationState.CALIBRATION_RELAXATION_TARGET_NOT_ACHIEVED) {
                val relaxTarget = calibrationConfig()?.calibration?.relax ?: 0
                val smoothing = helper.configs.relaxSmoothing()
                // Blends the new pressure into the target: with smoothing 0.1, target 20 and
                // pressure 40 the result is 22; the target is only ever raised here.
                val smoothed = (pressure * smoothing + (1 - smoothing) * relaxTarget).roundToInt()
                if (smoothed > relaxTarget) {
                    applyRelaxTarget(smoothed)
                }
            }
        } else {
            // During instructions or plain preparation, every new lowest pressure resets the relax
            // target to that pressure plus the margin; margin 0.2 and pressure 15 give 18. The
            // first reading always counts, since the buffer is empty, and it is compared before
            // being added.
            val samples = helper.initialRelaxSamples
            val lowest = samples.minOrNull()
            if (lowest == null || pressure < lowest) {
                applyRelaxTarget(((helper.configs.relaxMargin() + 1) * pressure.toFloat()).roundToInt())
            }
            samples.add(pressure)
        }
        when (uiState.value.calibrationState) {
            CalibrationState.CALIBRATION_RELAXATION_TARGET_NOT_ACHIEVED -> {
                // Leaves target-not-achieved only once the relax limit is met, which also cancels
                // the pending relaxation timeout.
                if (isRelaxTargetReached(pressure)) {
                    nextState = CalibrationState.CALIBRATION_RELAXATION_RUNNING
                }
            }
            CalibrationState.CALIBRATION_CONTRACTION_START, CalibrationState.CALIBRATION_CONTRACTION_RUNNING -> {
                val config = calibrationConfig()
                // Contraction must reach relax plus the contraction threshold; relax 20 and
                // threshold 50 need 70. Falling below reverses the progress animation and returns
                // to START, which restarts its 5 s timeout.
                if (pressure >= (config?.let { it.calibration.relax + it.contractionThreshold } ?: 0)) {
                    nextState = CalibrationState.CALIBRATION_CONTRACTION_RUNNING
                } else {
                    setProgressAnimation(ProgressAnimationState.BACKWARDS)
                    nextState = CalibrationState.CALIBRATION_CONTRACTION_START
                }
            }
            CalibrationState.CALIBRATION_RELAXATION_START, CalibrationState.CALIBRATION_RELAXATION_RUNNING -> {
                // Dropping back above the relax limit reverses progress and returns to
                // RELAXATION_START, restarting its timeout.
                if (isRelaxTargetReached(pressure)) {
                    nextState = CalibrationState.CALIBRATION_RELAXATION_RUNNING
                } else {
                    setProgressAnimation(ProgressAnimationState.BACKWARDS)
                    nextState = CalibrationState.CALIBRATION_RELAXATION_START
                }
            }
            else -> Unit
        }
        // A state is applied only when it changes, so repeated readings in one state do not re-run
        // its timers and sounds; falling back to a START state is logged as leaving the target.
        if (nextState != null && nextState != uiState.value.calibrationState) {
            when (nextState) {
                CalibrationState.CALIBRATION_CONTRACTION_START, CalibrationState.CALIBRATION_RELAXATION_START ->
                    sessionDataLogger.logState(SessionDataLogState.CALIBRATION_EXIT_TARGET)
                else -> Unit
            }
            setCalibrationState(nextState)
        }
        // Reads the state after the transition, so the reading that first reaches the target is
        // already stored.
        when (uiState.value.calibrationState) {
            CalibrationState.CALIBRATION_CONTRACTION_RUNNING -> helper.contractionSamples[calibrationAttempt]?.add(pressure)
            CalibrationState.CALIBRATION_RELAXATION_RUNNING -> helper.relaxationSamples[calibrationAttempt]?.add(pressure)
            // Lengthening samples are not keyed by attempt and are cleared only by
            // resetCalibration.
            CalibrationState.CALIBRATION_LENGTHENING_RELAX_START -> helper.lengtheningRelaxSamples.add(pressure)
            CalibrationState.CALIBRATION_LENGTHENING_RUNNING -> helper.lengtheningSamples.add(pressure)
            else -> Unit
        }
    }

    fun setPressureType(type: PressureType) {
        updateState(uiState.value.copy(pressureType = type))
    }

    fun setProgressAnimation(state: ProgressAnimationState) {
        updateState(uiState.value.copy(progressAnimationState = state))
    }

    fun setTargetPosition(position: TargetCircleProgressPosition?) {
        updateState(uiState.value.copy(targetPosition = position))
    }

    fun setRelaxTarget(target: Int) {
        updateState(uiState.value.copy(relaxTarget = target))
    }

    fun setCountdownValue(value: Int) {
        updateState(uiState.value.copy(countdownValue = value))
    }

    override fun initialState(): GameUiState = GameUiState(0)

    fun setCountdownVisible(visible: Boolean) {
        updateState(uiState.value.copy(isCountdownVisible = visible))
    }

    fun setCurrentScore(score: Int) {
        updateState(uiState.value.copy(currentScore = score))
    }

    fun setScreen(screen: GameScreen) {
        updateState(uiState.value.copy(screen = screen))
    }

    fun setPhaseDirection(direction: Float) {
        updateState(uiState.value.copy(phaseDirection = direction))
    }

    fun playAudioCue(name: String) {
        updateState(uiState.value.copy(audioCue = AudioCue.Named(name)))
    }

    fun setFunctional(functional: Boolean) {
        updateState(uiState.value.copy(isFunctional = functional))
    }

    fun setPhaseText(textRes: Int) {
        updateState(uiState.value.copy(phaseTextRes = textRes))
    }

    fun setPhaseTextVisible(visible: Boolean) {
        updateState(uiState.value.copy(isPhaseTextVisible = visible))
    }

    /**
     * Repeated phases are ignored. Diaphragmatic breathing and pelvic tilts set their own texts,
     * directions and cues; heel slides and marches pick cues by leg; all other exercises only set
     * the direction, up for contraction and down for relaxation.
     */
    fun updateDynamicPhase(phase: FunctionalDynamicPhase) {
        if (phase != dynamicPhase) {
            if (uiState.value.exercise?.code == ExerciseCode.DIAPHRAGMATIC_BREATHING) {
                when (phase) {
                    FunctionalDynamicPhase.PREPARE -> playAudioCue("firstStateStart")
                    FunctionalDynamicPhase.CONTRACT -> {
                        setPhaseText(R.string.diaphragmatic_breathing_exhale)
                        playAudioCue("thirdStateStart")
                    }
                    FunctionalDynamicPhase.RELAX -> {
                        setPhaseText(R.string.diaphragmatic_breathing_inhale)
                        setPhaseDirection(1.0f)
                        // dynamicPhase still holds the previous phase here because it is updated
                        // only at the end, so entering RELAX from PREPARE shows the text, while
                        // entering from CONTRACT plays a different cue.
                        when (dynamicPhase) {
                            FunctionalDynamicPhase.PREPARE -> {
                                setPhaseTextVisible(true)
                                setPhaseText(R.string.diaphragmatic_breathing_inhale)
                                playAudioCue("secondStateStart")
                            }
                            FunctionalDynamicPhase.CONTRACT -> playAudioCue("fourthStateStart")
                            else -> Unit
                        }
                    }
                    FunctionalDynamicPhase.REST -> playAudioCue("fifthStateStart")
                    else -> Unit
                }
            } else if (uiState.value.exercise?.code == ExerciseCode.PELVIC_TILTS) {
                when (phase) {
                    FunctionalDynamicPhase.PREPARE, FunctionalDynamicPhase.REST -> playAudioCue("firstStateStart")
                    FunctionalDynamicPhase.CONTRACT -> {
                        setPhaseDirection(1.0f)
                        setPhaseTextVisible(true)
                        setPhaseText(R.string.pelvic_tilts_tuck_and_contract)
                        playAudioCue("secondStateStart")
                    }
                    FunctionalDynamicPhase.RELAX -> {
                        setPhaseText(R.string.pelvic_tilts_tilt_and_relax)
                        playAudioCue("thirdStateStart")
                    }
                    else -> Unit
                }
            } else {
                val code = uiState.value.exercise?.code
                if (code != ExerciseCode.HEEL_SLIDES && code != ExerciseCode.MARCHES) {
                    when (phase) {
                        FunctionalDynamicPhase.CONTRACT -> setPhaseDirection(1.0f)
                        FunctionalDynamicPhase.RELAX -> setPhaseDirection(-1.0f)
                        else -> Unit
                    }
                } else {
                    when (phase) {
                        FunctionalDynamicPhase.PREPARE, FunctionalDynamicPhase.REST -> playAudioCue("firstStateStart")
                        FunctionalDynamicPhase.CONTRACT -> {
                            setPhaseDirection(1.0f)
                            // The right leg uses the second and third cues and the left leg the
                            // fourth and fifth.
                            if (isRightLeg) {
                                setPhaseTextVisible(true)
                                setPhaseText(R.string.right_leg)
                                playAudioCue("secondStateStart")
                            } else {
                                setPhaseTextVisible(true)
                                setPhaseText(R.string.left_leg)
                                playAudioCue("fourthStateStart")
                            }
                        }
                        FunctionalDynamicPhase.RELAX -> {
                            setPhaseTextVisible(false)
                            if (isRightLeg) {
                                playAudioCue("thirdStateStart")
                            } else {
                                playAudioCue("fifthStateStart")
                            }
                        }
                        else -> Unit
                    }
                }
            }
            // Updated last so the branches above can still read the previous phase.
            dynamicPhase = phase
        }
    }

    fun setMessage(message: String) {
        updateState(uiState.value.copy(message = message))
    }

    fun setCalibrationProgress(progress: Float) {
        updateState(uiState.value.copy(calibrationProgress = progress))
    }

    /**
     * Standard and relax-first instructions are shown one at a time.
     */
    fun setRelaxFirstInstructions(show: Boolean) {
        updateState(
            uiState.value.copy(
                showStandardInstructions = !show,
                showRelaxFirstInstructions = show
            )
        )
    }

    /**
     * Without an exercise the current message is left unchanged.
     */
    fun showExerciseMessage() {
        val exercise = uiState.value.exercise
        if (exercise != null) {
            setMessage(exercise.instructionMessage)
        }
    }

    /**
     * Provider recalibration depends on isCalibrated in uiState, so it is re-evaluated only after
     * the state update.
     */
    fun setCalibrated(calibrated: Boolean) {
        updateState(uiState.value.copy(isCalibrated = calibrated))
        val recalibration = isProviderRecalibrationEnabled()
        pressureProvider.setRecalibrationEnabled(recalibration)
    }

    fun cancelDelayedJobs() {
        delayJob?.cancel(null)
        relaxHintJob?.cancel(null)
    }

    fun setSkipPreview(skip: Boolean) {
        updateState(uiState.value.copy(skipPreview = skip))
    }

    /**
     * Target-not-achieved only stores the state and keeps pending jobs, so the relaxation timeout
     * started earlier can still fire. Every other state cancels pending delays and hints and stops
     * audio first, so a timeout from a state already left cannot fire, then runs its own step,
     * often scheduling the next state.
     */
    fun setCalibrationState(state: CalibrationState) {
        updateState(uiState.value.copy(calibrationState = state))
        when (uiState.value.calibrationState) {
            CalibrationState.CALIBRATION_RELAXATION_TARGET_NOT_ACHIEVED -> Unit
            else -> {
                cancelDelayedJobs()
                val audio = gameAudioPlayer
                audio.stopAll()
                val logger = sessionDataLogger
                val helper = calibrationHelper
                when (uiState.value.calibrationState) {
                    CalibrationState.CALIBRATION_PREPARE -> {
                        setPressureType(PressureType.CONTRACTION)
                        setMessage("calibration_message")
                        // Plain calibration waits 500 ms before asking for a contraction.
                        runAfterDelay(500L) { setCalibrationState(CalibrationState.CALIBRATION_CONTRACTION_START) }
                    }
                    CalibrationState.RELAX_FIRST_CALIBRATION_PREPARE -> {
                        setPressureType(PressureType.CONTRACTION)
                        setMessage("bloom_calibration_start_by_relax_pelvic_floor")
                        setRelaxFirstInstructions(true)
                        // Relax-first calibration collects relax samples for 500 ms before
                        // finishRelaxFirstCalibration computes the target.
                        runAfterDelay(500L) { finishRelaxFirstCalibration() }
                    }
                    CalibrationState.CALIBRATION_CONTRACTION_START -> {
                        // The member has 5 s to reach the contraction target; reaching it moves to
                        // RUNNING, which cancels this timeout.
                        runAfterDelay(5000L) { setCalibrationState(CalibrationState.CALIBRATION_CONTRACTION_TIME_OUT) }
                        // Clears this attempt's samples so re-entering START drops a partial
                        // contraction.
                        helper.contractionSamples[calibrationAttempt]?.clear()
                        setMessage(if (!isRelaxFirstCalibration()) "contract_to_reach_target" else "bloom_contract")
                        setTargetPosition(TargetCircleProgressPosition.TOP)
                    }
                    CalibrationState.CALIBRATION_CONTRACTION_RUNNING -> {
                        audio.playSound(0, "calibrationCircle")
                        logger.logState(SessionDataLogState.MEMBER_CONTRACT_START)
                        setMessage(if (!isRelaxFirstCalibration()) "calibration_hold_message" else "bloom_contract")
                        setProgressAnimation(ProgressAnimationState.FORWARDS)
                    }
                    CalibrationState.CALIBRATION_RELAXATION_START -> {
                        // Five seconds to reach the relax target; under relax-first calibration
                        // target-not-achieved takes over after 2 s while this timeout keeps
                        // running.
                        runAfterDelay(5000L) { setCalibrationState(CalibrationState.CALIBRATION_RELAXATION_TIME_OUT) }
                        if (isRelaxFirstCalibration()) {
                            relaxHintJob = launchAfter(2000L) {
                                setCalibrationState(CalibrationState.CALIBRATION_RELAXATION_TARGET_NOT_ACHIEVED)
                            }
                        }
                        // Clears this attempt's relaxation samples for the same reason as the
                        // contraction ones.
                        helper.relaxationSamples[calibrationAttempt]?.clear()
                        setMessage(if (!isRelaxFirstCalibration()) "relax_to_reach_target" else "relax")
                        setTargetPosition(TargetCircleProgressPosition.BOTTOM)
                    }
                    CalibrationState.CALIBRATION_RELAXATION_RUNNING -> {
                        audio.playSound(0, "calibrationCircle")
                        logger.logState(SessionDataLogState.MEMBER_RELAX_START)
                        setMessage(if (!isRelaxFirstCalibration()) "calibration_hold_relaxation_message" else "relax")
                        setProgressAnimation(ProgressAnimationState.FORWARDS)
                    }
                    CalibrationState.CALIBRATION_CONTRACTION_CALCULATION -> {
                        setMessage("relax")
                        setTargetPosition(null)
                        val configs = helper.configs
                        // Relax-first calibration only uses the last attempt; otherwise attempts are averaged.
                        val contraction: Int = if (helper.featureFlags.isRelaxFirstEnabled()) {
                            // Takes the last entry in the map's iteration order; the map needs at
                            // least one entry, since last() throws on an empty collection.
                            val samples = helper.contractionSamples.values.last()
                            val fraction = configs.contractionFraction()
                            samples.sortedDescending().take((fraction * samples.size).roundToInt()).average().toInt()
                        } else {
                            val averages = ArrayList<Int>()
                            for (samples in helper.contractionSamples.values) {
                                val fraction = configs.contractionFraction()
                                averages.add(
                                    samples.sortedDescending().take((fraction * samples.size).roundToInt()).average().toInt()
                                )
                            }
                            // Averages the per-attempt averages; at least one attempt is needed,
                            // since the average of an empty list is NaN and roundToInt throws on
                            // NaN.
                            averages.average().roundToInt()
                        }
                        // Relax uses the lowest share of samples, chosen the same way as
                        // contraction: last attempt only or the average over attempts.
                        val relax: Int = if (helper.featureFlags.isRelaxFirstEnabled()) {
                            helper.lowestValues(helper.relaxationSamples.values.last(), configs.relaxationFraction()).average().toInt()
                        } else {
                            val averages = ArrayList<Int>()
                            for (samples in helper.relaxationSamples.values) {
                                averages.add(helper.lowestValues(samples, configs.relaxationFraction()).average().toInt())
                            }
                            averages.average().roundToInt()
                        }
                        val range = (contraction - relax).toFloat()
                        // With contraction 80, relax 20 and ratio 0.25 the relax target is 15 + 20
                        // = 35.
                        val relaxTarget = (configs.relaxTargetRatio() * range).toInt() + relax
                        applyRelaxTarget(relaxTarget)
                        val values = gameConfigsManager.calibrationValues
                        // Keeps a contraction already set, for example by a hold-contraction
                        // exercise, and writes only over the -1 marker.
                        if (values.contraction == -1) {
                            values.contraction = contraction
                        }
                        // Logs the contraction target above the new relax target: 80 minus 35
                        // gives 45 in the example.
                        logger.logCalibrationTarget(
                            CalibrationTargetEvent(
                                contractionTarget = contraction - relaxTarget,
                                reason = CalibrationReason.INITIAL_CALIBRATION
                            ),
                            SessionDataLogState.CALIBRATION_CONTRACTION_SET
                        )
                        val calibrationType = session?.calibrationType ?: "contraction_lengthening"
                        // A null session takes the lengthening path; any other calibration type
                        // ends calibration here.
                        setCalibrationState(
                            if (calibrationType == "contraction_lengthening") {
                                CalibrationState.CALIBRATION_LENGTHENING_PREPARE
                            } else {
                                CalibrationState.CALIBRATION_DONE
                            }
                        )
                    }
                    // Lengthening calibration gets its own log segment and pressure type, and
                    // starts after a 4 s explanation.
                    CalibrationState.CALIBRATION_LENGTHENING_PREPARE -> {
                        logger.startSegment(SessionDataLogSegment.LENGTHENING_CALIBRATION)
                        setPressureType(PressureType.LENGTHENING)
                        setMessage("set_targets_legthening")
                        runAfterDelay(4000L) { setCalibrationState(CalibrationState.CALIBRATION_LENGTHENING_RELAX_START) }
                    }
                    // Relax samples for lengthening are collected during this 3 s countdown.
                    CalibrationState.CALIBRATION_LENGTHENING_RELAX_START -> {
                        logger.logState(SessionDataLogState.MEMBER_RELAX_START)
                        setMessage("relax")
                        startCountdown(3000L) { setCalibrationState(CalibrationState.CALIBRATION_LENGTHENING_START) }
                    }
                    CalibrationState.CALIBRATION_LENGTHENING_START -> {
                        setMessage("calibration_lengthening_message")
                        runAfterDelay(2000L) { setCalibrationState(CalibrationState.CALIBRATION_LENGTHENING_RUNNING) }
                        // The relax target is rebuilt from the lowest 70% of the lengthening relax
                        // samples before lengthening starts 2 s later.
                        applyRelaxTarget(helper.lowestValues(helper.lengtheningRelaxSamples, 0.7f).average().toInt())
                    }
                    // Lengthening samples are collected during this 3 s countdown, then checked.
                    CalibrationState.CALIBRATION_LENGTHENING_RUNNING -> {
                        logger.logState(SessionDataLogState.MEMBER_LENGTHEN_START)
                        startCountdown(3000L) { setCalibrationState(CalibrationState.CALIBRATION_LENGTHENING_VALIDATION) }
                    }
                    CalibrationState.CALIBRATION_LENGTHENING_VALIDATION -> {
                        // Passes when the lowest sample drops below relax minus the lengthening
                        // threshold: relax 30 and threshold 10 need a value below 20. An empty
                        // buffer counts as 0, and with no config the limit is 0.
                        val lowest = helper.lengtheningSamples.minOrNull() ?: 0
                        val config = calibrationConfig()
                        val nextState: CalibrationState
                        if (lowest < (config?.let { it.calibration.relax - it.lengtheningThreshold } ?: 0)) {
                            val values = gameConfigsManager.calibrationValues
                            // Keeps an existing lengthening value and writes only over the -1
                            // marker; the logged target is relax minus lengthening.
                            if (values.lengthening == -1) {
                                values.lengthening = lowest
                            }
                            val lengtheningTarget = calibrationConfig()?.calibration?.let { it.relax - it.lengthening }
                            logger.logCalibrationTarget(
                                CalibrationTargetEvent(
                                    lengtheningTarget = lengtheningTarget,
                                    reason = CalibrationReason.INITIAL_CALIBRATION
                                ),
                                SessionDataLogState.CALIBRATION_LENGTHENING_SET
                            )
                            nextState = CalibrationState.CALIBRATION_DONE
                        } else {
                            nextState = CalibrationState.CALIBRATION_LENGTHENING_WRONG_VALUE
                        }
                        // The result is shown after 2 s, while "relax" is displayed.
                        runAfterDelay(2000L) { setCalibrationState(nextState) }
                        setMessage("relax")
                    }
                    // Each timeout or wrong value logs a failure with its reason, marked as during
                    // an exercise when one was under way, and shows an error dialog for retrying.
                    CalibrationState.CALIBRATION_CONTRACTION_TIME_OUT -> {
                        logger.logCalibrationResult(
                            success = false,
                            duringExercise = wasExerciseStarted(),
                            failureReason = CalibrationFailureReason.INSUFFICIENT_CONTRACTION
                        )
                        showDialog(GameDialog.Error(R.string.calibration_contraction_error))
                    }
                    CalibrationState.CALIBRATION_RELAXATION_TIME_OUT -> {
                        logger.logCalibrationResult(
                            success = false,
                            duringExercise = wasExerciseStarted(),
                            failureReason = CalibrationFailureReason.INSUFFICIENT_RELAXATION
                        )
                        showDialog(GameDialog.Error(R.string.calibration_relaxation_error))
                    }
                    CalibrationState.CALIBRATION_LENGTHENING_WRONG_VALUE -> {
                        logger.logCalibrationResult(
                            success = false,
                            duringExercise = wasExerciseStarted(),
                            failureReason = CalibrationFailureReason.INSUFFICIENT_LENGTHENING
                        )
                        showDialog(GameDialog.Error(R.string.calibration_lengthening_error))
                    }
                    CalibrationState.CALIBRATION_DONE -> {
                        // Duration in whole seconds since calibration started; 95000 ms gives 95.
                        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - calibrationStartTime)
                        calibrationStartTime = 0L
                        sessionDataLogger.logCalibrationResult(
                            success = true,
                            duringExercise = wasExerciseStarted(),
                            durationSeconds = durationSeconds
                        )
                        // A calibration during an exercise restores the exercise UI and lands in
                        // PAUSED so the member resumes from there; a first calibration shows the
                        // success dialog instead.
                        if (wasExerciseStarted()) {
                            showDialog(GameDialog.RecalibrationSuccess)
                            setFunctional(isCurrentExerciseFunctional())
                            setHurdleCounterVisible(uiState.value.isHurdlesMode)
                            setProgressBarVisible(!isStrengthExercise())
                            setPauseEnabled(true)
                            setPhaseTextVisible(phaseTextVisible)
                            setRelaxFirstInstructions(false)
                            showExerciseMessage()
                            setGameState(GameState.PAUSED)
                            logger.startNamedSegment(SessionDataLogSegment.EXERCISE, currentScreenName())
                        } else {
                            showDialog(GameDialog.CalibrationSuccess)
                        }
                        // Marking calibrated here also lets provider recalibration switch on for
                        // functional exercises.
                        setCalibrated(true)
                        audio.playSound(0, "calibrationSuccess")
                    }
                    else -> Unit
                }
            }
        }
    }

    fun setAudioEnabled(enabled: Boolean) {
        updateState(uiState.value.copy(isAudioEnabled = enabled))
    }

    /**
     * Stores the state, then runs that state's step. When the pod is disconnected and the state
     * counts as outside an exercise, the session is stopped and the device notified; a calibration
     * state then ends here, while other states fall through, and because the when reads uiState
     * again it sees any state set by that stop.
     */
    fun setGameState(state: GameState) {
        updateState(uiState.value.copy(gameState = state))
        if (!isPodConnected() && isOutsideExercise()) {
            stopExercise(true)
            if (isCalibrationState(uiState.value.gameState)) return
        }
        val logger = sessionDataLogger
        // Local alias of the timers field; both name the same object.
        val timers = timers
        val audio = gameAudioPlayer
        when (uiState.value.gameState) {
            GameState.EXERCISE_PREVIEW -> {
                logger.startSegment(SessionDataLogSegment.EXERCISE_PREVIEW)
                clearDialog()
                val value = uiState.value
                // skipPreview sends the player straight to the game screen.
                val screen = if (uiState.value.skipPreview) GameScreen.Game else GameScreen.ExercisePreview
                val exercise = session?.exercises?.get(exerciseIndex)
                val exercisesCount = session?.exercises?.size
                updateState(
                    value.copy(
                        screen = screen,
                        exercise = exercise,
                        exercisesCount = exercisesCount ?: 0
                    )
                )
            }
            GameState.EXERCISE_PREPARE -> {
                val exercise = uiState.value.exercise
                if (exercise != null) {
                    setFunctional(isCurrentExerciseFunctional())
                    // Each exercise starts from its own target score and pressure type.
                    updateState(uiState.value.copy(targetScore = exercise.targetScore))
                    updateState(uiState.value.copy(exercisePressureType = exercise.pressureType))
                    exerciseStartDate = currentDateString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val levels = exercise.hurdleLevels
                    val lowestLevel = levels.filterNotNull().minOrNull()
                    val lowestLevelAbs = if (lowestLevel != null) abs(lowestLevel) else null
                    // Stores the absolute value of the lowest level: levels -20, 0 and 15 give 20;
                    // no levels gives 0.0.
                    updateState(uiState.value.copy(lowestHurdleLevel = lowestLevelAbs ?: 0.0))
                    if (isStrengthExercise()) {
                        setMessage("bloom_get_ready_to_contract")
                    } else {
                        setMessage(exercise.instructionMessage)
                    }
                    val isStrength = isStrengthExercise()
                    val repetitions = exercise.repetitions
                    // Strength exercises use repetitions as the set count and restart at set 1
                    // with no scores.
                    if (isStrength) {
                        strengthSets = repetitions
                        currentSet = 1
                        setScores.clear()
                    } else if (isFunctionalHold()) {
                        holdIndex = 1
                        val windows = holdWindows
                        windows.clear()
                        // Windows are measured in half-second ticks.
                        val holdTicks = (exercise.holdSeconds * 2.0).toInt()
                        val restTicks = (exercise.restSeconds * 2.0).toInt()
                        val leadTicks = (2 * 2.0).toInt()
                        // 4000 ms converts to 4 seconds.
                        val cueSeconds = TimeUnit.MILLISECONDS.toSeconds(4000L).toInt()
                        var index = 0
                        while (index < repetitions) {
                            val start = (holdTicks + restTicks) * index
                            val cueEnd = start - leadTicks
                            // Incremented before the window is added, so window numbers start at
                            // 1.
                            index++
                            windows.add(
                                HoldWindow(index, cueEnd - ((cueSeconds - 1) * 2.0).toInt(), cueEnd, start + holdTicks - 1)
                            )
                        }
                    }
                    // Resets phase cues and direction; RUNNING later turns a functional hold's
                    // direction to 1.
                    updateDynamicPhase(FunctionalDynamicPhase.PREPARE)
                    setPhaseDirection(0.0f)
                    // Null levels are skipped; only an exact 0.0 enables zero-target
                    // recalibration.
                    hasZeroTarget = levels.any { it != null && it == 0.0 }
                    lastHurdle = null
                    val progressTimer = timers.progressTimer
                    if (progressTimer != null) {
                        // Resets the start time of any earlier progress timer.
                        progressTimer.startTime = 0L
                    }
                    // Re-evaluated because the answer depends on the exercise just selected.
                    val recalibration = isProviderRecalibrationEnabled()
                    pressureProvider.setRecalibrationEnabled(recalibration)
                    // Counters and samples from the previous exercise must not leak into this one.
                    completedRepetitions = 0
                    totalRepetitions = 0
                    pressureValues.clear()
                    hurdleProgress = 0.0f
                    hurdleIndex = -1
                    hurdleLogState = SessionDataLogState.HURDLES_COLLISION_END
                }
                // These UI resets run even when no exercise is set; after 2 s the countdown
                // begins.
                setCurrentScore(0)
                setCompletionFactor(0.0f)
                setHurdleCounterVisible(uiState.value.isHurdlesMode)
                setProgressBarVisible(!isStrengthExercise())
                setCountdownVisible(false)
                setPauseEnabled(true)
                setCueVisible(false)
                setPhaseTextVisible(false)
                setRelaxFirstInstructions(false)
                runAfterDelay(2000L) { setGameState(GameState.EXERCISE_COUNTDOWN) }
            }
            // A 4 s countdown leads into RUNNING.
            GameState.EXERCISE_COUNTDOWN -> startCountdown(4000L) { setGameState(GameState.RUNNING) }
            GameState.EXERCISE_RELAX -> {
                setMessage("relax")
                if (isStrengthExercise()) {
                    resetStrengthTargets()
                    // Another set follows after 1 s with currentSet increased; after the last set
                    // the exercise ends 2 s later.
                    if (currentSet < strengthSets) {
                        runAfterDelay(1000L) {
                            currentSet++
                            setGameState(GameState.EXERCISE_COUNTDOWN)
                        }
                    } else {
                        logger.logState(SessionDataLogState.EXERCISE_END)
                        runAfterDelay(2000L) { finishExercise(null) }
                    }
                } else {
                    // Non-strength exercises hide the phase text, switch to the rest phase and end
                    // after 2 s.
                    setPhaseTextVisible(false)
                    updateDynamicPhase(FunctionalDynamicPhase.REST)
                    logger.logState(SessionDataLogState.EXERCISE_END)
                    runAfterDelay(2000L) { finishExercise(null) }
                }
                // Background music resumes between exercises when audio is enabled.
                if (audio.isEnabled()) {
                    val player = audio.backgroundMusic.player
                    player.setRepeatMode(1)
                    player.play()
                }
            }
            GameState.RESUMED -> {
                logger.analytics.trackExerciseResumed(true)
                logger.logState(SessionDataLogState.EXERCISE_RESUME)
                setPauseOverlayVisible(false)
                // COUNTDOWN skips straight to RUNNING; any other state is re-entered from the
                // start, so a paused preparation or relax step reruns its whole step.
                when (stateBeforePause) {
                    GameState.EXERCISE_COUNTDOWN -> setGameState(GameState.RUNNING)
                    GameState.RUNNING -> {
                        // Restart the progress timer with the time left when it was paused.
                        if (timers.remainingMillis > 0L) {
                            // A new ProgressTimer with the same tick handler continues from the
                            // time left; remainingMillis is then zeroed so a later resume cannot
                            // reuse it.
                            val remainingMillis = timers.remainingMillis
                            val onTick = timers.progressBarTimerDoOnTick
                            val progressTimer = ProgressTimer(remainingMillis, onTick, {})
                            timers.progressTimer = progressTimer
                            progressTimer.startTime = System.currentTimeMillis()
                            progressTimer.start()
                            timers.remainingMillis = 0L
                        }
                        // Re-entering RUNNING hides the pause overlay and restarts the music.
                        setGameState(stateBeforePause)
                    }
                    else -> setGameState(stateBeforePause)
                }
                // Replays the collision sound if the pause came during a collision.
                if (hurdleLogState == SessionDataLogState.HURDLES_COLLISION_START) {
                    audio.playSound(-1, "hurdlesCollisionMediaId")
                }
            }
            GameState.ENDING -> {
                val batteryLevel = bleManager.batteryLevel
                val configsVersion = logger.configs.version()
                val stats = logger.stats
                // Each signal measure is reported as a percentage of all samples.
                val lowFsrPercentage = percentage(stats.lowFsrSamples, stats.samples)
                val longPings = stats.longPings
                val goodSignalPercentage = percentage(stats.goodSignalSamples, stats.samples)
                val threeBarPercentage = percentage(stats.threeBarSamples, stats.samples)
                val twoBarPercentage = percentage(stats.twoBarSamples, stats.samples)
                val oneBarPercentage = percentage(stats.oneBarSamples, stats.samples)
                val analytics = logger.analytics
                val preferences = analytics.preferences
                analytics.track(
                    "MA_session_complete",
                    mapOf<String, Any?>(
                        "battery_information" to batteryLevel,
                        "configs_version" to configsVersion,
                        "low_fsr_percentage" to lowFsrPercentage,
                        "long_pings" to longPings,
                        "good_signal_percentage" to goodSignalPercentage,
                        "three_bar_signal_percentage" to threeBarPercentage,
                        "two_bar_signal_percentage" to twoBarPercentage,
                        "one_bar_signal_percentage" to oneBarPercentage,
                        "session_type" to "with_pod",
                        "entry_point" to preferences.entryPoint,
                        "pod_version" to analytics.podVersion()
                    )
                )
                // Counters are zeroed after reporting so the next session starts from zero.
                stats.samples = 0
                stats.lowFsrSamples = 0
                stats.longPings = 0
                stats.goodSignalSamples = 0
                stats.threeBarSamples = 0
                stats.twoBarSamples = 0
                stats.oneBarSamples = 0
                // The questionnaire gets its own log segment before navigation to it.
                logger.startNamedSegment(SessionDataLogSegment.QUESTIONNAIRE, "")
                val route = AppRoute.Questionnaire.route
                val navOptions = androidx.camera.core.impl.n_2.c { }
                navigate(NavigationEvent.NavigateTo(route, navOptions))
            }
            GameState.STARTED -> {
                logger.startNamedSegment(
                    if (logger.featureFlags.isRelaxFirstEnabled()) {
                        SessionDataLogSegment.RELAX_FIRST_CONTRACTION_CALIBRATION
                    } else {
                        SessionDataLogSegment.CONTRACTION_CALIBRATION
                    },
                    ""
                )
                updateState(uiState.value.copy(hasStarted = true))
                // Without a connected pod the flow stays in STARTED.
                if (isPodConnected()) {
                    setGameState(GameState.CALIBRATION_INSTRUCTIONS)
                }
            }
            GameState.CALIBRATION_INSTRUCTIONS -> {
                // Starts timing the calibration, and after 4 s of instructions calibration begins.
                calibrationStartTime = System.currentTimeMillis()
                logger.logState(SessionDataLogState.CALIBRATION_BEGIN)
                runAfterDelay(4000L) { setGameState(GameState.CALIBRATION) }
            }
            GameState.CALIBRATION -> {
                // Keeps a start time already set by the instructions step; a retry through
                // resetCalibration starts timing here.
                if (calibrationStartTime == 0L) {
                    calibrationStartTime = System.currentTimeMillis()
                }
                updateState(
                    uiState.value.copy(
                        showStandardInstructions = true,
                        isCountdownVisible = false
                    )
                )
                // "lengthening" starts directly with lengthening; the two contraction types start
                // with relax-first or plain preparation; any other value starts no calibration
                // step.
                val calibrationType = session?.calibrationType ?: "contraction_lengthening"
                when (calibrationType) {
                    "lengthening" -> setCalibrationState(CalibrationState.CALIBRATION_LENGTHENING_PREPARE)
                    "contraction_lengthening", "contraction" -> setCalibrationState(
                        if (isRelaxFirstCalibration()) {
                            CalibrationState.RELAX_FIRST_CALIBRATION_PREPARE
                        } else {
                            CalibrationState.CALIBRATION_PREPARE
                        }
                    )
                }
            }
            GameState.RUNNING -> {
                setPauseOverlayVisible(false)
                // A functional hold still at direction 0 from preparation is turned to 1 when
                // running starts.
                if (isFunctionalHold() && uiState.value.phaseDirection == 0.0f) {
                    setPhaseDirection(1.0f)
                }
                if (audio.isEnabled()) {
                    val player = audio.backgroundMusic.player
                    player.setRepeatMode(1)
                    player.play()
                }
            }
            else -> Unit
        }
    }

    fun setCueVisible(visible: Boolean) {
        updateState(uiState.value.copy(isCueVisible = visible))
    }

    fun resetStrengthTargets() {
        // Clears every strength target's reached flag for the next set; nothing happens without a
        // config.
        val targets = calibrationConfig()?.strengthTargets
        if (targets != null) {
            for (target in targets) {
                target.isReached = false
            }
        }
    }

    fun showDialog(dialog: GameDialog) {
        updateState(uiState.value.copy(dialog = dialog))
    }
}
