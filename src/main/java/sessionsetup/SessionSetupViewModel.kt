/*
 * Runs the setup steps that come before a camera exercise session: phone placement by tilt, a
 * timed step-back, then body framing, and finally navigation into the session route. The init
 * blocks read the exercise at exerciseIndex from CvSessionDataHolder to fix side, position and
 * session type, and every later step branches on these three values. startPlacementStep registers
 * the accelerometer so onAngleChanged can turn smoothed angles into inclination and hold progress.
 * goToStepBackStep then runs timed stages and calls startFraming, which starts the scanner and
 * camera inference through startExercise. Camera callbacks feed the vision processor, and
 * onFeedback turns feedback IDs into tracking state and audio clips until finishFraming navigates
 * on.
 */
package sessionsetup

import com.talratix.guarda.R
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import asset.ExerciseAssetsManager
import audio.playAndAwait
import base.BaseViewModel
import com.talratix.guarda.cv.session.ui.components.FramingOverlay
import com.talratix.guarda.cv.session.ui.components.FramingProgressListener
import com.talratix.guarda.cv.session.ui.components.FramingScanner
import com.talratix.guarda.cv.session.ui.components.FramingScannerListener
import com.talratix.guarda.cv.session.ui.deviceplacement.FramingType
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage
import com.talratix.sessionmanager.DeviceOrientationListener
import com.talratix.sessionmanager.UIRotation
import com.talratix.sessionmanager.camera.CameraView
import com.talratix.sessionmanager.content.FramingContent
import com.talratix.sessionmanager.inference.ICVInferenceManager
import com.talratix.sessionmanager.inference.InferenceManager
import com.talratix.sessionmanager.inference.TrackingState
import com.talratix.sessionmanager.sensors.AccelerometerSensor
import cvsession.CvSessionDataHolder
import filter.MovingAverage
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogManager
import app.audio2.AudioPlayer
import messages.FramingMessage
import navigation.NavigationEvent
import navigation.navigateTo
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.autopause.AutoPauseConfiguration
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.body.data.Position
import pt.pelranor.algorithmsvision.body.data.Setup
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils
import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManager
import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManagerInterface
import pt.pelranor.algorithmsvision.exercise.parameters.SessionType
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters
import pt.pelranor.algorithmsvision.vision.FramingListener
import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.StateMachineListenerFramingAdapter
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import routes.CvSessionRoute
import routes.SessionArgs
import app.navigation9.SessionSetupRoute
import timer.Stopwatch
import timing.TimerFactory

/**
 * Implements the orientation, inference, framing, scanner and feedback interfaces so that sensor,
 * camera and algorithm callbacks all come back to this one object, which updates the shared UI
 * state.
 */
class SessionSetupViewModel(
    private val accelerometerSensor: AccelerometerSensor,
    private val analytics: AnalyticsTracker,
    private val dataUploader: AudioPlayer,
    private val exerciseAssetsManager: ExerciseAssetsManager,
    private val cvSessionDataHolder: CvSessionDataHolder,
    private val timerFactory: TimerFactory,
    private val context: Context,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SessionSetupState>(),
    DeviceOrientationListener,
    ICVInferenceManager,
    FramingListener,
    FramingScannerListener,
    ExerciseFeedbackManagerInterface {

    private val webLogger = LogManager.getObveRaLogger("SessionSetupViewModel")

    /**
     * Route arguments are decoded with SessionArgs.typeMap; exerciseIndex, sessionKey and
     * completedExercises come from here and are passed on again in finishFraming.
     */
    private val savedArgs: SessionSetupRoute = savedStateHandle.toRoute<SessionSetupRoute>(SessionArgs.typeMap)
    private val cameraView: CameraView = cvSessionDataHolder.cameraView
    private val sessionInfo = cvSessionDataHolder.sessionData?.sessionInfo
    private val sessionModel = cvSessionDataHolder.sessionData?.session
    private val exerciseSetups = cvSessionDataHolder.sessionData?.exercises
    /**
     * The route's key wins; the holder's session data is only the fallback, and the value stays
     * null when neither has one.
     */
    private val sessionKey: String? = savedArgs.args.sessionKey ?: cvSessionDataHolder.sessionData?.sessionKey

    private val hasSessionInfo: Boolean = sessionInfo != null

    /**
     * Smooths raw angle readings in onAngleChanged, so a single noisy sample does not restart the
     * steady-hold timer.
     */
    val angleSmoother = MovingAverage(capacity = 16)

    /**
     * Long.MAX_VALUE means no hold has started yet; the next onAngleChanged call replaces it with
     * the current time.
     */
    private var stableSinceMillis: Long = Long.MAX_VALUE
    /**
     * Lets holdCount count each new hold once; it is set false when progress first rises above
     * zero and set true again when progress falls back to zero.
     */
    private var holdArmed: Boolean = true
    private val framingMessages = ArrayList<FramingMessage>()
    private val exerciseIndex: Int = savedArgs.args.exerciseIndex
    private val executionSide: ExecutionSide
    private val position: Position
    private val sessionType: SessionType

    /**
     * Fraction of the two-second steady hold reached, from 0 to 1; at zero, onAngleChanged uses
     * the stricter threshold to start a hold.
     */
    private var alignmentProgress: Float = 0f
    private var paused: Boolean = false
    private var holdCount: Int = 0
    private var lastFeedbackCount: Int = 0
    private var scanAttemptCount: Int = 0
    private var feedbackCount: Int = 0
    /**
     * Set in startFraming; onFeedback reports how long after this moment each feedback arrives.
     */
    private var framingStartMillis: Long = 0L

    /**
     * framingJob holds the scanner coroutine; stepBackJob holds the timed step-back sequence so
     * later calls can cancel it.
     */
    private var framingJob: Job? = null
    private var guidanceJob: Job? = null
    private var placementJob: Job? = null
    private var stepBackJob: Job? = null

    private var inferenceManager: InferenceManager? = null

    /**
     * The first init block must run before the second, because the second reads sessionType and
     * position. The id falls back to -1 when any link in the null chain is missing. An id of -1
     * skips the lookup. runCatching turns a failing fromId into null.
     */
    init {
        val exerciseId = exerciseSetups?.get(exerciseIndex)?.exercise?.id ?: -1
        val exerciseWithSide = if (exerciseId != -1) {
            runCatching { ExerciseUtils.Exercise.fromId(exerciseId) }.getOrNull()
        } else {
            null
        }
        // Failed lookups fall back to the right side and the upper-body session type; for example,
        // an unknown id gives RIGHT and COMPUTER_VISION_UPPER_BODY.
        executionSide = exerciseWithSide?.side ?: ExecutionSide.RIGHT
        // A missing configuration position is read as the name "standing".
        position = Position.fromName(exerciseSetups?.get(exerciseIndex)?.configuration?.position ?: "standing")
        sessionType = exerciseWithSide?.exercise?.sessionType ?: SessionType.COMPUTER_VISION_UPPER_BODY
    }

    /**
     * Lazy, so the scanner is first built when startFraming sets its framing type; it gets this
     * object as its listener.
     */
    private val framingScanner by lazy { FramingScanner(this) }
    private val framingListenerAdapter = FramingProgressListener()
    private val framingCallback = FramingOverlay()
    /**
     * Lazy, created on the first getExerciseManager call; onCleared calls it, so clearing builds
     * one even if framing never ran.
     */
    private val exerciseManager by lazy { ExerciseManager(context) }
    /**
     * The manager reports back through this object's onFeedback and onRepetitionTipAvailable.
     */
    private val feedbackManager = ExerciseFeedbackManager(true, this)
    /**
     * Wraps the progress listener for the state machine; startExercise adds it to the execution
     * listeners.
     */
    private val framingAdapter = StateMachineListenerFramingAdapter(framingListenerAdapter)

    /**
     * These stopwatches time the inclination, placement and framing steps for the analytics
     * events.
     */
    private val inclinationTimer = Stopwatch(0)
    private val placementTimer = Stopwatch(0)
    private val framingTimer = Stopwatch(0)

    private val createdAtMillis = System.currentTimeMillis()

    /**
     * Runs after the property initializers above, so the lazy managers and stopwatches already
     * exist when placementTimer starts here.
     */
    init {
        analytics.track("MA_device_placement_step")
        placementTimer.start()

        // Lower-body sessions get the full-body placement clip; every other session type gets the
        // upper-body clip.
        val framingContentData = when (sessionType) {
            SessionType.COMPUTER_VISION_LOWER_BODY ->
                FramingContent.FramingContentData(0, arrayOf("full_body_phone_placement"), 5, 0)
            else ->
                FramingContent.FramingContentData(0, arrayOf("upper_body_phone_placement"), 5, 0)
        }
        val instructionId = when (sessionType) {
            SessionType.COMPUTER_VISION_LOWER_BODY -> R.string.toast_registration_instruction_full_body
            else -> R.string.toast_registration_instruction_upper_body
        }
        // The model string fills the instruction string's format argument. For example, a
        // lower-body session with position SITTING shows the full-body instruction formatted with
        // the wheelchair model text. HAND picks its left or right text from executionSide.
        val modelId = when (position) {
            Position.STANDING -> R.string.toast_registration_model_standing
            Position.UPRIGHT -> R.string.toast_registration_model_sitting
            Position.HAND ->
                if (executionSide == ExecutionSide.LEFT) R.string.toast_registration_model_hand_left
                else R.string.toast_registration_model_hand_right
            Position.SITTING -> R.string.toast_registration_model_wheelchair
            Position.LYING -> R.string.toast_registration_model_lying_down
            else -> 2131959015
        }
        showToast { context.getString(instructionId, context.getString(modelId)) }

        // Loads exercise assets on the IO dispatcher without waiting, so the placement audio below
        // starts at once.
        viewModelScope.launch(Dispatchers.IO) { exerciseAssetsManager.load() }

        // Plays the placement clip on entry; nothing runs after it finishes.
        viewModelScope.launch { updateMessageView(framingContentData) {} }
    }

    /**
     * Each clip is awaited before the next starts, so the IDs play one after another in list
     * order.
     */
    private suspend fun sendEachId(ids: List<String>) {
        for (id in ids) {
            dataUploader.playAndAwait(id)
        }
    }

    fun getExerciseManager(): ExerciseManager = exerciseManager

    /**
     * Cancels a pending step-back sequence, so a direct call here does not get a second
     * startFraming later from that timer.
     */
    fun startFraming() {
        stepBackJob?.cancel(null)
        framingTimer.start()
        framingStartMillis = System.currentTimeMillis()
        updateState { copy(stage = SessionSetupStage.FRAMING) }
        analytics.track("MA_framing_step")
        // Only four session type and position pairs get a specific framing type. For example,
        // UPPER_BODY with HAND gives FRAMING_HAND, while UPPER_BODY with STANDING gives
        // FRAMING_TYPE_ND, and that type makes startExercise skip the scanner.
        val framingType = when (sessionType to position) {
            SessionType.COMPUTER_VISION_UPPER_BODY to Position.UPRIGHT -> FramingType.FRAMING_UPRIGHT
            SessionType.COMPUTER_VISION_UPPER_BODY to Position.HAND -> FramingType.FRAMING_HAND
            SessionType.COMPUTER_VISION_LOWER_BODY to Position.SITTING -> FramingType.FRAMING_SITTING
            SessionType.COMPUTER_VISION_LOWER_BODY to Position.STANDING -> FramingType.FRAMING_STANDING
            else -> FramingType.FRAMING_TYPE_ND
        }
        // Both copies are set before startExercise, which reads framingType from state to decide
        // whether to start the scanner.
        framingScanner.framingType = framingType
        updateState { copy(framingType = framingType) }
        startExercise()
    }

    /**
     * Resets the hold tracking so progress from an earlier placement attempt does not carry over;
     * the sensor is registered last, after the stage becomes PLACEMENT, because onAngleChanged
     * ignores every other stage.
     */
    fun startPlacementStep() {
        holdArmed = true
        stableSinceMillis = Long.MAX_VALUE
        alignmentProgress = 0f
        analytics.track("MA_device_placement_video_completed")
        analytics.track("MA_inclination_started")
        inclinationTimer.start()
        updateState { copy(stage = SessionSetupStage.PLACEMENT) }
        accelerometerSensor.register(this)
    }

    /**
     * Stops placement input, then after 3000 ms shows the finishing stage and after another 1500
     * ms starts framing, 4.5 s in all. Any earlier sequence is cancelled first, so repeated calls
     * restart the countdown instead of stacking it.
     */
    fun goToStepBackStep(resetTimer: Boolean) {
        placementJob?.cancel(null)
        accelerometerSensor.unregister(this)
        updateState { copy(stage = SessionSetupStage.STEP_BACK, stepBackResetTimer = resetTimer) }
        stepBackJob?.cancel(null)
        stepBackJob = viewModelScope.launch {
            delay(3000L)
            updateState { copy(stage = SessionSetupStage.STEP_BACK_FINISHING) }
            delay(1500L)
            startFraming()
        }
    }

    /**
     * Stops the exercise manager, turns camera blur on only if it is off, and navigates to the
     * session route. The session id prefers the session model's id over the session info id.
     */
    fun finishFraming() {
        getExerciseManager().stop()
        if (!cvSessionDataHolder.isCameraBlurEnabled.value) {
            webLogger.debug("Framing complete, enabling camera blur")
            cvSessionDataHolder.isCameraBlurEnabled.value = true
        }
        val sessionId = sessionModel?.sessionId ?: sessionInfo?.id?.toString()
        val args = SessionArgs(exerciseIndex, 16, sessionId, sessionKey, savedArgs.args.completedExercises)
        sendEvent(navigateTo(CvSessionRoute(args)))
    }

    /**
     * Only the FRAMING stage reports a framing exit; any other stage is reported as a placement
     * exit, with placementTimer's time and the state's exit sub-step. isClosing is set before the
     * back event is sent.
     */
    fun exitSetup() {
        if (state.value.stage == SessionSetupStage.FRAMING) {
            analytics.track(
                "MA_framing_exited",
                mapOf(
                    "time_in_step_ms" to framingTimer.elapsedMillis(),
                    "feedback_count" to feedbackCount
                )
            )
        } else {
            val exitSubStep = state.value.exitSubStep
            val timeInStep = placementTimer.elapsedMillis()
            analytics.track(
                "MA_device_placement_exited",
                mapOf(
                    "exit_sub_step" to exitSubStep,
                    "time_in_step_ms" to timeInStep
                )
            )
        }
        updateState { copy(isClosing = true) }
        sendEvent(NavigationEvent.Back)
    }

    /**
     * When paused is set, this resumes a paused manager with the default auto-pause settings.
     * Otherwise it selects the vision setup: FULL_BODY for every position but HAND, and LEFT_HAND
     * or RIGHT_HAND by side for HAND. It then starts the scanner if the framing type is known and
     * starts camera inference, passing this object as its callback. Both paths then start the
     * feedback manager.
     */
    fun startExercise() {
        if (paused) {
            if (getExerciseManager().isPaused) {
                getExerciseManager().setAutoPauseConfiguration(AutoPauseConfiguration.DEFAULT)
                getExerciseManager().resume()
            }
        } else {
            if (position != Position.HAND) {
                Algorithms.LIB.getInstance().visionProcessor.setSetup(Setup.FULL_BODY.code)
            } else if (executionSide == ExecutionSide.LEFT) {
                Algorithms.LIB.getInstance().visionProcessor.setSetup(Setup.LEFT_HAND.code)
            } else {
                Algorithms.LIB.getInstance().visionProcessor.setSetup(Setup.RIGHT_HAND.code)
            }
            paused = false
            updateState { copy(trackingState = TrackingState.OK) }
            if (state.value.framingType != FramingType.FRAMING_TYPE_ND) {
                framingJob = viewModelScope.launch { framingScanner.start() }
            }
            viewModelScope.launch { cameraView.startInference(this@SessionSetupViewModel) }
        }
        webLogger.debug("startExerciseFeedback")
        feedbackManager.start()
        getExerciseManager().setFeedbackManager(feedbackManager)
        // Registers the framing adapter on the state machine only once
        val stateMachine = getExerciseManager().stateMachine
        // The contains check keeps the adapter from being added twice when startExercise runs
        // again; when there is no state machine, the adapter is not registered.
        if (stateMachine != null) {
            val listeners = stateMachine.execution.listeners
            if (!listeners.contains(framingAdapter)) {
                listeners.add(framingAdapter)
            }
        }
    }

    /**
     * Stops the current audio first, so a new message cuts off the one playing. onFinished runs
     * only after every clip has played, or right away in the coroutine when the list is empty.
     */
    fun updateMessageView(data: FramingContent.FramingContentData, onFinished: () -> Unit) {
        dataUploader.stop()
        updateState { copy(isLyingPosition = position == Position.LYING) }
        viewModelScope.launch {
            val audioIds = data.audioIds
            if (audioIds.isNotEmpty()) {
                sendEachId(audioIds.toList())
            }
            onFinished()
        }
    }

    override fun onWrongLimb(value: Int) {}

    /**
     * Reports a completed body scan using the current attempt number without raising it, so the
     * number matches the start event that onFinished sent. The framing type goes out as a
     * lowercase enum name, such as "framing_hand".
     */
    override fun onTick(durationMillis: Long) {
        val attempt = scanAttemptCount
        val framingType = state.value.framingType.name.lowercase()
        analytics.track(
            "MA_body_scan_completed",
            mapOf(
                "total_scan_duration_ms" to durationMillis,
                "scan_attempt_number" to attempt,
                "framing_type" to framingType
            )
        )
    }

    override fun onStartCue(seconds: Int) {}

    override fun onWrongDirection(value: Int) {}

    override fun onVisualCue(cueType: VisualCueParameters?, message: String?) {}

    override fun onRotationSettled(rotation: UIRotation) {}

    /**
     * Raises the attempt count before it is reported, so the first scan is attempt 1.
     */
    override fun onFinished() {
        val attempt = ++scanAttemptCount
        val framingType = state.value.framingType.name.lowercase()
        analytics.track(
            "MA_body_scan_started",
            mapOf(
                "scan_attempt_number" to attempt,
                "framing_type" to framingType
            )
        )
    }

    /**
     * Readings outside the PLACEMENT stage are ignored. The target is 15° for upper body and 18°
     * for every other session type.
     */
    override fun onAngleChanged(degrees: Float) {
        if (state.value.stage != SessionSetupStage.PLACEMENT) {
            return
        }
        val targetAngle = if (sessionType == SessionType.COMPUTER_VISION_UPPER_BODY) 15.0 else 18.0
        angleSmoother.add(degrees)
        // Deviation from the target angle, normalised to [-1, 1]
        val tilt = ((angleSmoother.average() - targetAngle) * 3.0 / 90.0f).coerceIn(-1.0, 1.0)
        val now = System.currentTimeMillis()
        val deviation = abs(tilt)
        // A hold starts only within 0.067 of the target, about 2°, and once started it survives
        // deviations up to 0.1, which is 3°. For example, an upper-body average of 18° gives 3 × 3
        // / 90 = 0.1, which keeps a running hold but cannot start a new one.
        if (stableSinceMillis == Long.MAX_VALUE || (deviation > 0.067 && alignmentProgress == 0f) || deviation > 0.1) {
            stableSinceMillis = now
        }
        // The device must be held steady for two seconds
        val progress = min((now - stableSinceMillis).toFloat() / 2000L, 1.0f)
        // For example, 1000 ms of steady holding gives 0.5, and 2000 ms or more is capped at 1.
        alignmentProgress = progress
        if (progress > 0f && holdArmed) {
            holdCount++
            holdArmed = false
        } else if (progress == 0f) {
            holdArmed = true
        }
        val holdProgress = alignmentProgress
        // The sign of the tilt is flipped for the inclination shown in the UI.
        updateState { copy(inclination = -tilt.toFloat().coerceIn(-1f, 1f), holdProgress = holdProgress) }
    }

    override fun onRotationStarted(rotation: UIRotation) {}

    override fun onConstraintMessage(cueType: VisualCueParameters?, constraintMessage: String, start: Boolean) {}

    /**
     * Forwards camera detections to the vision processor, turning the mosaic scales into Float.
     */
    override fun publishDetections(
        surfaceWidth: Long,
        inferenceMetadata: List<InferenceMetadata>,
        mosaicScaleX: Double,
        mosaicScaleY: Double,
        metadata: VisionMetadata?
    ) {
        Algorithms.LIB.getInstance()
            .visionProcessor.processDetections(surfaceWidth, inferenceMetadata, mosaicScaleX.toFloat(), mosaicScaleY.toFloat(), metadata)
    }

    /**
     * Same forwarding for full inference results; this processor call takes the detections before
     * surfaceWidth.
     */
    override fun publishInference(
        surfaceWidth: Long,
        detections: HashMap<*, *>?,
        inferenceMetadata: List<InferenceMetadata>,
        mosaicScaleX: Double,
        mosaicScaleY: Double,
        metadata: VisionMetadata?
    ) {
        Algorithms.LIB.getInstance()
            .visionProcessor.processInference(detections, inferenceMetadata, surfaceWidth, mosaicScaleX.toFloat(), mosaicScaleY.toFloat(), metadata)
    }

    override fun onRepetitionTipAvailable(code: Int, tipId: String) {
        webLogger.debug("onRepetitionTipAvailable, tipId: $tipId")
    }

    /**
     * Counts every feedback for analytics. Tip codes 0 to 2 set the tracking state, 3 resets the
     * overlay, and any other code leaves both unchanged.
     */
    override fun onFeedback(feedbackID: String, value: Int, tipType: Int?) {
        webLogger.debug("playAudioFeedback, tipType: $tipType")
        val tipCode = tipType!!
        webLogger.info("onFeedbackAvailable, code: $feedbackID, type: $tipCode")
        feedbackCount++
        val timeSinceFramingStarted = System.currentTimeMillis() - framingStartMillis
        analytics.track(
            "MA_framing_feedback_triggered",
            mapOf(
                "feedback_count" to feedbackCount,
                "time_since_framing_started_ms" to timeSinceFramingStarted
            )
        )
        when (tipCode) {
            0 -> {
                updateState { copy(trackingState = TrackingState.NOT_OK) }
                viewModelScope.launch { framingCallback.onTrackingStateChanged(TrackingState.NOT_OK) }
            }
            1 -> {
                updateState { copy(trackingState = TrackingState.OK) }
                viewModelScope.launch { framingCallback.onTrackingStateChanged(TrackingState.OK) }
            }
            2 -> {
                updateState { copy(trackingState = TrackingState.TARGET_ACHIEVED) }
                viewModelScope.launch { framingCallback.onTrackingStateChanged(TrackingState.TARGET_ACHIEVED) }
            }
            3 -> viewModelScope.launch { framingCallback.reset() }
        }
        // Each when block yields null for IDs it does not know, and the elvis hands the ID on to
        // the next block, so the first match wins. For example, "SIT_STRAIGHT" misses the first
        // two blocks and matches in the third. The tip code is passed on with the clip.
        val branchData = when (feedbackID) {
            "initial_0_3_971" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_1185"), 6)
            "NONE" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_784"), 6)
            "final" -> FramingContent.FramingContentData(tipCode, arrayOf("anim_20"), 4, 0)
            "good_hold_still" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_476"), 4, 0)
            else -> null
        } ?: when (feedbackID) {
            "initial_0_3_993" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_139"), 5)
            "initial_0_3_995" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_824"), 3)
            "initial_0_3_996" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_825"), 0)
            "initial_0_3_1001" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_951"), 5)
            else -> null
        } ?: when (feedbackID) {
            "SIT_STRAIGHT" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_6"), 5)
            "initial_0_3_997" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_821"), 5)
            "initial_0_3_105" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_6"), 4)
            else -> null
        } ?: when (feedbackID) {
            "initial_0_3_977" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_1063"), 6)
            "initial_0_3_991" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_12"), 4)
            "initial_0_3_995_l" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_833"), 2)
            "initial_0_3_995_r" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_833"), 1)
            "initial_0_3_996_l" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_834"), 2)
            "initial_0_3_996_r" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_834"), 1)
            else -> null
        } ?: when (feedbackID) {
            "initial_0_3_983" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_383"), 6)
            "initial_0_3_984" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_883"), 6)
            "initial_0_3_985" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_1054"), 6)
            "initial_0_3_986" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_1068"), 6)
            "initial_0_3_988" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_1060"), 6)
            "initial_0_3_989" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_878"), 6)
            "initial_0_3_987_l" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_1058"), 6)
            "initial_0_3_987_r" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_1057"), 6)
            "initial_0_3_988_p" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_1010"), 6)
            "initial_0_3_1001_ul" -> FramingContent.FramingContentData(tipCode, arrayOf("gen_1059"), 6)
            else -> null
        } ?: when (feedbackID) {
            "initial_0_3_0_l", "initial_0_3_985_l" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_1097"), 6)
            "initial_0_3_0_r", "initial_0_3_985_r" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_1098"), 6)
            "initial_0_3_700" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_793"), 6)
            "initial_0_3_972" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_1100"), 6)
            "initial_0_3_973_MOVING" -> FramingContent.FramingContentData(tipCode, arrayOf("cons_1099"), 6)
            else -> null
        }
        // The manager is told the feedback is finished in both cases: after the clip plays when
        // the ID matched, and at once when it did not.
        if (branchData != null) updateMessageView(branchData) { feedbackManager.onFeedbackFinished(value) }
        else feedbackManager.onFeedbackFinished(value)
    }

    /**
     * Every field starts at SessionSetupState's defaults.
     */
    override fun initialState(): SessionSetupState = SessionSetupState()

    /**
     * Stops the sensor, exercise and audio before the base class clears the view model.
     */
    override fun onCleared() {
        accelerometerSensor.unregister(this)
        getExerciseManager().stop()
        dataUploader.stop()
        super.onCleared()
    }
}
