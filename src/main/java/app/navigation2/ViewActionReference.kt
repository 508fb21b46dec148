/*
 * Runs one view-model action picked by caseIndex, casting receiver to the type its branch expects,
 * so a mismatched receiver throws ClassCastException. Indexes 0 to 10 have their own branches, and
 * any other index goes to the SummaryViewModel token refresh. Every branch returns Unit. Branches
 * that start loading set their loading or refreshing flag in uiState before launching the suspend
 * call in viewModelScope, so the flag is already set when that call runs.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.authentication2.InsertOtpViewModel
import authentication.LoginOnDTAuthenticationViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.enrollment.args.StepArguments
import app.enrollment.route.EnrollmentRoute
import enrollment.specialcondition3.SpecialConditionViewModel
import app.enrollment.summary2.SummaryViewModel
import app.enrollment.ui3.TrainerVideoViewModel
import app.home.viewmodel.HomeViewModel
import app.mind.session2.FenriTixViewModel
import welsaro.WelsaRoViewModel
import app.questionnaire.QuestionnaireViewModel
import app.signup.eligibility.SignupViewModel
import app.tap.TapViewModel
import com.talratix.guarda.sign.up.ui.validation.SignupAgeValidationError
import kotlinx.coroutines.launch

/** Function reference that runs the view-model action selected by [caseIndex] on [receiver]. */
class ViewActionReference(
    private val receiver: Any,
    private val caseIndex: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val viewModel = receiver as WelsaRoViewModel
                if (viewModel.state.value.hasWelsaRo) {
                    // Uses zero delay, unlike the 1000 ms used by WelsaRoStartCoroutine
                    // when no preview exists.
                    viewModel.viewModelScope.launch { viewModel.startInit(0L) }
                }
                return Unit
            }

            1 -> {
                (receiver as QuestionnaireViewModel).dismissErrorSnackbar()
                return Unit
            }

            2 -> {
                val tapViewModel = receiver as TapViewModel
                val uiState = tapViewModel.uiState
                // toastConfig is read from state but written to uiState. A null config stays null;
                // otherwise only its visibility is turned off.
                val toastConfig = tapViewModel.state.value.toastConfig
                uiState.value = uiState.value.copy(toastConfig = toastConfig?.copy(isVisible = false))
                return Unit
            }

            3 -> {
                val signupViewModel = receiver as SignupViewModel
                val uiState = signupViewModel.uiState
                // Resets the age validation to NONE and clears its title and message together in
                // one copy.
                uiState.value = uiState.value.copy(
                    isWorkerNotScheduled = SignupAgeValidationError.NONE,
                    ageErrorTitle = null,
                    ageErrorMessage = null,
                )
                return Unit
            }

            4 -> {
                val homeViewModel = receiver as HomeViewModel
                // The event is logged before the chat launch, so it is recorded whatever
                // openChatWithPT later does.
                homeViewModel.homeTracker.analyticsTracker.logEvent("MA_open_chat_pt_card", "Chat")
                homeViewModel.viewModelScope.launch { homeViewModel.openChatWithPT() }
                return Unit
            }

            5 -> {
                (receiver as MonaLisaChatViewModel).clearTransientFlags()
                return Unit
            }

            6 -> {
                (receiver as FenriTixViewModel).onEndActivity()
                return Unit
            }

            7 -> {
                (receiver as LoginOnDTAuthenticationViewModel).hideError {}
                return Unit
            }

            8 -> {
                val trainerVideoViewModel = receiver as TrainerVideoViewModel
                val uiState = trainerVideoViewModel.uiState
                // hasNextStep is cleared on both paths. Navigation happens only when notifications
                // are enabled; otherwise the notification dialog is shown and no navigation
                // occurs.
                uiState.value = uiState.value.copy(hasNextStep = false)
                if (trainerVideoViewModel.notificationPermissions.areEnabled()) {
                    uiState.value = uiState.value.copy(isNotificationDialogVisible = false)
                    val route = EnrollmentRoute.NextStep()
                    val trainerArgs = trainerVideoViewModel.trainerArgs
                    // The next-step route receives the trainer id and program type from
                    // trainerArgs.
                    trainerVideoViewModel.navigateToKey(route.key, StepArguments(trainerArgs.trainerId, trainerArgs.programType))
                } else {
                    uiState.value = uiState.value.copy(isNotificationDialogVisible = true)
                }
                return Unit
            }

            9 -> {
                val specialConditionViewModel = receiver as SpecialConditionViewModel
                val uiState = specialConditionViewModel.uiState
                // The error is cleared and the loading flag is set as two chained copies before
                // the fetch is launched.
                uiState.value = uiState.value.copy(hasError = false)
                uiState.value = uiState.value.copy(isLoadingSCQ = true)
                specialConditionViewModel.viewModelScope.launch { specialConditionViewModel.getEnrollmentSpecialCondition() }
                return Unit
            }

            10 -> {
                val otpViewModel = receiver as InsertOtpViewModel
                val uiState = otpViewModel.uiState
                // Loading is shown before checkOtpCode is launched.
                uiState.value = uiState.value.copy(isLoading = true)
                otpViewModel.viewModelScope.launch { otpViewModel.checkOtpCode() }
                return Unit
            }

            else -> {
                val summaryViewModel = receiver as SummaryViewModel
                val uiState = summaryViewModel.uiState
                // isRefreshing is set before refreshToken is launched.
                uiState.value = uiState.value.copy(isRefreshing = true)
                summaryViewModel.viewModelScope.launch { summaryViewModel.refreshToken() }
                return Unit
            }
        }
    }
}
