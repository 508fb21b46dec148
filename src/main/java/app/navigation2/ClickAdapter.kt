/*
 * Groups no-argument click actions behind one Function0. invoke casts the stored receiver to the
 * view model for caseIndex and runs that case. The receiver-and-index constructor fills the
 * FunctionReferenceImpl owner, name and ()V descriptor from the same index. Indices 6, 9 and 10
 * carry their own metadata, and every other index reports EnableCameraViewModel and
 * onCameraPermissionGranted. Index 10 and any index not matched by 0 to 9 run the
 * notifications-center analytics branch.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import app.assessment.ui.AssessmentViewModel
import app.assessment.ui.SubmitAssessmentContinuation
import app.callbacks3.ChatViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.compose.screens2.GuardianViewModel
import app.home.viewmodel.HomeViewModel
import app.navigation18.DestinationFactory
import notifications5.NotificationsViewModel
import app.signup.ui.SupportSheets
import chat.actions.ChatAction
import chat.config.ChatConfig
import enablecamera.EnableCameraViewModel
import enablecamera.OnCameraPermissionGrantedContinuation
import enrollment.condition.ConditionViewModel
import enrollment.condition.GetEnrollmentConditionContinuation
import fennora.FennoRaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import app.sessioncomplete.LokiInitContinuation
import app.sessioncomplete.SessionResultsViewModel
import referral.program.details.ReferralProgramDetailsViewModel

class ClickAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    constructor(receiver: Any?, caseIndex: Int) : this(
        0,
        receiver,
        when (caseIndex) {
            // Index 10 is matched in an inner when. For example, 10 misses 6 and 9 and then yields
            // NotificationsViewModel, while any other unmatched index yields
            // EnableCameraViewModel.
            6 -> HomeViewModel::class.java
            9 -> ReferralProgramDetailsViewModel::class.java
            else -> when (caseIndex) {
                10 -> NotificationsViewModel::class.java
                else -> EnableCameraViewModel::class.java
            }
        },
        when (caseIndex) {
            6 -> "onGoSessionCardClick"
            9 -> "hideToast"
            else -> when (caseIndex) {
                10 -> "onResume"
                else -> "onCameraPermissionGranted"
            }
        },
        when (caseIndex) {
            // The descriptor is the name above plus ()V, so these lookups must change together.
            6 -> "onGoSessionCardClick()V"
            9 -> "hideToast()V"
            else -> when (caseIndex) {
                10 -> "onResume()V"
                else -> "onCameraPermissionGranted()V"
            }
        },
        0,
        caseIndex,
    )

    /**
     * The branch is chosen by caseIndex alone. A wrong receiver type throws ClassCastException at
     * the cast.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val viewModel = receiver as SessionResultsViewModel
                viewModel.viewModelScope.launch(block = LokiInitContinuation(viewModel, null))
            }
            1 -> {
                val viewModel = receiver as EnableCameraViewModel
                viewModel.viewModelScope.launch(block = OnCameraPermissionGrantedContinuation(viewModel, null))
            }
            2 -> {
                val viewModel = receiver as AssessmentViewModel
                val stateHolder = viewModel.state
                val currentState = stateHolder.value.value
                // Clears the error and moves currentQuestionIndex forward by one before
                // submitting. For example, index 2 becomes 3, so the state already shows 3 when
                // the submit coroutine is launched.
                stateHolder.value.value = currentState.copy(isError = false, currentQuestionIndex = currentState.currentQuestionIndex + 1)
                viewModel.viewModelScope.launch(block = SubmitAssessmentContinuation(viewModel, null))
            }
            3 -> {
                val viewModel = receiver as ChatViewModel
                // When ChatConfig.enabled is false, nothing is sent.
                if (ChatConfig.enabled) {
                    viewModel.send(ChatAction(null, 0))
                }
            }
            4 -> {
                val viewModel = receiver as FennoRaViewModel
                viewModel.navigateTo(SupportSheets.defaultSheet)
            }
            5 -> {
                val viewModel = receiver as GuardianViewModel
                val analytics = viewModel.signupEvents.analytics
                AnalyticsTracker.logEventWithDefaults(
                    analytics,
                    "MA_signup_guardian_help",
                    "Sign up",
                    null,
                    null,
                    null,
                    28,
                )
            }
            6 -> {
                val viewModel = receiver as HomeViewModel
                val goSession = viewModel.homeUiState.current().value.goSession
                // If goSession is null, goSession?.sessionId is null, and calling toString on it
                // gives the text "null", which is then passed as the session id.
                viewModel.navigateTo(HomeViewModel.buildSessionDialog(viewModel, null, goSession?.sessionId.toString(), 5))
            }
            7 -> {
                val viewModel = receiver as MonaLisaChatViewModel
                val signupUrl = viewModel.emailUtils.signupUrl()
                viewModel.navigateTo(DestinationFactory.create(signupUrl))
            }
            8 -> {
                val viewModel = receiver as ConditionViewModel
                val stateHolder = viewModel.state
                val currentState = stateHolder.value.value
                val initialIndex = ConditionViewModel.INITIAL_INDEX
                // The error flag is cleared before the enrollment condition fetch is launched
                // again.
                stateHolder.value.value = currentState.copy(hasError = false)
                viewModel.viewModelScope.launch(block = GetEnrollmentConditionContinuation(viewModel, null))
            }
            9 -> {
                val viewModel = receiver as ReferralProgramDetailsViewModel
                val stateHolder = viewModel.state
                val currentState = stateHolder.value.value
                val toastData = currentState.toastData
                // A null toastData stays null after the copy. Otherwise only isVisible changes, to
                // false.
                stateHolder.value.value = currentState.copy(toastData = toastData?.copy(isVisible = false))
            }
            else -> {
                val viewModel = receiver as NotificationsViewModel
                val analytics = viewModel.repository.analytics
                val sourceId = viewModel.sourceId
                // origin carries sourceId. This call passes the parameter map, with 24 as the last
                // argument where the other calls pass 28.
                val paramMap = mapOf(*arrayOf(Pair("origin", sourceId)))
                AnalyticsTracker.logEventWithDefaults(
                    analytics as AnalyticsTracker,
                    "MA_open_notifications_center",
                    "Notifications Center",
                    paramMap,
                    null,
                    null,
                    24,
                )
            }
        }
    }
}
