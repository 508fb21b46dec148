/*
 * Packs a set of no-argument actions into one Function0 type. Each instance holds a receiver and a
 * caseIndex, and invoke casts the receiver to the view model for that index and runs that index's
 * steps. The constructor that takes only a receiver and an index fills the FunctionReferenceImpl
 * fields (owner class, method name, JVM descriptor) from the same index, so the object can also
 * describe itself as a method reference. Callers must pass a receiver of the type invoke expects
 * for the index, or the call fails with ClassCastException. Any index not matched by 0 to 11 falls
 * to the ZalmeZaViewModel branch.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.activity3.AudioOption
import app.analytics6.AnalyticsTracker
import app.assessment.ui.AssessmentViewModel
import app.callbacks3.ChatViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.chipper2.EventLogger
import app.enrollment.zalmeza.ZalmeZaViewModel
import app.home.viewmodel.HomeViewModel
import app.mapping.MapperFunction
import app.mood.session.MoodSessionViewModel
import app.nav.screens.SessionRoutes
import app.navigation17.CurrentGameRoute
import app.navigation18.NavDirection
import app.navigation18.TransitionFactory
import app.quavitix.QuaviTixViewModel
import app.quavitix.SyraLiaMultiFunction
import app.othersession.ui.OtherSessionVideoViewModel
import app.signup.eligibility.SignupViewModel
import ui.audioselection.AudioSelectionViewModel
import ui.audioselection.DownloadSelectedAudioJob
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogSegment
import com.talratix.guarda.sign.up.ui.validation.SignupAgeValidationError
import enablecamera.EnableCameraButtonClickContinuation
import enablecamera.EnableCameraViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import pod.config.PodConfigManager
import app.sessioncomplete.RetryPodSessionContinuation
import app.sessioncomplete.SessionLogTimestampContinuation
import app.sessioncomplete.SessionResultsViewModel
import referral.program.details.OnInviteButtonClick
import referral.program.details.ReferralProgramDetailsViewModel
import session.analytics.SessionAnalytics

/**
 * caseIndex picks both the reference metadata in the secondary constructor and the branch in
 * invoke. It is kept as a property because invoke reads it after construction.
 */
class ActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * Arity 0 and the "()V" descriptors describe a no-argument method returning Unit. Only indices
     * 7, 8, 2, 5, 9 and 11 get their own owner and name. Every other index reports
     * QuaviTixViewModel and onTimerFinish.
     */
    constructor(receiver: Any?, caseIndex: Int) : this(
        0,
        receiver,
        when (caseIndex) {
            // Indices 5, 9 and 11 are matched in an inner when, which gives the same result as one
            // flat when. For example, caseIndex 9 misses 7, 8 and 2, matches 9 in the inner when,
            // and yields HomeViewModel.
            7 -> SignupViewModel::class.java
            8 -> MoodSessionViewModel::class.java
            2 -> EnableCameraViewModel::class.java
            else -> when (caseIndex) {
                5 -> AudioSelectionViewModel::class.java
                9 -> HomeViewModel::class.java
                11 -> ReferralProgramDetailsViewModel::class.java
                else -> QuaviTixViewModel::class.java
            }
        },
        when (caseIndex) {
            // The method name is chosen with the same index layout as the owner, so each index
            // gets a matching owner and name.
            7 -> "dismissAllErrors"
            8 -> "hideToast"
            2 -> "onEnableCameraButtonClick"
            else -> when (caseIndex) {
                5 -> "onReadyClick"
                9 -> "onGoLastSessionButtonCardClick"
                11 -> "onInviteButtonClick"
                else -> "onTimerFinish"
            }
        },
        when (caseIndex) {
            // Each descriptor is the name from the when above with ()V appended. When an index is
            // added or changed, all three lookups must change together.
            7 -> "dismissAllErrors()V"
            8 -> "hideToast()V"
            2 -> "onEnableCameraButtonClick()V"
            else -> when (caseIndex) {
                5 -> "onReadyClick()V"
                9 -> "onGoLastSessionButtonCardClick()V"
                11 -> "onInviteButtonClick()V"
                else -> "onTimerFinish()V"
            }
        },
        0,
        caseIndex,
    )

    /**
     * Dispatches on caseIndex alone, and the owner and name metadata play no part. Each branch
     * casts receiver first, so a receiver of another type throws before that branch has any side
     * effect.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Retries a finished session. The steps are: stop audio and cancel playback, start
                // the retry coroutine, restart the session logger at the exercise-preview segment,
                // log a calibration event, pause Bluetooth, log a timestamp, then navigate to the
                // game route.
                val viewModel = receiver as SessionResultsViewModel
                // Audio is stopped before it is released. The playback job is cancelled through
                // ?., so a null job is skipped.
                viewModel.gameAudioPlayer.stop()
                viewModel.gameAudioPlayer.release()
                viewModel.playbackJob?.cancel(null)
                // launch returns at once. The retry coroutine runs in viewModelScope while the
                // rest of this branch continues, so its work has no fixed order against the steps
                // below.
                viewModel.viewModelScope.launch(block = RetryPodSessionContinuation(viewModel, null))
                val sessionDataLogger = viewModel.sessionDataLogger
                sessionDataLogger.reset()
                val bluetoothManager = viewModel.bluetoothManager
                // The count is read here, before bluetoothManager.onPause is called further down.
                val count = bluetoothManager.getCount()
                // These fields are set after reset, so reset does not clear them. The logger is
                // then marked as started at the exercise-preview segment.
                sessionDataLogger.isSessionStarted = true
                sessionDataLogger.currentSegmentId = SessionDataLogSegment.EXERCISE_PREVIEW.id
                val analytics = sessionDataLogger.analyticsTracker
                // The event carries the time strategy name, the Bluetooth count, the current pod
                // limit and the active pod configuration's calibration processor, and is tagged
                // MA_retry_session.
                analytics.trackCalibrationEvent(
                    sessionDataLogger.timeProvider.currentStrategy().name(),
                    count,
                    PodConfigManager.getCurrentLimit(),
                    PodConfigManager.getActivePodConfiguration().calibrationGameProcessor,
                    "MA_retry_session",
                )
                bluetoothManager.onPause()
                // The timestamp coroutine runs in fireAndForgetScope, not viewModelScope, and
                // navigation below does not wait for it.
                viewModel.fireAndForgetScope.launch(block = SessionLogTimestampContinuation(viewModel, null))
                // Touches the destinations object before building the route
                SessionDestinations
                viewModel.navigateTo(TransitionFactory.createDefault(CurrentGameRoute(true)))
            }
            1 -> {
                val viewModel = receiver as QuaviTixViewModel
                viewModel.send(SyraLiaMultiFunction(0))
            }
            2 -> {
                val viewModel = receiver as EnableCameraViewModel
                val logger = viewModel.logger
                logger.info(
                    "on enable camera button click",
                    null,
                    14,
                )
                val analytics = viewModel.analytics
                // The companion helper receives the tracker as its first argument. The cast throws
                // if firebaseAnalytics is not an AnalyticsTracker.
                AnalyticsTracker.logEventWithDefaults(
                    analytics.firebaseAnalytics as AnalyticsTracker,
                    "MA_enable_camera_clicked",
                    "Computer Vision",
                    null,
                    null,
                    null,
                    28,
                )
                // The continuation is launched only after both log calls have returned.
                viewModel.viewModelScope.launch(block = EnableCameraButtonClickContinuation(viewModel, null))
            }
            3 -> {
                val viewModel = receiver as AssessmentViewModel
                val dialog = viewModel.dialog
                // When dialog is null, this branch does nothing.
                if (dialog != null) {
                    viewModel.navigateTo(dialog)
                }
            }
            4 -> {
                val viewModel = receiver as OtherSessionVideoViewModel
                val sessionConfigs = viewModel.sessionConfigs
                val analytics = viewModel.analytics
                // The event has two parameters: session_type, mapped through
                // SessionAnalytics.sessionTypeValue, and the external session key. The array is
                // spread into mapOf.
                val pairs = arrayOf(
                    Pair(
                        "session_type",
                        SessionAnalytics.sessionTypeValue(sessionConfigs.sessionType),
                    ),
                    Pair("session_key", sessionConfigs.externalSessionKey),
                )
                analytics.sendEvent(
                    "MA_load_activity_video_error",
                    mapOf(*pairs),
                )
            }
            5 -> {
                val viewModel = receiver as AudioSelectionViewModel
                val stateHolder = viewModel.state
                // Loading is shown before the selection is checked. With no selection, loading is
                // cleared again and the branch returns here.
                stateHolder.value.value = stateHolder.value.value.copy(isLoading = true)
                val state = viewModel.state
                val selectedOption = state.value.selectedOption
                val option = selectedOption
                if (option == null) {
                    stateHolder.value.value = stateHolder.value.value.copy(isLoading = false)
                    return
                }
                // A WithAudio option starts a download coroutine and leaves isLoading true at this
                // point. Any other option navigates to the session timer route and clears
                // isLoading right away.
                if (option is AudioOption.WithAudio) {
                    viewModel.viewModelScope.launch(block = DownloadSelectedAudioJob(viewModel, option, null))
                } else {
                    viewModel.navigateTo(SessionRoutes.sessionTimerRoute)
                    val stateHolder = viewModel.state
                    stateHolder.value.value = stateHolder.value.value.copy(isLoading = false)
                }
            }
            6 -> {
                val viewModel = receiver as ChatViewModel
                viewModel.dismissTypingIndicator()
            }
            7 -> {
                val viewModel = receiver as SignupViewModel
                val stateHolder = viewModel.state
                // A single copy sets the age error to NONE and clears clientName and clientImage,
                // so observers see one state change rather than three.
                stateHolder.value.value = stateHolder.value.value.copy(ageValidationError = SignupAgeValidationError.NONE, clientName = null, clientImage = null)
            }
            8 -> {
                val viewModel = receiver as MoodSessionViewModel
                viewModel.send(MapperFunction(3))
            }
            9 -> {
                val viewModel = receiver as HomeViewModel
                // Emits "home" and then calls the companion helper with this view model, in that
                // order.
                viewModel.bririRoEvents.emit("home")
                HomeViewModel.showBririRoReasonForCurrentSession(viewModel)
            }
            10 -> {
                val viewModel = receiver as MonaLisaChatViewModel
                // The URL comes from subscriptionManager and is opened through a NavigateToUrl
                // direction.
                val signupUrl = viewModel.subscriptionManager.signupUrl()
                viewModel.navigateTo(NavDirection.NavigateToUrl(signupUrl))
            }
            11 -> {
                val viewModel = receiver as ReferralProgramDetailsViewModel
                val stateHolder = viewModel.state
                // isLoading is set before the invite coroutine is launched, so it is already true
                // when that coroutine starts.
                stateHolder.value.value = stateHolder.value.value.copy(isLoading = true)
                viewModel.viewModelScope.launch(block = OnInviteButtonClick(viewModel, null))
            }
            else -> {
                // Every index other than 0 to 11, including negative ones, lands here and finishes
                // the activity.
                val viewModel = receiver as ZalmeZaViewModel
                viewModel.navigateTo(NavDirection.FinishActivity)
            }
        }
    }
}
