/*
 * Runs one view-model callback picked by caseIndex, casting receiver to that branch's view model,
 * so a mismatched receiver throws ClassCastException. Indexes 0 to 5 have their own branches, and
 * any other index goes to the InsertOtpViewModel resend path. Every branch returns Unit.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.authentication2.InsertOtpViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.enrollment.args.StepArguments
import app.enrollment.route.EnrollmentRoute
import app.enrollment.ui3.TrainerVideoViewModel
import app.mind.session2.FenriTixViewModel
import app.mood.session.MoodSessionViewModel
import welsaro.WelsaRoViewModel
import app.signup.eligibility.SignupViewModel
import com.talratix.guarda.sign.up.ui.validation.SignupAgeValidationError
import kotlinx.coroutines.launch

/** Function reference that runs the view-model callback selected by [caseIndex] on [receiver]. */
class ViewCallbackReference(
    private val receiver: Any,
    private val caseIndex: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val viewModel = receiver as WelsaRoViewModel
                // The preview tracker is stopped before navigating back, and navigateBack gets an
                // empty callback.
                viewModel.previewTracker.stop()
                viewModel.navigateBack {}
                return Unit
            }

            1 -> {
                val viewModel = receiver as SignupViewModel
                val uiState = viewModel.uiState
                // This is the same age-error reset as the ViewActionReference action at index 3.
                uiState.value = uiState.value.copy(
                    isWorkerNotScheduled = SignupAgeValidationError.NONE,
                    ageErrorTitle = null,
                    ageErrorMessage = null,
                )
                return Unit
            }

            2 -> {
                (receiver as MoodSessionViewModel).onBackButtonClick()
                return Unit
            }

            3 -> {
                (receiver as MonaLisaChatViewModel).clearReply()
                return Unit
            }

            4 -> {
                (receiver as FenriTixViewModel).hideBottomSheet()
                return Unit
            }

            5 -> {
                val trainerVideoViewModel = receiver as TrainerVideoViewModel
                val uiState = trainerVideoViewModel.uiState
                // Unlike the ViewActionReference action at index 8, this hides the notification
                // dialog and navigates to the next step without checking notification permissions.
                uiState.value = uiState.value.copy(isNotificationDialogVisible = false)
                val route = EnrollmentRoute.NextStep()
                val trainerArgs = trainerVideoViewModel.trainerArgs
                trainerVideoViewModel.navigateToKey(route.key, StepArguments(trainerArgs.trainerId, trainerArgs.programType))
                return Unit
            }

            else -> {
                val otpViewModel = receiver as InsertOtpViewModel
                val uiState = otpViewModel.uiState
                // One copy requests clearing the entered code, stops the timer and hides the error
                // before sendOtpCode is launched.
                uiState.value = uiState.value.copy(needsToClearOtpValue = true, timerIsRunning = false, showError = false)
                otpViewModel.viewModelScope.launch { otpViewModel.sendOtpCode() }
                return Unit
            }
        }
    }
}
