/*
 * Runs a camera exercise session. Construction builds the inference and session managers, starts a
 * running session when the route's index is 0, loads the exercise entities and then loads the
 * first exercise. For each exercise, loadNextExercise configures the motion engine and the vision
 * models, and startTrackingExercise starts tracking. Repetitions advance through
 * updateTrackingState, goToNextRepetition and initRepetition. When the controller reports an
 * exercise finished, endOfExercise and finishExercise store its results and then load the next
 * exercise, or open a transition route when the body position changes. The controller's flows, the
 * running session, the pause bookkeeping and the job handles are shared state, and each job is
 * cancelled before it is relaunched.
 */
package app.garteza

import analytics.ExerciseAnalytics
import android.content.Context
import android.media.SoundPool
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.cv.session2.CvSessionHolder as CvSessionDataHolder
import app.qa.storage.QaPreferences as QaLocalStorage
import com.talratix.guarda.locale.AppLocaleResolver as LocaleManager
import app.preferences2.CvPreferences
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.asset.AssetCache
import audio.ProgressBarController
import audio.SoundPlayer
import base.BaseViewModel
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.parameters.visionModelSetupFor
import com.talratix.guarda.common.asset.AssetType
import com.talratix.guarda.cv.session.logic.controllers.SessionState
import com.talratix.guarda.cv.session.logic.model.ExerciseDetails as CvExercise
import com.talratix.guarda.cv.session.logic.model.Constraint
import com.talratix.guarda.cv.session.logic.model.Direction
import com.talratix.guarda.cv.session.logic.model.ExecutionSide
import com.talratix.guarda.cv.session.logic.model.ExerciseMappings
import com.talratix.guarda.cv.session.logic.model.ExerciseSideConfig
import com.talratix.guarda.cv.session.ui.components.LandmarkSkeletonUpdater
import com.talratix.guarda.cv.session.ui.garteza.audio.GarteZaAudioManager
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import com.talratix.sessionmanager.PauseReason
import com.talratix.sessionmanager.SessionManager
import com.talratix.sessionmanager.camera.CameraView
import com.talratix.sessionmanager.filetracker.ExerciseFileContext
import com.talratix.sessionmanager.inference.InferenceManager
import com.talratix.sessionmanager.inference.TrackingState
import config.AppConfig
import constraints.ConstraintMapper
import dispatcher.MessageDispatcherProvider
import events.Constraint as ConstraintFeedback
import executioncontroller.ExerciseExecutionController
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import media.MediaHelper
import app.pair.tfliteFileName
import navcommand.NavCommand
import navcommand.NavCommands
import navcommand.SummaryScreen
import navigation.ExerciseTransitionRoute
import navigation.GarteZaArgs
import navigation.GarteZaRoute
import navigation.NavigationManager
import progress.ProgressSegment
import protocol.MotionCommand
import protocol.MotionQuery
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.body.data.Position
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.ExerciseResults
import pt.pelranor.algorithmsvision.exercise.LevelInfo
import pt.pelranor.algorithmsvision.exercise.RepetitionResultData
import pt.pelranor.algorithmsvision.exercise.computeResults as createExerciseResults
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils
import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManager
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter
import results.LevelResult
import results.RepetitionResult
import running.RunningExercise
import running.RunningSession
import sessioncontract.Feature
import sessioncontract.SessionAction
import sessiondetails.SessionDetailsEvents
import sessionengine.SessionEngine
import sessionresult.SaveSessionResults
import app.computervision.api.ComputerVisionSessionApi
import sessionresult.SessionRepository
import sessionresult.SessionResultRepository
import strings.StringProvider
import timer.resetTimer
import timing.Stopwatch

/**
 * The camera exercise session's screen model: it runs the exercises of the session through the
 * session manager (which feeds the vision engine and routes its callbacks back here) and holds
 * the screen's state, audio cues, timers and results.
 */
class GarteZaViewModel(
    val sessionApi: ComputerVisionSessionApi,
    val sessionRepository: SessionRepository,
    val sessionResultRepository: SessionResultRepository,
    val appSharedPreferences: AppSharedPreferences,
    context: Context,
    val exerciseRepository: SoundPlayer,
    val localeManager: LocaleManager,
    val qaLocalStorage: QaLocalStorage,
    val analyticsTracker: ExerciseAnalytics,
    val exerciseAssetsManager: AssetCache,
    val mediaHelper: MediaHelper,
    val garteZaAudioManager: GarteZaAudioManager,
    val cvSessionDataHolder: CvSessionDataHolder,
    val runningSession: RunningSession,
    dispatcher: CoroutineDispatcher,
    val applicationScope: CoroutineScope,
    val constraintMapper: ConstraintMapper,
    val navigationManager: NavigationManager,
    val cvPreferences: CvPreferences,
    val stringProvider: StringProvider,
    val appConfig: AppConfig,
    savedStateHandle: SavedStateHandle,
    private val sessionDetailsEvents: SessionDetailsEvents,
    private val saveSessionResults: SaveSessionResults,
) : BaseViewModel<GarteZaUiState>() {

    /**
     * A private counter, separate from the controller's current exercise index. Only endOfExercise
     * increments it, and the private playConstraintAudio compares against it.
     */
    private var currentExerciseIndex = 0

    /**
     * Set to true once the controller's sessionFinished flow emits true.
     */
    private var sessionCompleteFlagStatus = false

    /**
     * The delayed step to the next repetition that updateTrackingState launches. If it is still
     * active, it is cancelled before a new one starts.
     */
    private var correctMovementJob: Job? = null

    /**
     * When true, startAnimationsForRep skips showing the repetition's animations.
     */
    private var animationsDisabled: Boolean = false

    /**
     * The cache key for refreshCurrentExerciseContext. The constraint mapper is reconfigured only
     * when the index or the mappings differ from the stored pair.
     */
    data class CurrentExerciseContext(
        val index: Int,
        val mappings: ExerciseMappings?,
    )

    val logger = Logger.withTag("GarteZaViewModel")
    /**
     * Decoded from saved state with the route's type map. Its currentIndex decides whether this
     * screen starts a fresh running session and which exercise loads first.
     */
    val navigationArgs: GarteZaRoute =
        savedStateHandle.toRoute<GarteZaRoute>(GarteZaArgs.typeMap)
    val cameraView: CameraView = cvSessionDataHolder.cameraView
    val sessionData = cvSessionDataHolder.sessionData
    /**
     * Read once at construction from the holder's session data. It stays null when the holder has
     * none, and onCleared clears the holder's data.
     */
    val cvSession = sessionData?.cvSession
    val cvExercises = sessionData?.cvSessionExerciseDetails
    /**
     * Used to fetch the exercise entities, and passed on unchanged to the transition route.
     */
    val exerciseIdOrder: List<Int> = navigationArgs.args.exercisesToConfigure ?: emptyList()

    val uiStateHolder = ExerciseExecutionController(mediaHelper, dispatcher, analyticsTracker)

    /**
     * Assigned only in startTrackingExercise, and only when the current session exercise exists.
     * finishExercise, loadExerciseResults and saveExerciseResult read it, so tracking must have
     * started before they run.
     */
    lateinit var runningExercise: RunningExercise
    /**
     * Filled once, asynchronously, in init. It is indexed by the controller's current exercise
     * index, so entity lookups made before it is filled go out of range.
     */
    val exerciseEntities = ArrayList<GoSessionExerciseEntity>()
    /**
     * Its contents at construction are copied into the progress bar's segments.
     */
    val sessionExercises = ArrayList<ProgressSegment>()
    var wasPausedInBackground: Boolean = false
    /**
     * The repetition mode of the current exercise, set by configureSessionManager.
     */
    var machineType: Int = 0
    var targetRepCount: Int = 0
    /**
     * Counts calls to onDeviceChanged, including calls made while a corrective demo is showing.
     */
    val repetitionResults = AtomicLong(0)
    val exerciseNameFlow = MutableStateFlow("")
    val trackingStateFlow = MutableStateFlow(TrackingState.OK)
    var repetitionProgress: Float = 0f
    /**
     * The last tracking state other than HIDDEN. Code that needs to restore the display after a
     * hide reads it.
     */
    var lastTrackingState: TrackingState = TrackingState.OK
    val progressBarController = ProgressBarController()
    val overlayController = LandmarkSkeletonUpdater()
    /**
     * elapsedTimer restarts per exercise in startTrackingExercise. pauseTimer starts on an auto
     * pause. sessionTimer starts at construction and feeds the session-level analytics durations.
     */
    val elapsedTimer = Stopwatch()
    val pauseTimer = Stopwatch()
    val sessionTimer = Stopwatch()

    /**
     * Assigned in init, where the session manager receives this view model and the inference
     * manager.
     */
    val sessionManager: SessionManager

    var currentExerciseContext: CurrentExerciseContext? = null

    /**
     * Handles for delayed work. Each is cancelled before it is reassigned, so at most one of each
     * kind runs.
     */
    var nextRepetitionJob: Job? = null
    var orientationCheckJob: Job? = null
    var manualPauseJob: Job? = null
    var isManualPause: Boolean = false
    var feedbackJob: Job? = null
    var isFeedbackPlaying: Boolean = false
    var feedbackCount: Int = 0
    var isCorrectiveDemoPending: Boolean = false
    var correctiveDemoJob: Job? = null
    var audioJob: Job? = null
    var countdownJob: Job? = null
    var hintJob: Job? = null
    @Volatile
    var currentConstraintId: String? = null
    /**
     * An auto-pause reason that arrived during a pause or a demo. startTrackingExercise replays it
     * once and then clears it.
     */
    var pendingPauseReason: PauseReason? = null
    /**
     * Filled by initRepetition from the motion channel and the session manager.
     * startOrientationCheck reads side and orientationSide.
     */
    var currentDirection: String? = null
    var side: String? = null
    var orientationSide: String? = null

    var isRepetitionDone: Boolean = false
    /**
     * Both are epoch seconds. setPaused accumulates each pause. For example, a pause opened at
     * 1000 and closed at 1012 adds 12 to totalPausedSeconds. showSessionResult subtracts the total
     * from the session duration.
     */
    var pauseStartedAt = 0L
    var totalPausedSeconds = 0L
    /**
     * Set to true only when the session finishes. Leaving or skipping to the summary before then
     * navigates without submitting a result.
     */
    var shouldSubmitSessionResult: Boolean = false
    /**
     * Reset to 0 at each exercise's tracking start and reported when the exercise completes.
     */
    var correctionCount = 0

    init {
        // The inference manager is created before the session manager because the session manager
        // is built around it. The overlay then listens to its frames.
        val manager = InferenceManager(context, cameraView)
        sessionManager = SessionManager(this, manager)
        manager.addListener(overlayController)
        viewModelScope.launch {
            // Overlay tracking states are forwarded into trackingStateFlow, which the collector
            // further down feeds into updateTrackingState.
            overlayController.trackingState.collect { trackingStateFlow.value = it }
        }
        sessionTimer.start()
        // The session's first screen starts its running session; the screens that a change of position opens
        // (at a later exercise) go on with it.
        if (cvSession != null && navigationArgs.args.currentIndex == 0) {
            // Resetting first clears values left over from an earlier session before this one's
            // index, difficulty and feedback count are written.
            runningSession.reset()
            runningSession.sessionIndex = appSharedPreferences.sessionIndex
            val difficulty = cvSession.normalExercises?.difficulty
            runningSession.difficultyScore = difficulty?.difficultyFactor
            runningSession.feedbackCount = cvSession.exercisesByDifficulty?.size ?: 0
            runningSession.difficultyType = difficulty?.difficultyType?.name ?: ""
            difficulty?.difficultyType?.name
        }
        updateState { copy(exerciseTitle = exerciseName, exerciseSubtitle = exerciseDescription) }
        updateState { copy(isExecutionStarted = true) }
        if (cvExercises != null) {
            // Exercise numbers shown to the member come from this count.
            uiStateHolder.exerciseCount.value = cvExercises.size
            // The session starts at the exercise its route names (after a change of position, the next one).
            uiStateHolder.loadedExerciseIndex.value = navigationArgs.args.currentIndex - 1
            viewModelScope.launch {
                // A suspending fetch in route order. If it returns nothing, the screen stays
                // loading and no exercise is loaded.
                exerciseEntities.addAll(sessionRepository.getExercises(exerciseIdOrder))
                // The session's exercises are there: the screen stops loading and the first exercise
                // loads, its inference started.
                if (exerciseEntities.isNotEmpty()) {
                    updateState { copy(isLoading = false) }
                    loadNextExercise()
                }
            }
            // The bar's segment list is replaced in place, and the tryEmit signals its observers
            // to redraw.
            val segments = progressBarController.segments
            segments.clear()
            segments.addAll(sessionExercises)
            progressBarController.updates.tryEmit(Unit)
            viewModelScope.launch {
                // The highlighted progress segment follows the controller's exercise index.
                uiStateHolder.currentExerciseIndex.collect { progressBarController.selectSegment(it) }
            }
        }
        viewModelScope.launch {
            // Updates from this collector pass flag false, so they never schedule the next
            // repetition. Only callers that pass true can do that.
            trackingStateFlow.collect { updateTrackingState(it, false) }
        }
        viewModelScope.launch {
            val hasGoSession = sessionData?.goSession != null
            val cvEnabled = cvPreferences.cvInAppEnabled.get() && appSharedPreferences.isCvFeatureEnabled()
            // The source tag takes the first value only when a go session exists and the CV
            // feature is off in either preference.
            runningSession.appSource = if (hasGoSession && !cvEnabled) "sword_app" else "sword_app_cv"
        }
        viewModelScope.launch {
            // Each index change refreshes the constraint mapper's constraints for the new
            // exercise.
            uiStateHolder.currentExerciseIndex.collect { refreshCurrentExerciseContext() }
        }
        viewModelScope.launch {
            // Each repetition event from the controller resets the repetition through
            // initRepetition.
            uiStateHolder.repetitionEvents.collect { initRepetition() }
        }
        viewModelScope.launch {
            // Each constraint event restarts the orientation check.
            uiStateHolder.constraintEvents.collect { startOrientationCheck() }
        }
        viewModelScope.launch {
            // A session-state change re-applies the last visible tracking state without scheduling
            // a repetition.
            uiStateHolder.sessionState.collect { updateTrackingState(lastTrackingState, false) }
        }
    }

    suspend fun finishExercise() {
        logger.info("End of Exercise")
        // Launched without waiting, so the bar reset can complete after the steps that follow.
        viewModelScope.launch { resetProgressBar() }
        // Must run before the analytics below, because it fills the correct and incorrect counts
        // that are summed next.
        loadExerciseResults()
        val exercise = runningExercise
        // For example, 7 correct and 3 incorrect repetitions report 10 completed.
        val repsCompleted = exercise.correctReps + exercise.incorrectReps
        val exerciseId = getCurrentExerciseEntity().exerciseCode.toString()
        analyticsTracker.logEvent(
            "MA_exercise_completed",
            mapOf(
                "exercise_id" to exerciseId,
                "reps_completed" to repsCompleted,
                "target_rep_count" to targetRepCount,
                "total_duration_ms" to elapsedTimer.elapsedMs(),
                "correction_count" to correctionCount,
            )
        )
        // The save is launched asynchronously with the index captured now. syncExerciseResultData
        // then saves the entity's results.
        saveExerciseResult()
        syncExerciseResultData(uiStateHolder.currentExerciseIndex.value)
        // The end sound and the 2 s pause wait until the controller reports that the exercise has
        // ended.
        uiStateHolder.awaitExerciseEnd()
        exerciseRepository.playSound("endofexercise")
        delay(2000L)
        val nextIndex = uiStateHolder.currentExerciseIndex.value + 1
        val nextExercise = getExerciseByIndex(nextIndex)
        val exercises = cvExercises
        // Past the last exercise the position defaults to standing.
        val nextPosition =
            if (exercises != null && nextIndex < exercises.size) {
                Position.fromName(exercises[nextIndex].exerciseMappings.position)
            } else {
                Position.STANDING
            }
        // When a next exercise exists in a different position, for example standing followed by
        // lying, the screen navigates to a transition route. Otherwise loadNextExercise continues
        // here, and it marks the session finished when nothing is left. An entity whose code is
        // unknown also counts as having no next exercise.
        if (nextExercise != null) {
            val currentPosition = getCurrentSessionExercise()?.exerciseMappings?.position ?: "standing"
            if (nextPosition != Position.fromName(currentPosition)) {
                navigateToExercise(nextIndex, nextExercise)
            } else {
                loadNextExercise()
            }
        } else {
            loadNextExercise()
        }
    }

    fun onDeviceChanged(text: String) {
        // During a corrective demo the text is not shown, but the call is still counted.
        if (isCorrectiveDemoActive()) {
            repetitionResults.incrementAndGet()
            return
        }
        // For example, "Hold the tablet still" is shown as "Hold the device still".
        val displayText = text.replace("tablet", "device")
        uiStateHolder.statusText.value = displayText
        exerciseNameFlow.value = displayText
        repetitionResults.incrementAndGet()
    }

    fun refreshCurrentExerciseContext() {
        val currentIndex = uiStateHolder.currentExerciseIndex.value
        // getOrNull makes an out-of-range index yield null mappings, which gives the mapper null
        // constraints.
        val mappings = cvExercises?.getOrNull(currentIndex)?.exerciseMappings
        val current = currentExerciseContext
        // The mappings are compared by equality, so the same index with equal mappings returns
        // early without touching the mapper.
        if (current != null && current.index == currentIndex && current.mappings == mappings) {
            return
        }
        currentExerciseContext = CurrentExerciseContext(currentIndex, mappings)
        logger.debug("refreshCurrentExerciseContext: index=$currentIndex mappingsPresent=${mappings != null}")
        val constraints = mappings?.constraints
        constraintMapper.constraints = constraints
        constraintMapper.logger.info("Received ${constraints?.size ?: 0} constraints for mapping logic")
    }

    fun matchesSide(
        config: ExerciseSideConfig,
        side: String,
        orientation: String,
    ): Boolean {
        val executionSide: ExecutionSide? = config.executionSide
        // A null execution side never matches. Both the side and the orientation must match,
        // ignoring case. For example, side "LEFT" and orientation "Front" match "left" and
        // "front".
        val sideMatch = executionSide?.value?.equals(side, ignoreCase = true) == true
        val orientationMatch = config.orientation.equals(orientation, ignoreCase = true)
        return sideMatch && orientationMatch
    }

    fun getCurrentMappings(): ExerciseMappings? {
        // Refreshing first keeps the returned mappings in step with the controller's current
        // index.
        refreshCurrentExerciseContext()
        return currentExerciseContext?.mappings
    }

    fun dismissCorrectiveDemo() {
        logger.info("dismissing corrective demo UI")
        // Cancelling the timer first stops the scheduled dismissal from running a second time
        // after a manual one.
        correctiveDemoJob?.cancel()
        val n = uiStateHolder
        n.correctiveVideoPath.value = null
        // Restores the state saved when the demo opened, or falls back to exercise execution.
        n.sessionState.value = n.previousSessionState ?: SessionState.EXERCISE_EXECUTION
        n.previousSessionState = null
        // Tracking restarts, which also restarts the exercise timer, zeroes correctionCount and
        // builds a new running exercise.
        startTrackingExercise()
    }

    /**
     * List.get throws when the index is outside the session's exercise list.
     */
    fun getCurrentSessionExercise(): CvExercise? = cvExercises?.get(uiStateHolder.currentExerciseIndex.value)

    fun getCurrentExerciseEntity(): GoSessionExerciseEntity {
        // Throws until the entities have loaded, or when the index is past them.
        return exerciseEntities[uiStateHolder.currentExerciseIndex.value]
    }

    fun getExerciseByIndex(index: Int): ExerciseUtils.Exercise? {
        // Returns null past the last entity, and also when the code maps to no known exercise
        // (runCatching).
        if (index > exerciseEntities.lastIndex) return null
        val code = exerciseEntities[index].exerciseCode
        return runCatching { ExerciseUtils.Exercise.fromCode(code) }.getOrNull()
    }

    fun buildVisionModelSetup(context: Context): VisionModelSetup {
        // Model file names are resolved against the app's "mjolnir" external files directory. The
        // main detection and landmark models are always set. The fallback and parent setups are
        // set only when they exist and name a model.
        val setup = visionModelSetupFor(getCurrentExerciseEntity().exerciseCode)
        setup.useCustomModels = true
        val mlDir = context.getExternalFilesDir("mjolnir")
        val front = File(mlDir, setup.getDetectionModelFileName().tfliteFileName())
        val side = File(mlDir, setup.getLandmarkModelFileName().tfliteFileName())
        val oFront = setup.fallbackSetup?.getDetectionModelFileName()?.let { File(mlDir, it.tfliteFileName()) }
        val oSide = setup.fallbackSetup?.getLandmarkModelFileName()?.let { File(mlDir, it.tfliteFileName()) }
        val mFront = setup.parentSetup?.getDetectionModelFileName()?.let { File(mlDir, it.tfliteFileName()) }
        val mSide = setup.parentSetup?.getLandmarkModelFileName()?.let { File(mlDir, it.tfliteFileName()) }

        setup.setDetectionModel(front.absolutePath)
        setup.setLandmarkModel(side.absolutePath)
        if (oFront != null) setup.fallbackSetup?.setDetectionModel(oFront.absolutePath)
        if (oSide != null) setup.fallbackSetup?.setLandmarkModel(oSide.absolutePath)
        if (mFront != null) setup.parentSetup?.setDetectionModel(mFront.absolutePath)
        if (mSide != null) setup.parentSetup?.setLandmarkModel(mSide.absolutePath)

        return setup
    }

    fun navigateToExercise(current: Int, nextExercise: ExerciseUtils.Exercise) {
        val nextSessionType = nextExercise.setupType
        val currentExercise = ExerciseUtils.Exercise.fromCode(getCurrentExerciseEntity().exerciseCode)
        // The loader is shown only when the next exercise has the same setup type as the current
        // one.
        val isSameSessionType = nextSessionType == currentExercise.setupType
        val sessionCode = cvSession?.sessionId
        // The route's own next route takes precedence over the session data's route.
        val nextExerciseRoute = navigationArgs.args.nextExerciseRoute ?: sessionData?.exerciseRoute
        val nextRoute = GarteZaArgs(
            currentIndex = current,
            sessionCode = sessionCode,
            nextExerciseRoute = nextExerciseRoute,
            exercisesToConfigure = exerciseIdOrder,
            showLoader = isSameSessionType,
        )
        navigateTo(NavCommands.navigateTo(ExerciseTransitionRoute(nextRoute)))
    }

    /**
     * Waits [timeDelay] seconds, then either ends the exercise after its last repetition or
     * moves on to the next one.
     */
    fun goToNextRepetition(timeDelay: Float) {
        val message = "goToNextRepetition, isToStartMachine: true, timeDelay: $timeDelay"
        logger.debug(message)
        // Cancelling the pending step keeps two overlapping calls from both advancing the
        // repetition.
        nextRepetitionJob?.cancel()
        nextRepetitionJob =
            viewModelScope.launch {
                // The delay is given in seconds. For example, 1.2 waits 1200 ms and 0 continues
                // immediately.
                delay((timeDelay * 1000).toLong())
                updateTrackingState(trackingStateFlow.value, flag = false)

                initRepetition()
                // The store's answer to the feature query is cast to Boolean. With two-stage
                // validation on, reaching the target repetition (for example 5 of 5) marks the
                // last result successful and ends the exercise. Below the target, the controller
                // advances and the first stage starts again.
                if (SessionEngine.getInstance().store.query(Feature.TwoStagesValidation()) as Boolean) {
                    logger.debug("In repetition ${uiStateHolder.currentRepetition.value}, going to next")
                    if (uiStateHolder.currentRepetition.value == uiStateHolder.targetReps.value) {
                        markExerciseSuccessful()
                        viewModelScope.launch {
                            endOfExercise()
                        }
                    } else {
                        nextRepetition()
                        SessionEngine.getInstance().store.dispatch(SessionAction.StartFirstStage())
                    }
                } else {
                    // Without two-stage validation, the progress value returns to 0 after a
                    // further 500 ms.
                    delay(500)
                    setProgress(0f)
                }
            }
    }

    fun clearExerciseName() {
        // A corrective demo keeps its text, so nothing is cleared while it is showing.
        if (isCorrectiveDemoActive()) return
        exerciseNameFlow.value = ""
        uiStateHolder.statusText.value = ""
    }

    fun initRepetition() {
        clearAnimations()
        uiStateHolder.resetValues()

        // Calculate the randomized max reps (valid for the entire exercise)
        randomizeRepetition()

        isRepetitionDone = false

        // Every repetition starts from a visible OK state, without scheduling a next repetition.
        updateTrackingState(TrackingState.OK, false)

        MessageDispatcherProvider.dispatcher().channel.send(MotionCommand.StartRepetition())
        // Direction and orientation side are requested right after the start command and stored
        // for startOrientationCheck. Either can be null.
        currentDirection = MessageDispatcherProvider.dispatcher().channel.request(MotionQuery.Direction()) as String?
        side = SessionManager.currentBodySide()
        orientationSide = MessageDispatcherProvider.dispatcher().channel.request(MotionQuery.OrientationSide()) as String?
        val message = "initRepetition: direction=$currentDirection, side=$side, orientationSide=$orientationSide"
        logger.debug(message)
    }

    /**
     * Here, paused means exactly that the controller's demo playback is active.
     */
    fun isPaused(): Boolean = uiStateHolder.demoPlayback.isActive.value

    fun isCorrectiveDemoActive(): Boolean = uiStateHolder.sessionState.value == SessionState.CORRECTIVE_DEMO

    fun isExerciseDemo(): Boolean = uiStateHolder.sessionState.value == SessionState.EXERCISE_DEMO

    fun onAction(action: ExecutionEvent) {
        val entities = exerciseEntities
        val tracker = analyticsTracker
        val n = uiStateHolder
        when (action) {
            is ExecutionEvent.OnStart -> setPaused(true)

            is ExecutionEvent.LeaveSession -> {
                tracker.logScreenEvent("MA_pause_leave_clicked", n.screenName())
                val duration = sessionTimer.elapsedMs()
                val index = n.currentExerciseIndex.value
                // An exit while paused counts the current exercise as not done. For example, at
                // index 2 this gives 2 when paused and 3 otherwise.
                val completed = if (isPaused()) index else index + 1
                val size = entities.size
                val exitPoint = if (isPaused()) "demo" else "exercise"
                tracker.logEvent(
                    "MA_session_abandoned",
                    mapOf(
                        "exercises_completed" to completed,
                        "total_exercises" to size,
                        "total_duration_ms" to duration,
                        "exit_point" to exitPoint,
                    )
                )
                // The completed count is stored before the summary opens. No result is submitted
                // unless the session already finished.
                viewModelScope.launch {
                    runningSession.completedExercises = completed
                    showSessionResult()
                }
            }

            is ExecutionEvent.Skip -> {
                tracker.logScreenEvent("MA_pause_skip_clicked", n.screenName())
                val index = n.currentExerciseIndex.value
                viewModelScope.launch {
                    // Moves to the next exercise when one exists, otherwise opens the summary.
                    if (getExerciseByIndex(index + 1) != null) loadNextExercise() else showSessionResult()
                }
            }

            is ExecutionEvent.OnDemoClosed -> {
                val autoStart = action.autoStart
                runningSession.hasWatchedDemo = true
                setPaused(false)
                n.pendingDemoVideo.value = null
                n.isExerciseLoading.value = true
                // Reloads the same loaded index rather than the next one, so the exercise whose
                // demo just closed starts.
                n.loadExercise(n.loadedExerciseIndex.value, autoStart)
            }

            is ExecutionEvent.OnResumeClicked -> {
                // The repetition reset runs in its own coroutine, alongside the unpause.
                viewModelScope.launch { initRepetition() }
                setPaused(false)
            }

            is ExecutionEvent.StartTracking -> startTrackingExercise()

            is ExecutionEvent.OpenAnimation -> {
                val id = action.id
                setEffect { GarteZaEffect.MessageShown(id) }
            }

            is ExecutionEvent.CloseAnimation -> {
                val id = action.id
                setEffect { GarteZaEffect.MessageDismissed(id) }
            }

            is ExecutionEvent.OnResume -> {
                // Before the entities load there is nothing to configure. After a background
                // pause, the pause overlay is shown again, and the session manager is reconfigured
                // for the current exercise.
                if (entities.isNotEmpty()) {
                    if (wasPausedInBackground) {
                        setPaused(true)
                    }
                    wasPausedInBackground = false
                    configureSessionManager()
                }
            }

            is ExecutionEvent.OnStop -> {
                // Frame processing stops, and the subscription job is nulled so that
                // OnScreenStarted subscribes again.
                MessageDispatcherProvider.dispatcher().channel.send(MotionCommand.StopFrameProcessing())
                sessionManager.job?.cancel()
                sessionManager.job = null
                progressBarController.stop()
            }

            is ExecutionEvent.OnPause -> {
                // The flag makes the next OnResume reopen the pause overlay.
                wasPausedInBackground = true
                n.pause()
                progressBarController.stop()
                stopExerciseFeedback()
            }

            is ExecutionEvent.OnScreenStarted -> {
                if (entities.isNotEmpty()) {
                    // Subscribes only when no subscription job is held, so repeated starts do not
                    // add subscribers.
                    if (sessionManager.job == null) {
                        sessionManager.job = sessionManager.subscribeToEvents()
                    }
                    // Passing flag true lets this update schedule the next repetition when
                    // tracking is already complete.
                    viewModelScope.launch { updateTrackingState(lastTrackingState, true) }
                }
            }

            is ExecutionEvent.EndCorrectiveDemo -> dismissCorrectiveDemo()

            is ExecutionEvent.OnTapScreen -> {
                // A tap pauses only when no pause, demo or dialog is up and no manual pause is
                // active. isManualPause then blocks tracking updates other than HIDDEN for
                // PAUSE_TIMEOUT (3 s), or until setPaused(false) clears it.
                if (!isPaused() && !isCorrectiveDemoActive() && !isExerciseDemo() &&
                    !state.value.isDialogVisible && !isManualPause
                ) {
                    isManualPause = true
                    updateTrackingState(TrackingState.HIDDEN, false)
                    setEffect { GarteZaEffect.HideFeedback }
                    manualPauseJob?.cancel()
                    manualPauseJob =
                        viewModelScope.launch {
                            delay(PAUSE_TIMEOUT)
                            isManualPause = false
                        }
                    setPaused(true)
                }
            }

            is ExecutionEvent.DemoVideoError -> {
                val errorCode = action.errorCode
                val errorMessage = action.errorMessage
                val exerciseId = getCurrentExerciseEntity().exerciseCode.toString()
                tracker.logEvent(
                    "MA_demo_video_error",
                    mapOf(
                        "exercise_id" to exerciseId,
                        "error_code" to errorCode,
                        "error_message" to errorMessage,
                    )
                )
            }

            else -> Unit
        }
    }

    fun onAutoPause(pauseReason: PauseReason) {
        // While paused or in a demo, the reason is kept for startTrackingExercise instead of
        // pausing again.
        if (isPaused() || isCorrectiveDemoActive() || isExerciseDemo()) {
            pendingPauseReason = pauseReason
            return
        }
        // Exhaustive over the pause reasons, so adding a reason requires a string here.
        val reason = when (pauseReason) {
            PauseReason.Moving -> "moving"
            PauseReason.FacingAwayFromCamera -> "facing_away_from_camera"
            PauseReason.Interacting -> "interacting"
            PauseReason.NonCompliantSkeletonDimensions -> "non_compliant_skeleton_size"
            PauseReason.OutOfScreen -> "out_of_frame"
        }
        val repCount = uiStateHolder.repetitionCount.value
        val exerciseId = getCurrentExerciseEntity().exerciseCode.toString()
        val startedAt = elapsedTimer.startTime
        // Zero when the exercise timer never started. Otherwise, the timer's start time subtracted
        // from the current realtime clock.
        val timeIntoExercise = if (startedAt != null) SystemClock.elapsedRealtime() - startedAt else 0L
        analyticsTracker.logEvent(
            "MA_exercise_autopause_triggered",
            mapOf(
                "reason" to reason,
                "rep_count_at_pause" to repCount,
                "exercise_id" to exerciseId,
                "time_into_exercise_ms" to timeIntoExercise,
            )
        )
        pauseTimer.start()
        updateTrackingState(TrackingState.HIDDEN, false)
        setPaused(true)
        setEffect { GarteZaEffect.HideFeedback }
    }

    @OptIn(ExperimentalTime::class)
    fun showSessionResult() {
        // The summary's arguments fall back to empty strings when there is no CV session.
        val sessionUuid = cvSession?.sessionId ?: ""
        val group = runningSession.group
        val title = cvSession?.name ?: ""
        if (shouldSubmitSessionResult) {
            val resultSessionUuid = cvSession?.sessionId ?: ""
            // Submission needs both the finished flag and a non-empty session id.
            if (resultSessionUuid.isNotEmpty()) {
                val currentTimestamp = System.currentTimeMillis() / 1000L
                val pausedSeconds = totalPausedSeconds
                // Current epoch seconds minus the session's startTime and the paused seconds,
                // clamped at 0. For example, assuming startTime is in the same seconds, a start of
                // 1000, a current time of 1600 and 120 paused seconds give 480.
                val sessionDuration =
                    maxOf(0, (currentTimestamp - runningSession.startTime - pausedSeconds).toInt())
                val accountUuid = appSharedPreferences.accountId
                val programUuid = appSharedPreferences.programUuid
                val sessionResultUuid = runningSession.sessionResultUuid
                val resultGroup = runningSession.group
                val finishedAt = Clock.System.now().toString()
                sessionResultRepository.submitSessionResult(
                    sessionUuid = resultSessionUuid,
                    pauseSeconds = pausedSeconds.toInt(),
                    durationSeconds = sessionDuration,
                    accountUuid = accountUuid,
                    programUuid = programUuid,
                    sessionResultUuid = sessionResultUuid,
                    group = resultGroup,
                    finishedAt = finishedAt,
                )
            }
        }
        // The summary message receives the session id, group and title, and then the literal
        // "true".
        val list = listOf(
            sessionUuid,
            group,
            title,
            true.toString(),
        )
        navigateTo(
            NavCommand.OpenRoute(
                summaryMessageResId = 2131960283,
                summaryMessageArgs = list,
                footPressureResult = SummaryScreen.Result.COMPLETED,
                displayRestOption = true,
            )
        )
    }

    fun playConstraintAudio(index: Int, audioName: String) {
        // Outside pauses and corrective demos, the request is completed only after its audio has
        // played. Otherwise it is completed at once, without audio.
        if (!isPaused() && !isCorrectiveDemoActive()) {
            logger.info("playConstraintAudio: $audioName")
            viewModelScope.launch {
                garteZaAudioManager.playAudio(audioName)
                sessionManager.dispatchFeedback(index)
            }
            return
        }
        sessionManager.dispatchFeedback(index)
    }

    fun loadExerciseResults() {
        val code = getCurrentExerciseEntity().exerciseCode
        val results: ExerciseResults =
            createExerciseResults(SessionManager.repetitionModeFor(ExerciseUtils.Exercise.fromCode(code).id), ArrayList(sessionManager.repetitionResults.filterNotNull()))
        val exercise = runningExercise
        exercise.correctReps = results.correctRepetitions
        exercise.incorrectReps = results.incorrectRepetitions
        exercise.score = results.stars
        val repetitions: List<RepetitionResultData> = results.repetitionResults
        // Appends to the running exercise, so calling this twice for one exercise adds its
        // repetitions twice. States are lowercased with Locale.ROOT, which keeps the result
        // independent of the device locale.
        for (result in repetitions) {
            runningExercise.repetitionResults.add(
                RepetitionResult(
                    result.state.lowercase(Locale.ROOT),
                    result.value,
                    result.order,
                    result.level,
                    result.constraintId,
                )
            )
        }
    }

    fun resetProgressBar() {
        logger.debug("resetProgressBar")
        val n = uiStateHolder
        // Current progress, target progress and step are all zeroed before the segment highlight
        // is changed.
        n.progress.value = 0f
        n.targetProgress.value = 0f
        n.repetitionProgressStep.value = 0
        n.highlightSegment(-1)
    }

    fun configureSessionManager() {
        val code = getCurrentExerciseEntity().exerciseCode
        val message = "Configuring SessionManager for exercise code: $code"
        logger.debug(message)
        refreshCurrentExerciseContext()
        val mappings = getCurrentMappings()
        // Each constraint becomes feedback whose text is resolved through the string provider. No
        // mappings gives an empty list.
        val constraints = (mappings?.constraints ?: emptyList()).map {
            ConstraintFeedback(it.code, it.descriptionCopy, stringProvider.getString(it.textCopy), it.correctiveVideo, it.correctiveAudio)
        }
        val setCount = getCurrentExerciseEntity().reps
        // The exercise ends when the member has done its prescribed repetitions.
        targetRepCount = setCount
        uiStateHolder.targetRepetitions.value = setCount
        // The engine receives the code, the repetition count and the constraints. The last list is
        // always empty here.
        MessageDispatcherProvider.dispatcher().channel.send(MotionCommand.ConfigureExercise(code, setCount, constraints, emptyList()))
        val isFraming = ExerciseUtils.Exercise.fromCode(code).name.contains("FRAMING")
        // A new feedback manager is made per exercise, in framing mode when the exercise name
        // contains "FRAMING".
        sessionManager.feedbackManager = ExerciseFeedbackManager(isFraming, sessionManager)
        val type = SessionManager.repetitionModeFor(ExerciseUtils.Exercise.fromCode(code).id)
        machineType = type
        // Repetition modes 2, 3 and 5 use 1 segment, mode 4 uses 4, and every other mode uses 5.
        val segmentCount = when (type) {
            2, 3, 5 -> 1
            4 -> 4
            else -> 5
        }
        // Integer division: 5 segments give a step of 20, 4 give 25 and 1 gives 100.
        val progressStep = 100 / segmentCount
        uiStateHolder.repetitionProgressStep.value = progressStep
        uiStateHolder.machineType.value = type
    }

    fun startOrientationCheck() {
        orientationCheckJob?.cancel()
        val requiredSide = side
        val requiredOrientation = orientationSide
        // Without both a side and an orientation side, no check is scheduled, and any earlier
        // check stays cancelled.
        if (requiredSide == null || requiredOrientation == null) return
        orientationCheckJob =
            viewModelScope.launch {
                delay(PAUSE_TIMEOUT)
                // After 3 s, a mismatch plays the audio named by the orientation side. For
                // example, side "left" with orientation "right" plays "right". Matching values,
                // compared ignoring case, play nothing.
                if (!requiredSide.equals(requiredOrientation, ignoreCase = true)) {
                    garteZaAudioManager.playAudio(requiredOrientation)
                }
            }
    }

    fun showCorrectiveDemo(constraintId: String?) {
        val mappings = getCurrentMappings()
        val constraint =
            mappings?.constraints?.firstOrNull {
                it.code == constraintId
            }
        // A missing constraint returns without clearing isCorrectiveDemoPending. The two
        // empty-video and empty-path cases below both clear it.
        if (constraint == null) {
            logger.warn("No constraint found for constraintId=$constraintId")
            return
        }
        val videoName = constraint.correctiveVideo
        if (videoName.isEmpty()) {
            logger.warn("No corrective video available for constraintId=$constraintId")
            isCorrectiveDemoPending = false
            return
        }
        val resolvedPath =
            exerciseAssetsManager.findLocalPath(videoName, AssetType.VIDEO.value)
        if (resolvedPath.isNullOrEmpty()) {
            logger.warn("Corrective video path not found for constraintId=$constraintId")
        }

        // A null or empty path stops the demo.
        if (resolvedPath.isNullOrEmpty()) {
            isCorrectiveDemoPending = false
            return
        }
        val rawDuration =
            mediaHelper.getVideoDurationMs(resolvedPath)
        val minDuration = 5000L
        // The demo lasts at least 5 s. For example, a 3200 ms video runs 5000 ms, while an 8000 ms
        // video runs 8000 ms.
        val duration = if (rawDuration < minDuration) minDuration else rawDuration
        correctiveDemoJob?.cancel()
        correctiveDemoJob =
            viewModelScope.launch {
                delay(duration)
                // When the timer runs out, the demo is dismissed and tracking restarts.
                dismissCorrectiveDemo()
            }
        val audioName = constraint.correctiveAudio
        if (audioName.isNotEmpty()) {
            viewModelScope.launch {
                garteZaAudioManager.playAudio(audioName)
            }
        }
        val n = uiStateHolder
        // The previous state is saved only when entering the demo, so a second demo does not
        // overwrite it with CORRECTIVE_DEMO.
        if (n.sessionState.value != SessionState.CORRECTIVE_DEMO) {
            val value = n.sessionState.value
            n.previousSessionState = value
        }
        n.correctiveVideoPath.value = resolvedPath
        n.sessionState.value = SessionState.CORRECTIVE_DEMO
        n.startCorrectiveTimer(duration)
    }

    fun startTrackingExercise() {
        val code = getCurrentExerciseEntity().exerciseCode
        val message = "Exercise: $code"
        logger.debug(message)
        // Each tracking start restarts the exercise timer and zeroes the correction count.
        elapsedTimer.start()
        correctionCount = 0
        val sessionExercise = getCurrentSessionExercise()
        if (sessionExercise != null) runningExercise = RunningExercise(sessionExercise)
        viewModelScope.launch {
            val storedStart = uiStateHolder.exerciseStartTime.value
            // A start time already stored by the controller is kept. Otherwise the current time in
            // epoch seconds is used.
            val startTime = if (storedStart > 0L) storedStart else TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            // Session index is taken from the go session first, then runningSession.
            val sessionIndex = sessionData?.goSession?.id
                ?: runningSession.sessionIndex
            val exerciseId = getCurrentExerciseEntity().exerciseId
            val ctx = ExerciseFileContext(startTime, runningSession.group, exerciseId, sessionIndex)
            sessionManager.startExercise(ExerciseUtils.Exercise.fromCode(getCurrentExerciseEntity().exerciseCode).id, ctx)
            // A pause reason deferred during a demo or pause is replayed only after the exercise
            // has started, and then cleared.
            val reason = pendingPauseReason
            if (reason != null) {
                onAutoPause(reason)
                pendingPauseReason = null
            }
        }
    }

    fun stopExerciseFeedback() {
        // The feedback manager is stopped, then its listener adapter is removed from the exercise
        // manager's map and from the state machine's listeners. Each step is skipped when its
        // object is null.
        sessionManager.feedbackManager.stop()
        val exerciseManager: ExerciseManager? = Algorithms.LIB.getInstance().exerciseManager
        if (exerciseManager != null) {
            val adapter: StateMachineListenerAdapter? =
                exerciseManager.listenerAdapters.remove(sessionManager.feedbackManager)
            if (adapter != null) {
                val stateMachine: StateMachine? = exerciseManager.stateMachine
                if (stateMachine != null) {
                    val execution: StateMachineExecution = stateMachine.execution
                    val listeners = execution.listeners
                    if (listeners.contains(adapter)) {
                        listeners.remove(adapter)
                    }
                }
            }
        }
        MessageDispatcherProvider.dispatcher().channel.send(MotionCommand.StopExercise())
        // Clearing the context makes the next refresh reconfigure the constraint mapper even when
        // the index is unchanged.
        currentExerciseContext = null
    }

    fun saveExerciseResult() {
        // The index is captured before launching, so a later index change cannot redirect the
        // save.
        val index = uiStateHolder.currentExerciseIndex.value
        viewModelScope.launch {
            runningSession.addExerciseResult(index, runningExercise)
        }
    }

    fun loadNextExercise() {
        val n = uiStateHolder
        n.isExerciseLoading.value = true
        // loadExercise returns false past the last exercise. That is the only path here that marks
        // the session finished.
        val loaded = n.loadExercise(n.loadedExerciseIndex.value + 1, true)
        // Past the last exercise the session is finished.
        if (!loaded) {
            n.sessionFinished.value = true
            return
        }
        // Each exercise configures the motion engine as it comes (its code, repetitions and constraints).
        configureSessionManager()
        val setup = buildVisionModelSetup(cameraView.getFrameContext())
        val manager = sessionManager
        val inferenceManager = manager.inferenceManager
        // The initialized flag is read under the inference manager's lock. A running engine only
        // swaps its model setup, while a stopped one is started with the session manager and the
        // setup.
        val modelCreated = synchronized(inferenceManager.lock) {
            inferenceManager.isInitialized
        }
        if (modelCreated) {
            Log.v(InferenceManager.TAG, "setModelSetup")
            inferenceManager.prepareEngine(setup)
        } else {
            inferenceManager.start(manager, setup)
        }
    }

    fun setPaused(value: Boolean) {
        updateState { copy(showPause = value) }
        val tracker = analyticsTracker
        val n = uiStateHolder
        if (value) {
            // Epoch seconds at which the pause opened. A resume without a recorded start adds
            // nothing.
            pauseStartedAt = System.currentTimeMillis() / 1000L
            tracker.logScreenEvent("MA_pause_open", n.screenName())
            n.pause()
        } else {
            if (pauseStartedAt > 0L) {
                // For example, a pause opened at 1000 and resumed at 1030 adds 30 seconds and
                // resets the start to 0.
                totalPausedSeconds = System.currentTimeMillis() / 1000L - pauseStartedAt + totalPausedSeconds
                pauseStartedAt = 0L
            }
            // Resuming ends any manual pause and its timeout, so tracking updates are no longer
            // blocked.
            isManualPause = false
            manualPauseJob?.cancel()
            tracker.logScreenEvent("MA_pause_resume_clicked", n.screenName())
            n.resume()
        }
    }

    fun updateTrackingState(trackingState: TrackingState?, flag: Boolean = true) {
        // Nothing to do until a tracking state is available
        trackingState ?: return

        logger.trace("Current tracking state and repetition: ${trackingState.name} ${uiStateHolder.currentRepetition.value}")

        // HIDDEN is never stored, so a later restore shows the last visible state.
        if (trackingState != TrackingState.HIDDEN) lastTrackingState = trackingState
        // The state is shown when auto pause is off or the state is HIDDEN, and a manual pause
        // blocks every state except HIDDEN. NOT_OK and TARGET_NOT_ACHIEVED set the UI flag to
        // true. Other states clear the feedback messages, and when the flag parameter is true they
        // first set the UI flag to false.
        if ((sessionManager.autoPauseState == AutoPauseProcessor.State.OFF || trackingState == TrackingState.HIDDEN) &&
            (!isManualPause || trackingState == TrackingState.HIDDEN)
        ) {
            if (trackingState != TrackingState.NOT_OK && trackingState != TrackingState.TARGET_NOT_ACHIEVED) {
                if (flag) {
                    updateState { copy(flag = false) }
                }
                updateState { copy(feedbackMessages = emptySet(), trackingState = trackingState) }
            } else {
                updateState { copy(trackingState = trackingState, flag = true) }
            }
            if (!isCorrectiveDemoActive()) {
                updateState { copy(trackingState = trackingState) }
            }
        }
        // The next repetition is scheduled only when the flag parameter is true, tracking is
        // complete and the target has not been reached. For example, repetition 3 of 5 continues,
        // while 5 of 5 does not.
        if (flag && trackingState.trackingComplete && uiStateHolder.currentRepetition.value < uiStateHolder.targetReps.value) {
            logger.debug("Tracking complete. Not in rest: ${uiStateHolder.currentRepetition.value} < ${uiStateHolder.targetReps.value}")
            correctMovementJob?.takeIf { it.isActive }?.cancel()
            correctMovementJob = viewModelScope.launch {
                goToNextRepetition(1.2f)
            }
        }
    }

    override fun onCleared() {
        // Inference stops first. Then the demo timer, the progress bar and the feedback wiring are
        // torn down, before the player, timers and audio resources are released.
        sessionManager.stopRunningCVInferences()
        correctiveDemoJob?.cancel()
        progressBarController.stop()
        stopExerciseFeedback()
        val n = uiStateHolder
        val callbacks = n.playerCallbacks
        callbacks?.onPrepared = null
        callbacks?.onCompletion = null
        n.playerCallbacks = null
        val demoPlayback = n.demoPlayback
        demoPlayback.isRunning = false
        demoPlayback.isRunningFlow.value = false
        resetTimer(0L, demoPlayback.timer, null)
        demoPlayback.elapsedMs = 0L
        // The sound pool's load listener is detached before release. Nulling the pool keeps later
        // code from reusing the released pool.
        n.audioSession.release(null)
        val soundManager = garteZaAudioManager.soundManager
        val soundPool: SoundPool? = soundManager.soundPool
        if (soundPool != null) {
            soundPool.setOnLoadCompleteListener(null)
            soundPool.release()
        }
        soundManager.soundPool = null
        soundManager.mediaPlayer.release()
        // Clearing the holder's session data drops the camera session for the next screen.
        cvSessionDataHolder.sessionData = null
        super.onCleared()
    }

    init {
        viewModelScope.launch {
            uiStateHolder.currentExerciseIndex.collect { exerciseIndex ->
                uiStateHolder.currentExerciseFlagged.value =
                    cvSession?.normalExercises?.exercises?.getOrNull(exerciseIndex)?.exerciseResults?.hasWarnings ?: false
            }
        }
        viewModelScope.launch {
            uiStateHolder.exerciseFinished.collect { finished ->
                if (finished) {
                    // endOfExercise runs before finishExercise, so the error counters and the
                    // private index update before the results are read.
                    endOfExercise()
                    finishExercise()
                }
            }
        }
        viewModelScope.launch {
            uiStateHolder.sessionFinished.collect { finished ->
                if (finished) {
                    // After the completion analytics, the UI marks all exercises done, submission
                    // is enabled and the summary opens with a result submitted.
                    sessionCompleteFlagStatus = true
                    analyticsTracker.logEvent(
                        "MA_session_completed",
                        mapOf(
                            "total_exercises" to exerciseEntities.size,
                            "exercises_completed" to exerciseEntities.size,
                            "total_session_duration_ms" to sessionTimer.elapsedMs(),
                        ),
                    )
                    finishSession()
                    // A finished session's result is sent, then its summary opens.
                    shouldSubmitSessionResult = true
                    showSessionResult()
                }
            }
        }
        viewModelScope.launch {
            // The controller's session state is mirrored into the UI state.
            uiStateHolder.sessionState.collect { state ->
                updateState {
                    copy(sessionState = state)
                }
            }
        }
    }

    private fun observeVisualizerState() {
        viewModelScope.launch {
            // Forwards each skeleton frame from the overlay into the UI state.
            overlayController.skeletonFlow.collect { newState ->
                updateState {
                    copy(skeletonData = newState)
                }
            }
        }
    }

    /**
     * Plays the constraint audio of an exercise. The finish callback is ignored when the session
     * has already moved on to another exercise (see [endOfExercise]).
     */
    private fun playConstraintAudio(exerciseName: String, exerciseIndex: Int) {
        viewModelScope.launch {
            garteZaAudioManager.playAudio(exerciseName)
            // The comparison uses the private exercise counter, which endOfExercise increments.
            if (exerciseIndex == currentExerciseIndex) {
                uiStateHolder.onConstraintAudioFinished(exerciseName)
            }
        }
    }

    private fun startAnimationsForRep(firstAnimation: String, secondAnimation: String) {
        viewModelScope.launch {
            // The animations appear after 250 ms, unless animations are disabled.
            delay(250)
            if (!animationsDisabled) {
                dispatch { AnimationAction.Show(firstAnimation, secondAnimation) }
            }
        }
    }

    fun syncExerciseResultData(exerciseIndex: Int) {
        viewModelScope.launch {
            // The entity id is read inside the coroutine, so the index must still be in range when
            // it runs.
            val exerciseId = exerciseEntities[exerciseIndex].exerciseId
            viewModelScope.launch {
                saveSessionResults(exerciseId)
            }
        }
    }

    fun loadSessionDetails() {
        viewModelScope.launch {
            // The details open after a 500 ms delay.
            delay(500)
            uiStateHolder.showSessionDetails()
        }
    }

    fun closeSessionDetails() {
        viewModelScope.launch {
            // Emitting suspends until the close-request flow accepts the value.
            sessionDetailsEvents.closeRequests.emit(Unit)
        }
    }

    fun onCorrectRepetition() {
        viewModelScope.launch {
            analyticsTracker.trackAction("correct_movement")
        }
    }

    private fun clearAnimations() {
        viewModelScope.launch {
            dispatch { AnimationAction.Hide }
            // Wait for the hide animation before clearing the feedback list
            delay(250)
            updateState {
                copy(feedbackList = emptyList())
            }
        }
    }

    private fun nextRepetition() {
        // The controller moves to the next repetition, then its possible answer is reset.
        uiStateHolder.nextRepetition()
        uiStateHolder.resetPossibleAnswer()
    }

    private fun randomizeRepetition() {
        // Randomize repetition within 10% range
        uiStateHolder.randomizeRepetition(probability = 10)
    }

    private fun markExerciseSuccessful() {
        // Only the last stored exercise result is marked. Nothing happens when there are no
        // results.
        runningSession.exerciseResults.lastOrNull()?.successful = true
    }

    private fun setProgress(progress: Float) {
        updateState {
            copy(progressValue = progress)
        }
    }

    private fun finishSession() {
        updateState {
            copy(allExercisesCompleted = true)
        }
    }

    private suspend fun endOfExercise() {
        logger.debug("endOfExercise called for exercise number $currentExerciseIndex")

        // Update the exercises repetition
        uiStateHolder.updateErrorCounters()

        currentExerciseIndex++
        clearAnimations()
        uiStateHolder.resetValues()
    }

    // What the session manager asks of the view model about the repetition being tracked.

    var startCueJob: Job? = null
    /**
     * Job handles for the start cue and the wrong-direction and wrong-limb cues.
     */
    var wrongDirectionJob: Job? = null
    var wrongLimbJob: Job? = null

    /** The feedback request of the start cue being played, completed when the cue ends. */
    private var startCueRequestId: Int? = null

    /**
     * handleInvalidRepetition resets hadWrongMovement. runCorrectiveDemo looks up
     * pendingCorrectiveConstraintId.
     */
    var hadWrongMovement = false
    var wrongMovementCount = 0
    var wrongLimbDetected = false
    var correctiveDemoScheduled = false
    var pendingCorrectiveConstraintId: String? = null
    val holdTimer = Stopwatch()

    /** The screen's one-off events: animations to show, tracking and wrong-direction cues. */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    /**
     * With no replay and room for 16 buffered items, tryEmit drops a value when nobody is
     * collecting or when 16 values are already pending.
     */
    val effects = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /**
     * Read-only aliases for the UI state and the execution controller.
     */
    val uiState get() = state
    val sessionState: ExerciseExecutionController get() = uiStateHolder

    fun sendEvent(event: Any) {
        events.tryEmit(event)
    }

    fun setEffect(effect: () -> GarteZaEffect) {
        effects.tryEmit(effect())
    }

    /** Shows or hides the repetition's animations. */
    fun dispatch(action: () -> AnimationAction) {
        // Show stores the action's two animation names in order. Hide empties the list.
        when (val animation = action()) {
            is AnimationAction.Show -> updateState { copy(shownAnimations = listOf(animation.first, animation.second)) }
            AnimationAction.Hide -> updateState { copy(shownAnimations = emptyList()) }
        }
    }

    fun currentExerciseDetails(): ExerciseMappings? = getCurrentSessionExercise()?.exerciseMappings

    /** The start cue of the feedback request [requestId] is about to play [audio]. */
    fun announceStartCue(requestId: Int, audio: String) {
        // Only the latest request id is kept. A second announcement before the cue plays replaces
        // the first.
        startCueRequestId = requestId
        logger.debug("announceStartCue: $audio for request $requestId")
    }

    /** Shows the cue's start text, plays its audio and completes its feedback request. */
    suspend fun playStartCue(cue: Direction) {
        uiStateHolder.warning.value = cue.copyStartMovement
        garteZaAudioManager.playAudio(cue.audioStart)
        // The stored request is completed after the audio ends and then cleared, so a second call
        // does not complete it again.
        startCueRequestId?.let { sessionManager.dispatchFeedback(it) }
        startCueRequestId = null
    }

    suspend fun playWrongDirection(requestId: Int) {
        garteZaAudioManager.playAudio(WRONG_DIRECTION_AUDIO)
        logger.debug("finished playConstraintAudio: Wrong Direction")
        // The request is completed only after the wrong-direction audio has finished.
        sessionManager.dispatchFeedback(requestId)
    }

    suspend fun playWrongLimb(requestId: Int) {
        garteZaAudioManager.playAudio(WRONG_LIMB_AUDIO)
        logger.debug("finished playConstraintAudio: Wrong Limb")
        // As with a wrong direction, the request is completed once the audio ends.
        sessionManager.dispatchFeedback(requestId)
    }

    /** Shows the constraint's message and plays its audio, then completes the request. */
    fun playFeedback(feedback: Constraint, requestId: Int) {
        // Replaces any earlier messages with this constraint's single text.
        updateState { copy(feedbackMessages = setOf(feedback.textCopy)) }
        playConstraintAudio(requestId, feedback.audioId)
    }

    /** The initial-position guidance: its message shows as the screen's warning. */
    fun playInitialFeedback(feedback: Constraint, requestId: Int) {
        // Shown as the warning rather than in the feedback messages.
        uiStateHolder.warning.value = feedback.textCopy
        playConstraintAudio(requestId, feedback.audioId)
    }

    /** A hold started: the hold timer runs from now. */
    suspend fun onStartHoldWait() {
        // Restarts the hold timer at each hold.
        holdTimer.start()
    }

    suspend fun onStartHoldAnimation() {
        updateState { copy(holdStarted = true) }
    }

    suspend fun onStartHoldClear() {
        updateState { copy(feedbackMessages = emptySet()) }
    }

    fun clearVisualCues() {
        updateState { copy(animationUiStates = emptyList(), highlightedLandmarks = emptySet()) }
    }

    /** The screen's effect on a correct repetition: the star sound. */
    suspend fun onCorrectRepetitionEffect() {
        onCorrectRepetition()
        // The analytics action is launched first, then the correct-repetition sound plays.
        garteZaAudioManager.playAudio(CORRECT_REPETITION_AUDIO)
    }

    /** The repetition goes on: the member's warning and messages are cleared. */
    fun resumeRepetition() {
        // The warning is cleared and the repetition is marked not done.
        uiStateHolder.warning.value = null
        isRepetitionDone = false
    }

    /** Tracking shows again as it was before it was interrupted. */
    fun resumeTracking() {
        updateTrackingState(lastTrackingState, false)
    }

    /** A repetition the engine rejected is set up again. */
    fun handleInvalidRepetition() {
        hadWrongMovement = false
        // A zero delay sets the repetition up again immediately.
        goToNextRepetition(0f)
    }

    /** Plays the corrective audio of the wrong movement that scheduled the demo. */
    suspend fun runCorrectiveDemo() {
        // Plays nothing when no constraint matches the pending id or when the constraint has no
        // corrective audio.
        val constraint = getCurrentMappings()?.constraints?.firstOrNull { it.code == pendingCorrectiveConstraintId }
        if (constraint != null && constraint.correctiveAudio.isNotEmpty()) {
            garteZaAudioManager.playAudio(constraint.correctiveAudio)
        }
    }

    companion object {
        val SPECIAL_EXERCISE_CODES: List<Int> =
            listOf(10007, 10008, 10009, 18054, 18055, 180546, 10013, 10014, 10015, 10016, 10017, 10018)
        /**
         * Three seconds, used as both the manual-pause timeout and the orientation-check delay.
         */
        val PAUSE_TIMEOUT: Duration = 3.toDuration(DurationUnit.SECONDS)

        /** The session's audio cues for a wrong direction, a wrong limb and a correct repetition. */
        const val WRONG_DIRECTION_AUDIO = "gen_103"
        const val WRONG_LIMB_AUDIO = "gen_839"
        const val CORRECT_REPETITION_AUDIO = "star_added"
    }

    /**
     * The starting UI state before any update.
     */
    override fun initialState() = GarteZaUiState()
}
