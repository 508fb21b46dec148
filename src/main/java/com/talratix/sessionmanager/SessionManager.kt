/*
 * Connects the exercise engine and the vision pipeline to the exercise view model. Frames come in
 * through publishInference and publishDetections and go to the Algorithms vision input manager.
 * The engine then calls the on* callbacks, which update the view model's sessionState, uiState and
 * tracking state, and launch audio and animation work on viewModelScope. Commands such as
 * auto-pause configuration, repetition completion and restarts go out on the shared
 * MessageDispatcherProvider channel, which the init block sets up when it is missing.
 * feedbackManager must be assigned before startExercise or dispatchFeedback runs, and
 * startExercise clears the per-exercise repetitionResults.
 */
package com.talratix.sessionmanager

import app.logging.error
import androidx.lifecycle.viewModelScope
import app.motion.handlers.MotionDispatcherBridge
import com.talratix.guarda.common.asset.AssetType
import com.talratix.guarda.cv.session.logic.controllers.SessionState
import com.talratix.sessionmanager.filetracker.ExerciseFileContext
import com.talratix.sessionmanager.inference.ICVInferenceManager
import com.talratix.sessionmanager.inference.InferenceManager
import com.talratix.sessionmanager.inference.TrackingState
import com.talratix.sessionmanager.visualization.AnimationParameters
import com.talratix.sessionmanager.visualization.AnimationParametersProcessor
import com.talratix.sessionmanager.visualization.BodyAnchor as AnimationKitBodyAnchor
import dispatch.MessageBus
import events.TrackingEvent
import app.garteza.GarteZaViewModel as ExerciseExecutionViewModel
import execution.ShowAnimationsEvent
import execution.WrongDirectionEvent
import geometry.Rect2
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.chipper2.EventLogger
import dispatcher.MessageDispatcher
import dispatcher.MessageDispatcherProvider
import protocol.MotionCommand
import protocol.MotionQuery
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.autopause.AutoPauseConfiguration
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseDetailsUtils
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils
import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManager
import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManagerInterface
import pt.pelranor.algorithmsvision.exercise.machine.RepetitionResult
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseType
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMetadata

/**
 * Routes exercise engine callbacks and inference results to the exercise execution view model.
 */
class SessionManager(
    val viewModel: ExerciseExecutionViewModel,
    val inferenceManager: InferenceManager,
) : ICVInferenceManager, MessageBus.Listener, ExerciseFeedbackManagerInterface {

    /**
     * Must be assigned before startExercise or dispatchFeedback runs, or Kotlin throws
     * UninitializedPropertyAccessException. startExercise registers it with the engine's exercise
     * manager and resets it, and dispatchFeedback hands request ids back to it.
     */
    lateinit var feedbackManager: ExerciseFeedbackManager

    var job: Job? = null

    /**
     * The SupervisorJob keeps one failed child from cancelling the others. stopRunningCVInferences
     * uses this scope so that releasing the inference manager runs on Dispatchers.Default instead
     * of the caller's thread.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Repetition results collected for the current exercise. */
    val repetitionResults = mutableListOf<RepetitionResult?>()

    /** Last state delivered via onAutoPauseStateChanged. */
    var autoPauseState: AutoPauseProcessor.State = AutoPauseProcessor.State.OFF

    /**
     * The provider's dispatcher is process-wide, so only the first SessionManager to find it empty
     * builds one. Later instances reuse whatever is already installed.
     */
    init {
        // Sets up the shared message dispatcher and its LiveKit and Motion bridges on first use.
        val dispatcherRef = MessageDispatcherProvider.dispatcherRef
        if (dispatcherRef.value == null) {
            // The provider's exception handler goes into this scope, so uncaught failures in
            // dispatcher coroutines reach it, and SupervisorJob keeps them from cancelling sibling
            // coroutines.
            val messageScope = CoroutineScope(
                SupervisorJob() + Dispatchers.Default + MessageDispatcherProvider.exceptionHandler,
            )
            val dispatcher = MessageDispatcher(messageScope)
            // compareAndSet lets only one constructor install its dispatcher when two race. The
            // loser skips the rest of the setup and the installed dispatcher stays in place.
            if (dispatcherRef.compareAndSet(null, dispatcher)) {
                // The scope and the initialized flag are published only by the winner of the
                // compareAndSet, so they always belong to the dispatcher that was installed.
                MessageDispatcherProvider.scopeRef.value = messageScope
                MessageDispatcherProvider.initialized.value = true
                val logger = Logger.instance
                // Reads back the value that the compareAndSet above just stored, which is why the
                // non-null assertion is expected to hold here.
                val currentDispatcher = MessageDispatcherProvider.dispatcherRef.value!!
                // A bridge left over from an earlier setup is stopped, detached and has every
                // listener job cancelled. Its listeners therefore stop handling messages before a
                // new bridge is bound to the new dispatcher.
                val previousMotionBridge = MessageDispatcherProvider.motionBridgeRef.value
                if (previousMotionBridge != null) {
                    logger.debug("MessageDispatcherProvider", "Closing existing Motion bridge before reinitializing")
                    previousMotionBridge.stopListening()
                    previousMotionBridge.detach()
                    val listenerJobs = previousMotionBridge.listenerJobs
                    for (listenerJob in listenerJobs) {
                        listenerJob.cancel()
                    }
                    // Clearing the list after cancelling leaves the old bridge with no job
                    // references, so a later teardown cancels nothing twice.
                    listenerJobs.clear()
                    Logger.instance.debug("MotionDispatcherBridge", "All message listener jobs cancelled")
                }
                // The new bridge is built on the dispatcher that won the compareAndSet and is
                // stored so that the next reinitialization can tear it down.
                val motionBridge = MotionDispatcherBridge(currentDispatcher)
                MessageDispatcherProvider.motionBridgeRef.value = motionBridge
                Logger.instance.info("MessageDispatcherProvider", "Motion bridge initialized")
            }
        }
    }

    /**
     * Hands a feedback request id back to the feedback manager. onFeedback and onStartCue call
     * this on every path where they decide to play nothing, so the request is not left held.
     */
    fun dispatchFeedback(feedback: Int) {
        feedbackManager.releaseSlot(feedback)
    }

    /**
     * Starts tracking an exercise: resets the feedback manager, starts or resumes the recorder
     * when a file context is given, and pushes the exercise's auto-pause configuration.
     */
    suspend fun startExercise(exerciseId: Int, context: ExerciseFileContext?) {
        // Results from a previous exercise are dropped, because onRepetitionResultRequested only
        // ever appends.
        repetitionResults.clear()
        val algorithms = Algorithms.LIB
        // When the engine has no exercise manager, the safe call skips registration, and the
        // engine's callbacks will not reach feedbackManager for this exercise.
        algorithms.getInstance().exerciseManager?.addListener(feedbackManager)
        feedbackManager.reset()

        // Per-exercise auto-pause configuration, falling back to the default one.
        val exercise = ExerciseUtils.Exercise.fromId(exerciseId)
        // Exercises without their own entry in the map fall back to the default auto-pause
        // configuration.
        val cfg = AutoPauseConfiguration.exerciseConfigurations[exercise]
            ?: AutoPauseConfiguration.defaultConfiguration
        val dispatcher = MessageDispatcherProvider.dispatcher()
        // The configuration is sent before the StartAutoPause command on the same channel, so
        // auto-pause is started after its settings have been queued.
        dispatcher.channel.send(MotionCommand.SetAutoPauseConfiguration(cfg))

        MessageDispatcherProvider.dispatcher().channel.send(MotionCommand.StartAutoPause())
    }

    /**
     * Starts handing the engine's UI messages on the session's dispatcher to this manager; the
     * returned job ends it.
     */
    fun subscribeToEvents(): Job = MessageBus.subscribe(MessageDispatcherProvider.dispatcher(), this)

    /** Called when the inference pipeline must stop. */
    fun stopRunningCVInferences() {
        // Returns at once. The release runs later on scope, so callers must not assume the
        // inference manager is released when this method returns.
        scope.launch {
            inferenceManager.release()
        }
    }

    /**
     * Updates are dropped during a corrective demo and for negative values, which the engine may
     * send as non-values.
     */
    override fun onSetRepetitionPercentage(percentage: Float) {
        Logger.instance.debug("SessionManager", "onSetRepetitionPercentage $percentage")
        if (viewModel.isCorrectiveDemoActive()) return
        if (percentage < 0) return
        val current = viewModel.repetitionProgress
        // A value counts as significant only when it differs from repetitionProgress and is either
        // 0, 100, or more than one point away. Example: with current 40, a value of 40.8 is
        // skipped, 41.5 is applied, and 100 is applied even from 99.5.
        val significant = percentage != current && (
            percentage == 0f || percentage == 100f ||
                abs(percentage - current) > 1
            )
        if (!significant) return
        viewModel.logger.debug("setRepetitionPercentage, percentage: $percentage")
        // repetitionProgress is the baseline for the next comparison, so it must change together
        // with the published progress. Otherwise small steps would add up without ever being
        // shown.
        viewModel.repetitionProgress = percentage
        viewModel.sessionState.progress.value = percentage
    }

    /**
     * Only logs; the side and direction are not stored here.
     */
    override fun onChangeSideDirection(bodySide: String?, direction: String?) {
        Logger.instance.debug("SessionManager", "onChangeSideDirection $bodySide $direction")
        viewModel.logger.debug("onChangeSideDirection, bodySide: $bodySide, direction: $direction")
    }

    override fun onRepetitionResultRequested(result: RepetitionResult?) {
        Logger.instance.debug("SessionManager", "onRepetitionResultRequested $result")
        // Null results are appended as well. The list keeps growing until the next startExercise
        // clears it.
        repetitionResults.add(result)
    }

    override fun onRepetitionTipAvailable(
        tipIndex: Int,
        tipId: String,
    ) {
        Logger.instance.debug("SessionManager", "onRepetitionTipAvailable $tipIndex $tipId")
        viewModel.logger.debug("onRepetitionTipAvailable, tipId: $tipId")
        // Tips are looked up only in the first cvExercises entry. A null list or a null first
        // entry ends the callback silently.
        val exercises = viewModel.cvExercises ?: return
        val item = exercises.get(0) ?: return
        val details = item.exerciseMappings
        val tips = details.constraints
        // The first constraint whose code equals tipId supplies the text. When none matches, the
        // tip message on screen stays unchanged.
        val tip = tips.firstOrNull { it.code == tipId }
        if (tip != null) {
            viewModel.sessionState.tipMessage.value = tip.textCopy
        }
    }

    override fun onStartHold() {
        Logger.instance.debug("SessionManager", "onStartHold")
        viewModel.logger.debug("onStartHold")
        // The three coroutines are launched separately, so none waits for another to finish. The
        // tracking state, holdState 2 and cleared cues in between are set synchronously, before
        // this method returns.
        viewModel.viewModelScope.launch {
            viewModel.onStartHoldWait()
        }
        viewModel.updateTrackingState(TrackingState.TARGET_ACHIEVED, false)
        viewModel.sessionState.holdState.value = 2
        viewModel.viewModelScope.launch {
            viewModel.onStartHoldAnimation()
        }
        viewModel.clearVisualCues()
        viewModel.viewModelScope.launch {
            viewModel.onStartHoldClear()
        }
    }

    override fun onGaveUpRepetition() {
        Logger.instance.debug("SessionManager", "onGaveUpRepetition")
        viewModel.logger.debug("On gave up repetition")
        // The hold timer is reset before holdState is set to 5 and tracking returns to OK, so a
        // later hold starts from zero.
        viewModel.holdTimer.reset()
        viewModel.sessionState.holdState.value = 5
        viewModel.updateTrackingState(TrackingState.OK, false)
    }

    override fun onWrongDirection(id: Int) {
        Logger.instance.debug("SessionManager", "playWrongDirection $id")
        // Cancelling the previous job keeps only the latest wrong-direction playback running. The
        // WrongDirectionEvent is sent at once, whether or not playback has started.
        viewModel.wrongDirectionJob?.cancel()
        viewModel.wrongDirectionJob = viewModel.viewModelScope.launch {
            viewModel.playWrongDirection(id)
        }
        viewModel.sendEvent(WrongDirectionEvent(0))
    }

    override fun onOutOfInitialPosition(messageCode: String) {
        Logger.instance.debug("SessionManager", "onOutOfInitialPosition $messageCode false")
        viewModel.logger.debug("onOutOfInitialPosition, messageCode: $messageCode, shouldWaitUntilAudioEnd: false")
        // The message code is turned into on-screen messages for the current body side and
        // landmark model. onWrongMovement resolves its constraint id the same way.
        val model = viewModel.sessionManager.inferenceManager.getLandmarkModel()
        // currentBodySide makes a synchronous request on the dispatcher channel. A null reply, or
        // a string that BodySide does not recognise, falls back to the left side.
        val bodySide = currentBodySide() ?: "LEFT"
        val side = BodySide.valueOfString(bodySide) ?: BodySide.LEFT
        val messages = viewModel.constraintMapper.resolve(messageCode, side, model)
        viewModel.uiState.value = viewModel.uiState.value.copy(
            exercisesThatPreventProgress = messages,
        )
        // Unlike most callbacks here, this passes true as the second argument of
        // updateTrackingState. It also marks the hold as interrupted before sending
        // TrackingEvent(1).
        viewModel.updateTrackingState(TrackingState.NOT_OK, true)
        viewModel.sessionState.holdInterrupted.value = true
        viewModel.sendEvent(TrackingEvent(1))
    }

    override fun onContinueRepetition() {
        Logger.instance.debug("SessionManager", "onContinueRepetition")
        viewModel.logger.debug("onContinueRepetition")
        viewModel.resumeRepetition()
    }

    override fun onEndOfWrongMovement() {
        Logger.instance.debug("SessionManager", "onEndOfWrongMovement")
        viewModel.logger.debug("onEndOfWrongMovement")
        // Ends a wrong movement by setting tracking back to OK and emptying the messages that
        // onWrongMovement or onOutOfInitialPosition placed in exercisesThatPreventProgress.
        viewModel.updateTrackingState(TrackingState.OK, false)
        viewModel.uiState.value = viewModel.uiState.value.copy(
            exercisesThatPreventProgress = emptySet(),
        )
    }

    override fun onAddVisualCue(parameters: VisualCueParameters?, constraintMessage: String, reserved: Boolean) {
        // Only logs the constraint message; no cue is drawn from this callback.
        Logger.instance.debug("SessionManager", "onAddVisualCue $constraintMessage")
    }

    override fun onPreRepetitionActionRequired(feedbackId: String) {
        Logger.instance.debug("SessionManager", "onPreRepetitionActionRequired $feedbackId")
    }

    /**
     * Unlike onSetRepetitionPercentage, any change is applied with no one-point threshold. Only an
     * identical value or an active corrective demo is skipped.
     */
    override fun onPreRepetitionPercentageChange(percentage: Float) {
        Logger.instance.debug("SessionManager", "onSetPreRepetitionPercentage $percentage")
        val n0 = viewModel.sessionState
        if (viewModel.isCorrectiveDemoActive()) return
        if (n0.preRepetitionProgress.value == percentage) return
        viewModel.logger.debug("setPreRepetitionPercentage, percentage: $percentage")
        n0.preRepetitionProgress.value = percentage
    }

    override fun onStartCue(side: Int) {
        Logger.instance.debug("SessionManager", "playStartCue $side")
        // A cue is found only when current exercise details exist, no demo of either kind is
        // running, the exercise code is in SPECIAL_EXERCISE_CODES, and a side and direction match
        // the view model's side and currentDirection, ignoring case.
        val exercise = viewModel.currentExerciseDetails()
            ?.takeUnless { viewModel.isExerciseDemo() || viewModel.isCorrectiveDemoActive() }
            ?.takeIf { it.code in ExerciseExecutionViewModel.SPECIAL_EXERCISE_CODES }
        val cue = exercise?.sides
            ?.firstOrNull { it.side.equals(viewModel.side, ignoreCase = true) }
            ?.directions
            ?.firstOrNull { it.direction.equals(viewModel.currentDirection, ignoreCase = true) }
        // When any step of the lookup fails, the side argument is handed back as a feedback
        // request id, so the engine's request is released without playing audio.
        if (cue == null) {
            viewModel.sessionManager.dispatchFeedback(side)
            return
        }
        viewModel.announceStartCue(side, cue.audioStart)
        // The earlier start-cue job is cancelled before a new one is launched, so two cues never
        // play at once from this path.
        viewModel.startCueJob?.cancel()
        viewModel.startCueJob = viewModel.viewModelScope.launch {
            viewModel.playStartCue(cue)
        }
    }

    override fun onAutoPauseStateChanged(state: AutoPauseProcessor.State) {
        Logger.instance.debug("SessionManager", "onAutoPauseStateChanged $state")
        // The state is stored before anything else, so it is recorded even when the OFF branch
        // decides not to resume.
        autoPauseState = state
        if (state != AutoPauseProcessor.State.OFF) {
            // States without their own PauseReason map to OutOfScreen, so a new engine state still
            // pauses the session.
            val reason = when (state) {
                AutoPauseProcessor.State.OUT_OF_FRAME -> PauseReason.OutOfScreen
                AutoPauseProcessor.State.FACING_AWAY_FROM_CAMERA -> PauseReason.FacingAwayFromCamera
                AutoPauseProcessor.State.MOVING -> PauseReason.Moving
                AutoPauseProcessor.State.INTERACTING -> PauseReason.Interacting
                AutoPauseProcessor.State.NON_COMPLIANT_SKELETON_SIZE -> PauseReason.NonCompliantSkeletonDimensions
                else -> PauseReason.OutOfScreen
            }
            viewModel.onAutoPause(reason)
        } else {
            // Tracking resumes only when the user has not paused manually and no demo is running.
            // Otherwise a manual pause or a demo would be overridden.
            if (!viewModel.isPaused() && !viewModel.isCorrectiveDemoActive() && !viewModel.isExerciseDemo()) {
                val analytics = viewModel.analyticsTracker
                // The pause timer's elapsed time is logged as the time spent in auto-pause, so it
                // must be read before setPaused(false) and resumeTracking run.
                val duration = viewModel.pauseTimer.elapsedMs()
                val exerciseId = viewModel.getCurrentExerciseEntity().exerciseCode.toString()
                analytics.logEvent(
                    "MA_exercise_autopause_exited",
                    mapOf(
                        "time_in_autopause_ms" to duration,
                        "exercise_id" to exerciseId,
                    ),
                )
                // Restores the tracking state that was current before the pause, instead of
                // forcing OK.
                viewModel.updateTrackingState(viewModel.lastTrackingState, false)
                viewModel.clearVisualCues()
                viewModel.setPaused(false)
                viewModel.resumeTracking()
            } else {
                // When resuming is not allowed, only the stored pause reason is dropped, and any
                // pause set by the user or a demo stays in effect.
                viewModel.pendingPauseReason = null
            }
        }
    }

    override fun onInvalidRepetition(feedbackId: String?) {
        Logger.instance.debug("SessionManager", "onInvalidRepetition $feedbackId")
        viewModel.logger.debug("onInvalidRepetition, feedbackId: $feedbackId")
        // Tracking goes back to OK before the view model handles the invalid repetition.
        viewModel.updateTrackingState(TrackingState.OK, false)
        viewModel.handleInvalidRepetition()
    }

    override fun onStartRepetition() {
        Logger.instance.debug("SessionManager", "onStartRepetition")
        viewModel.logger.debug("onStartRepetition")
        // The flag is reset before the demo checks, so a repetition that starts during a demo
        // still clears the wrong-movement state left from the previous one.
        viewModel.hadWrongMovement = false
        if (viewModel.isCorrectiveDemoActive()) return
        if (viewModel.isExerciseDemo()) {
            viewModel.logger.debug("onStartRepetition: demo active, ignoring callback")
            return
        }
        viewModel.clearVisualCues()
        viewModel.uiState.value = viewModel.uiState.value.copy(
            exercisesThatPreventProgress = emptySet(),
            highlightWrongMovement = false,
        )
        // The wrong-limb flag is read before resumeRepetition runs, so every later resumeTracking
        // check sees the value it had when the callback began.
        val wasWrongLimb = viewModel.wrongLimbDetected
        viewModel.resumeRepetition()
        // With no animation data in the current exercise mappings, the list is empty and the
        // method goes straight to the final resumeTracking check.
        val issues = viewModel.currentExerciseContext?.mappings
            ?.uiParameters?.animationData
            ?: emptyList()
        if (issues.isNotEmpty()) {
            // Animations need both a side and an orientation side. When either is missing, the
            // method resumes tracking (unless a wrong limb was flagged) and returns without
            // sending animations.
            val firstBodyStep = viewModel.side ?: run {
                if (!wasWrongLimb) viewModel.resumeTracking()
                return
            }
            val firstSide = viewModel.orientationSide ?: run {
                if (!wasWrongLimb) viewModel.resumeTracking()
                return
            }
            // The point lookup below reads activeAnchors, so anchors cached earlier are promoted
            // first when present. Otherwise the last active set stays in use.
            AnimationParametersProcessor.cachedAnchors?.let {
                AnimationParametersProcessor.activeAnchors = it
            }
            // Entries with an UNKNOWN body or animation anchor are dropped, so the UNKNOWN
            // branches in the two mappings below are never reached for these entries.
            val validSides = issues.filter { side ->
                side.animationAnchor != com.talratix.guarda.cv.session.logic.model.AnimationAnchor.UNKNOWN &&
                    side.bodyAnchor != com.talratix.guarda.cv.session.logic.model.BodyAnchor.UNKNOWN
            }
            // Each valid entry becomes a pair of the entry and its on-screen rect, which is null
            // when no anchor point can be found.
            val animationParams = validSides.map { issue ->
                val bodyAnchor = when (issue.bodyAnchor) {
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.HEAD_CENTER -> AnimationKitBodyAnchor.HeadCenter
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.LEFT_SHOULDER -> AnimationKitBodyAnchor.LeftShoulder
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.RIGHT_SHOULDER -> AnimationKitBodyAnchor.RightShoulder
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.SHOULDERS_CENTER -> AnimationKitBodyAnchor.ShouldersCenter
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.LEFT_ELBOW -> AnimationKitBodyAnchor.LeftElbow
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.RIGHT_ELBOW -> AnimationKitBodyAnchor.RightElbow
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.LEFT_WRIST -> AnimationKitBodyAnchor.LeftWrist
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.RIGHT_WRIST -> AnimationKitBodyAnchor.RightWrist
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.LEFT_HIP -> AnimationKitBodyAnchor.LeftHip
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.RIGHT_HIP -> AnimationKitBodyAnchor.RightHip
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.HIPS_CENTER -> AnimationKitBodyAnchor.HipsCenter
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.LEFT_KNEE -> AnimationKitBodyAnchor.LeftKnee
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.RIGHT_KNEE -> AnimationKitBodyAnchor.RightKnee
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.LEFT_FOOT -> AnimationKitBodyAnchor.LeftFoot
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.RIGHT_FOOT -> AnimationKitBodyAnchor.RightFoot
                    com.talratix.guarda.cv.session.logic.model.BodyAnchor.UNKNOWN -> AnimationKitBodyAnchor.HipsCenter
                }
                val animationAnchor = when (issue.animationAnchor) {
                    com.talratix.guarda.cv.session.logic.model.AnimationAnchor.CENTER -> com.talratix.sessionmanager.visualization.AnimationAnchor.Center
                    com.talratix.guarda.cv.session.logic.model.AnimationAnchor.TOP -> com.talratix.sessionmanager.visualization.AnimationAnchor.Top
                    com.talratix.guarda.cv.session.logic.model.AnimationAnchor.BOTTOM -> com.talratix.sessionmanager.visualization.AnimationAnchor.Bottom
                    com.talratix.guarda.cv.session.logic.model.AnimationAnchor.LEFT -> com.talratix.sessionmanager.visualization.AnimationAnchor.Left
                    com.talratix.guarda.cv.session.logic.model.AnimationAnchor.RIGHT -> com.talratix.sessionmanager.visualization.AnimationAnchor.Right
                    com.talratix.guarda.cv.session.logic.model.AnimationAnchor.TOP_LEFT -> com.talratix.sessionmanager.visualization.AnimationAnchor.TopLeft
                    com.talratix.guarda.cv.session.logic.model.AnimationAnchor.TOP_RIGHT -> com.talratix.sessionmanager.visualization.AnimationAnchor.TopRight
                    com.talratix.guarda.cv.session.logic.model.AnimationAnchor.BOTTOM_LEFT -> com.talratix.sessionmanager.visualization.AnimationAnchor.BottomLeft
                    com.talratix.guarda.cv.session.logic.model.AnimationAnchor.BOTTOM_RIGHT -> com.talratix.sessionmanager.visualization.AnimationAnchor.BottomRight
                    com.talratix.guarda.cv.session.logic.model.AnimationAnchor.UNKNOWN -> com.talratix.sessionmanager.visualization.AnimationAnchor.Center
                }
                AnimationParameters(
                    issue.animationId,
                    issue.orientation,
                    issue.stepsCount,
                    issue.curvature,
                    issue.artboardPositionX,
                    issue.artboardPositionY,
                    issue.artboardScale,
                    bodyAnchor,
                    animationAnchor,
                    issue.animationAnchorX,
                    issue.animationAnchorY,
                    issue.width,
                    issue.height,
                    issue.referenceHeight,
                )
                // The anchor set is fixed to Repetition, so anchors always come from
                // activeAnchors, the set promoted above.
                val anchorSet = AnimationParametersProcessor.AnchorSet.Repetition
                val anchors = when (anchorSet) {
                    AnimationParametersProcessor.AnchorSet.Framing -> AnimationParametersProcessor.currentAnchors
                    AnimationParametersProcessor.AnchorSet.Repetition -> AnimationParametersProcessor.activeAnchors
                }
                // With no anchor set yet, the point stays null, and so does the rect for this
                // entry.
                val point = if (anchors == null) {
                    null
                } else {
                    // Single joints are picked by index for their side and landmark model; feet
                    // use the ankle landmark. The head, hips and shoulders centres use the
                    // midpoint of the left and right landmarks of that name.
                    val (model, points) = anchors
                    when (bodyAnchor) {
                        AnimationKitBodyAnchor.LeftElbow -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_ELBOW, BodySide.LEFT, model)]
                        AnimationKitBodyAnchor.RightElbow -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_ELBOW, BodySide.RIGHT, model)]
                        AnimationKitBodyAnchor.LeftShoulder -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_SHOULDER, BodySide.LEFT, model)]
                        AnimationKitBodyAnchor.RightShoulder -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_SHOULDER, BodySide.RIGHT, model)]
                        AnimationKitBodyAnchor.LeftWrist -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_WRIST, BodySide.LEFT, model)]
                        AnimationKitBodyAnchor.RightWrist -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_WRIST, BodySide.RIGHT, model)]
                        AnimationKitBodyAnchor.LeftHip -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_HIP, BodySide.LEFT, model)]
                        AnimationKitBodyAnchor.RightHip -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_HIP, BodySide.RIGHT, model)]
                        AnimationKitBodyAnchor.LeftKnee -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_KNEE, BodySide.LEFT, model)]
                        AnimationKitBodyAnchor.RightKnee -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_KNEE, BodySide.RIGHT, model)]
                        AnimationKitBodyAnchor.LeftFoot -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_ANKLE, BodySide.LEFT, model)]
                        AnimationKitBodyAnchor.RightFoot -> points[AnimationParametersProcessor.indexOfLandmark(LandmarkName.CAMERA_ANKLE, BodySide.RIGHT, model)]
                        AnimationKitBodyAnchor.HeadCenter -> AnimationParametersProcessor.landmarkMidpoint(LandmarkName.CAMERA_EYE, anchors)
                        AnimationKitBodyAnchor.HipsCenter -> AnimationParametersProcessor.landmarkMidpoint(LandmarkName.CAMERA_HIP, anchors)
                        AnimationKitBodyAnchor.ShouldersCenter -> AnimationParametersProcessor.landmarkMidpoint(LandmarkName.CAMERA_SHOULDER, anchors)
                    }
                }
                // Maps the normalized anchor point into view coordinates and places the animation rect around it.
                val rect = if (point == null) {
                    null
                } else {
                    // Both values must already be set whenever an anchor point exists; otherwise
                    // the non-null assertions throw.
                    val cameraRect = AnimationParametersProcessor.stateSource!!
                    val viewSize = AnimationParametersProcessor.stateMachineData!!
                    // Horizontally, the offset from the centre is scaled by the width ratio of the
                    // camera to the view and then re-centred. Example: camera width 2000, view
                    // width 1000 and x 0.6 give 0.1 × 2 + 0.5 = 0.7.
                    val normalizedX = (point.x - 0.5) * (cameraRect.width / viewSize.width) + 0.5
                    val cameraHeight = cameraRect.height
                    // Vertically, the point is scaled from the top, not from the centre. Example:
                    // camera height 1600, view height 800 and y 0.3 give 0.6.
                    val normalizedY = cameraHeight / viewSize.height * point.y
                    val referenceSize = issue.referenceHeight.toFloat()
                    val scale = cameraHeight.toFloat()
                    // Offsets and sizes are given relative to referenceHeight and scaled to the
                    // camera height. Example: view 1000 by 800, camera height 1600, reference 100,
                    // anchor offset 10 and 0, size 5 by 5 give left 860, top 480 and an 80 by 80
                    // rect.
                    val left = normalizedX * viewSize.width + issue.animationAnchorX / referenceSize * scale
                    val top = normalizedY * viewSize.height + issue.animationAnchorY / referenceSize * scale
                    val width = (issue.width / referenceSize * scale).roundToInt()
                    val height = (issue.height / referenceSize * scale).roundToInt()
                    // The animation anchor decides which point of the rect sits at (left, top). In
                    // the example above, Center moves the corner to 820, 440, and TopLeft keeps
                    // 860, 480.
                    val position = when (animationAnchor) {
                        com.talratix.sessionmanager.visualization.AnimationAnchor.Left -> Pair(left, top - height * 0.5)
                        com.talratix.sessionmanager.visualization.AnimationAnchor.Right -> Pair(left - width, top - height * 0.5)
                        com.talratix.sessionmanager.visualization.AnimationAnchor.Center -> Pair(left - width * 0.5, top - height * 0.5)
                        com.talratix.sessionmanager.visualization.AnimationAnchor.Top -> Pair(left - width * 0.5, top)
                        com.talratix.sessionmanager.visualization.AnimationAnchor.Bottom -> Pair(left - width * 0.5, top - height)
                        com.talratix.sessionmanager.visualization.AnimationAnchor.TopLeft -> Pair(left, top)
                        com.talratix.sessionmanager.visualization.AnimationAnchor.TopRight -> Pair(left - width, top)
                        com.talratix.sessionmanager.visualization.AnimationAnchor.BottomLeft -> Pair(left, top - height)
                        com.talratix.sessionmanager.visualization.AnimationAnchor.BottomRight -> Pair(left - width, top - height)
                    }
                    Rect2(position.first.roundToInt(), position.second.roundToInt(), width, height)
                }
                Pair(issue, rect)
            }
            // Local animation file paths are looked up for every entry, including those filtered
            // out above. Entries with no local file are left out, and for a repeated animationId,
            // toMap keeps the last path.
            val composeRenderedUrls = issues.mapNotNull { issue ->
                viewModel.exerciseAssetsManager.findLocalPath(issue.animationId, AssetType.RIVE.value)?.let { path ->
                    Pair(issue.animationId, path)
                }
            }.toMap()
            // The event carries the pairs for valid entries only, but the full entry list and the
            // path map, together with the side and orientation side checked above.
            viewModel.sendEvent(
                ShowAnimationsEvent(animationParams, viewModel.sessionState, issues, composeRenderedUrls, viewModel, firstBodyStep, firstSide),
            )
        }
        // Tracking resumes only if no wrong limb was flagged when the callback began; with a wrong
        // limb, onReadyForNewRep handles the restart.
        if (!wasWrongLimb) viewModel.resumeTracking()
    }

    override fun onCorrectRepetition() {
        Logger.instance.debug("SessionManager", "onCorrectRepetition")
        val exerciseDetails = viewModel.sessionState
        val logger = viewModel.logger

        logger.debug("onCorrectRepetition")
        if (viewModel.isCorrectiveDemoActive()) {
            return
        }

        // A correct repetition during the exercise demo ends the demo early and then continues, so
        // the repetition is still counted below.
        if (viewModel.isExerciseDemo()) {
            logger.error("onCorrectRepetition: dismissing demo due to correct repetition")
            val timeElapsed = exerciseDetails.demoProgress.elapsedMs.value
            val totalDuration = exerciseDetails.demoProgress.durationMs.value
            // The completion percentage is elapsed time over duration. For example, 3000 ms of
            // 12000 ms gives 25. A zero duration gives 0 instead of dividing by zero.
            val completionPercentage = if (totalDuration > 0L) timeElapsed.toFloat() / totalDuration * 100f else 0f
            val exerciseId = viewModel.getCurrentExerciseEntity().exerciseCode.toString()
            viewModel.analyticsTracker.logEvent(
                "MA_demo_early_start_detected",
                mapOf(
                    "exercise_id" to exerciseId,
                    "time_elapsed_since_demo_start_ms" to timeElapsed,
                    "demo_completion_percentage" to completionPercentage,
                    "rep_detected" to true,
                ),
            )
            // The demo is skipped only if the phase is still EXERCISE_DEMO, so a demo that has
            // already ended is not skipped a second time.
            if (exerciseDetails.sessionPhase.value == SessionState.EXERCISE_DEMO) {
                exerciseDetails.skipDemo()
            }
        }

        if (viewModel.machineType == 5) {
            exerciseDetails.repetitionState.value = 5
        }

        // For machineType 1, holdState is set to 3, the timer to -1 seconds and the hold is marked
        // interrupted.
        if (viewModel.machineType == 1) {
            exerciseDetails.holdState.value = 3
            if (!viewModel.isCorrectiveDemoActive()) {
                exerciseDetails.setTimerSeconds(-1)
            }
            exerciseDetails.holdInterrupted.value = true
        }

        // hadWrongMovement is set by onWrongMovement and cleared by onStartRepetition, so a rep
        // with any wrong movement in it is shown as target not achieved.
        if (viewModel.hadWrongMovement) {
            viewModel.updateTrackingState(TrackingState.TARGET_NOT_ACHIEVED, false)
        } else {
            viewModel.updateTrackingState(TrackingState.TARGET_ACHIEVED, false)
        }

        viewModel.sendEvent(TrackingEvent(1))

        // The effect plays only when the app configuration enables it and the session is not
        // paused.
        if (viewModel.appConfig.correctRepetitionEffectEnabled && !viewModel.isPaused()) {
            viewModel.viewModelScope.launch {
                viewModel.onCorrectRepetitionEffect()
            }
        }

        logger.debug("addRepetition: is correct " + (!viewModel.hadWrongMovement))
        // The engine is told that the repetition is complete before the local count goes up.
        MessageDispatcherProvider.dispatcher().channel.send(MotionCommand.RepetitionCompleted())

        // onFeedback compares this count with targetRepetitions to decide whether a rep is the
        // last one, so the increment must happen here for every counted rep.
        exerciseDetails.repetitionCount.value = exerciseDetails.repetitionCount.value + 1

        // The current exercise's restTime goes to goToNextRepetition; 2.0 is used when the details
        // or restTime are null.
        val limbProgressPercentage = viewModel.currentExerciseDetails()?.restTime ?: 2.0f
        viewModel.goToNextRepetition(limbProgressPercentage)
    }

    override fun onSetTimeProgress(percentage: Float, timeInSeconds: Int) {
        Logger.instance.debug("SessionManager", "onSetTimeProgress $percentage $timeInSeconds")
        val n0 = viewModel.sessionState
        if (viewModel.isCorrectiveDemoActive() || percentage < 0) return
        val current = viewModel.repetitionProgress
        // Uses the same endpoint-or-more-than-one-point rule as onSetRepetitionPercentage, but
        // without the not-equal check, so 0 or 100 is applied again when repeated. Example: with
        // current 50, a value of 50.5 at 12 s is skipped, and the timer keeps its old seconds.
        val shouldUpdate = percentage == 0f || percentage == 100f ||
            abs(percentage - current) > 1
        if (shouldUpdate) {
            n0.progress.value = percentage
            viewModel.repetitionProgress = percentage
            n0.setTimerSeconds(timeInSeconds)
        }
        viewModel.logger.debug("onSetTimeProgress, percentage: $percentage, timeInSeconds: $timeInSeconds")
    }

    override fun onSetHoldProgress(percentage: Float, timeInSeconds: Int) {
        Logger.instance.debug("SessionManager", "onSetHoldProgress $percentage $timeInSeconds")
        val n0 = viewModel.sessionState
        if (viewModel.isCorrectiveDemoActive() || percentage < 0) return
        val current = viewModel.repetitionProgress
        // Same rule as onSetTimeProgress, and the same repetitionProgress baseline. Hold and time
        // progress therefore throttle each other when both arrive.
        val shouldUpdate = percentage == 0f || percentage == 100f ||
            abs(percentage - current) > 1
        if (shouldUpdate) {
            n0.progress.value = percentage
            viewModel.repetitionProgress = percentage
            n0.setTimerSeconds(timeInSeconds)
        }
        viewModel.logger.debug("setHoldProgress, percentage: $percentage, timeInSeconds: $timeInSeconds")
    }

    override fun onReadyForNewRep() {
        Logger.instance.debug("SessionManager", "onReadyForNewRep")
        viewModel.logger.debug("readyForNewRep")
        if (viewModel.isCorrectiveDemoActive()) return
        if (viewModel.isExerciseDemo()) {
            viewModel.logger.debug("readyForNewRep: demo active, ignoring callback")
            return
        }
        // A pending corrective demo, set by onWrongMovement, takes priority. It is cleared and
        // shown, and the rep does not advance.
        val correctionId = viewModel.pendingCorrectiveConstraintId
        if (correctionId != null) {
            viewModel.pendingCorrectiveConstraintId = null
            viewModel.showCorrectiveDemo(correctionId)
            return
        }
        viewModel.updateTrackingState(TrackingState.OK, false)
        // With a wrong limb, the engine is sent WrongLimbDetected and then RestartRepetition, and
        // the rep is not advanced.
        if (viewModel.wrongLimbDetected) {
            MessageDispatcherProvider.dispatcher().channel.send(MotionCommand.WrongLimbDetected())
            MessageDispatcherProvider.dispatcher().channel.send(MotionCommand.RestartRepetition())
            return
        }
        // After a wrong movement, nothing advances here. Otherwise the next repetition starts with
        // a value of 0, unlike the restTime value used after a correct rep.
        if (!viewModel.hadWrongMovement) {
            viewModel.goToNextRepetition(0f)
        }
    }

    override fun onWrongLimb(id: Int) {
        Logger.instance.debug("SessionManager", "playWrongLimb $id")
        // Cancelling the previous job keeps only the latest wrong-limb playback running.
        viewModel.wrongLimbJob?.cancel()
        viewModel.wrongLimbJob = viewModel.viewModelScope.launch {
            viewModel.playWrongLimb(id)
        }
    }

    override fun onCalibrationDone() {
        Logger.instance.debug("SessionManager", "onWrongLimb")
        viewModel.logger.debug("onWrongLimb")
        // Setting this flag makes onReadyForNewRep restart the repetition instead of advancing,
        // and makes onStartRepetition skip resumeTracking.
        viewModel.wrongLimbDetected = true
    }

    override fun onWrongMovement(constraintId: String) {
        Logger.instance.debug("SessionManager", "onWrongMovement $constraintId")
        viewModel.logger.debug("onWrongMovement, constraintId: $constraintId")
        // The flag is set before the demo check, so onCorrectRepetition reports target not
        // achieved even for wrong movements seen during a demo.
        viewModel.hadWrongMovement = true
        if (viewModel.isExerciseDemo()) {
            viewModel.logger.debug("onWrongMovement: demo active, ignoring wrong movement callback")
            return
        }
        val model = viewModel.sessionManager.inferenceManager.getLandmarkModel()
        val bodySide = currentBodySide() ?: "LEFT"
        val side = BodySide.valueOfString(bodySide) ?: BodySide.LEFT
        val messages = viewModel.constraintMapper.resolve(constraintId, side, model)
        // The resolved messages are shown even during a corrective demo. Only the tracking update
        // and the count below are skipped then.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            exercisesThatPreventProgress = messages,
        )
        if (viewModel.isCorrectiveDemoActive()) {
            viewModel.logger.debug("onWrongMovement: Ignoring wrong movement during corrective demo")
            return
        }
        viewModel.updateTrackingState(TrackingState.NOT_OK, false)
        viewModel.wrongMovementCount++
        val threshold = viewModel.sessionState.targetRepetitions.value - viewModel.sessionState.repetitionCount.value

        // With corrective demos disabled, the limit becomes Int.MAX_VALUE, which the count can
        // only meet at that exact value.
        val limit = if (viewModel.appConfig.correctiveDemoEnabled) 5 else Int.MAX_VALUE
        val count = viewModel.wrongMovementCount

        // A corrective demo is scheduled once, at the limit, and only while more than two reps
        // remain. Example: target 10 with 3 done leaves 7, so the fifth wrong movement schedules
        // it; with 8 done, it never does.
        if (count >= limit && !viewModel.correctiveDemoScheduled && threshold > 2) {
            viewModel.correctiveDemoScheduled = true
            viewModel.logger.error("onWrongMovement: Scheduling corrective demo after $count wrong movements")
            // The stored constraint id is picked up by onReadyForNewRep, which shows the matching
            // corrective demo.
            viewModel.pendingCorrectiveConstraintId = constraintId
            viewModel.correctiveDemoJob?.cancel()
            viewModel.correctiveDemoJob = viewModel.viewModelScope.launch {
                viewModel.runCorrectiveDemo()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishInference(
        timestamp: Long,
        landmarks: HashMap<*, *>?,
        inferenceMetadata: List<InferenceMetadata>,
        frameWidth: Double,
        frameHeight: Double,
        metadata: VisionMetadata?,
    ) {
        // The cast only checks that landmarks is a HashMap, not its key and value types; a null
        // map makes the cast throw. Frame sizes are narrowed from Double to Float for the engine.
        Algorithms.LIB.getInstance().visionInputManager.processPacket(
            landmarks as HashMap<LandmarkModel, ArrayList<Landmark>>,
            inferenceMetadata,
            timestamp,
            frameWidth.toFloat(),
            frameHeight.toFloat(),
            metadata,
        )
    }

    override fun onFeedback(feedbackID: String, requestId: Int, variant: Int?) {
        Logger.instance.debug("SessionManager", "playAudioFeedback $feedbackID $variant $requestId")
        val vm = viewModel
        val sessionState = vm.sessionState
        val manager = vm.sessionManager
        val logger = vm.logger
        logger.debug("play feedback $feedbackID")
        // While paused, no feedback plays, and the request id is handed back at once.
        if (vm.isPaused()) {
            manager.dispatchFeedback(requestId)
            return
        }
        val targetRepetitions = sessionState.targetRepetitions
        val repetitionCount = sessionState.repetitionCount
        // The last repetition gets no correction audio.
        if (targetRepetitions.value > 0 && repetitionCount.value == targetRepetitions.value - 1) {
            manager.dispatchFeedback(requestId)
            return
        }
        // The correction count and its analytics event are updated before the lookup, so feedback
        // ids that match no constraint are counted too.
        vm.correctionCount++
        val exerciseId = vm.getCurrentExerciseEntity().exerciseCode.toString()
        val repNumber = repetitionCount.value
        val corrections = vm.correctionCount
        vm.analyticsTracker.logEvent(
            "MA_exercise_correction_triggered",
            mapOf(
                "exercise_id" to exerciseId,
                "rep_number" to repNumber,
                "correction_count" to corrections,
            ),
        )
        val feedback = vm.currentExerciseDetails()?.constraints?.firstOrNull { it.code == feedbackID }
        if (feedback != null) {
            // Constraints whose code starts with "initial" use playInitialFeedback; all others use
            // playFeedback. Both run on viewModelScope with the request id.
            if (!feedback.code.startsWith("initial")) {
                vm.viewModelScope.launch {
                    vm.playFeedback(feedback, requestId)
                }
                return
            }
            vm.viewModelScope.launch {
                vm.playInitialFeedback(feedback, requestId)
            }
            return
        }
        logger.warn("playAudioFeedback: constraint not found for feedbackID=$feedbackID")
        // An unknown feedback id still releases its request, so the engine is not left waiting.
        manager.dispatchFeedback(requestId)
    }

    override fun publishDetections(
        timestamp: Long,
        inferenceMetadata: List<InferenceMetadata>,
        frameWidth: Double,
        frameHeight: Double,
        metadata: VisionMetadata?,
    ) {
        // Handles detections that come without landmarks, passing frame sizes as Float like
        // publishInference.
        Algorithms.LIB.getInstance().visionInputManager.processInferences(
            timestamp,
            inferenceMetadata,
            frameWidth.toFloat(),
            frameHeight.toFloat(),
            metadata,
        )
    }

    companion object {
        /** Repetition mode of an exercise: 1 isometric, 6 repetition counter, 0 otherwise. */
        fun repetitionModeFor(exerciseId: Int): Int {
            val exercise = ExerciseUtils.Exercise.fromId(exerciseId)
            return when (exercise.exerciseType) {
                ExerciseType.ISOMETRIC -> 1
                // For REP_NO_REP, the result is whatever ExerciseDetailsUtils.feedbackTypeOf
                // returns for the exercise, not a fixed value.
                ExerciseType.REP_NO_REP -> ExerciseDetailsUtils.feedbackTypeOf(exercise)
                ExerciseType.REP_COUNTER -> 6
                else -> 0
            }
        }

        /**
         * Sends a synchronous query on the shared dispatcher channel and casts the reply; a reply
         * that is neither null nor a String throws ClassCastException. Callers fall back to the
         * left side on null.
         */
        fun currentBodySide(): String? =
            MessageDispatcherProvider.dispatcher().channel.request(MotionQuery.CurrentBodySide()) as String?
    }
}
