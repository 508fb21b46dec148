/*
 * Holds deferred follow-up work for the login and disclaimer screens as a parameterless function
 * that can be passed to delayed launchers. Kind 0 reads a login result and either navigates to the
 * authenticated route or reports the failure, then schedules follow-up tasks. Kind 1 decides from
 * the session status where the disclaimer's continue action leads. The four untyped slots are cast
 * back in invoke by kind, so each constructor and its branch must agree on slot order.
 */
package authentication

import actions.ActionCallback
import androidx.compose.runtime.MutableState
import callbacks.ViewModelCallback
import com.talratix.guarda.login.tablet.logic.events.LoginOnDTEvents
import com.talratix.guarda.login.tablet.ui.authentication.LoginOnDTAuthenticationErrorType
import login.disclaimer.LoginOnDTDisclaimerUiState
import login.disclaimer.LoginOnDTDisclaimerViewModel
import errors.LoginOnDTQrCodeAlreadyTakenErrorUseCase
import errors.LoginOnDTQrCodeExpiredCodeErrorUseCase
import errors.LoginOnDTQrCodeInvalidCodeErrorUseCase
import app.hub.ScreenHelpers
import jobs.ViewModelTask
import app.result.Result2 as ApiResult
import result.LoginOnDTQrCodeUnknownErrorUseCase
import session.SessionStatus
import app.chat.ui.TaskAction
import app.onboarding.ui.AppUtils

// kind 0 handles a login result, kind 1 the disclaimer continue action.
class LoginOnDTAuthenticationEffect private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : Function0<Unit> {

    /**
     * The slots are not filled in parameter order: first is qrCode, second is loginCode, third is
     * viewModel and fourth is result. invoke reads them in that layout.
     */
    constructor(
        qrCode: String?,
        viewModel: LoginOnDTAuthenticationViewModel,
        result: ApiResult,
        loginCode: String?,
    ) : this(
        0,
        qrCode,
        loginCode,
        viewModel,
        result,
    )

    /**
     * Slots in order are the loading flag, the session status, the navigation callback and the
     * disclaimer view model.
     */
    constructor(
        state: MutableState<Boolean>,
        status: SessionStatus,
        callback: ActionCallback,
        disclaimer: LoginOnDTDisclaimerViewModel,
    ) : this(
        1,
        state,
        status,
        callback,
        disclaimer,
    )

    override fun invoke() {
        if (kind == 0) {
            // These casts only hold because kind 0 is set by the first secondary constructor
            // alone.
            val qrCode = first as String?
            val viewModel = third as LoginOnDTAuthenticationViewModel
            val result = fourth as ApiResult
            val loginCode = second as String?
            if (qrCode != null) {
                if (result is ApiResult.Success) {
                    viewModel.navigate(viewModel.authenticatedNavigation)
                    viewModel.loginOnDTEvents.logLoginSuccess(LoginOnDTEvents.LoginOnDTEventLoginType.QR_CODE)
                } else {
                    // Failure results are matched by type against four known errors, and each one
                    // maps to its own error page and analytics code. Any other non-success result
                    // shows no error but still reaches the delayed task below.
                    if (result is LoginOnDTQrCodeInvalidCodeErrorUseCase) {
                        viewModel.showError(
                            LoginOnDTAuthenticationErrorType.QR_CODE_INVALID_CODE_ERROR,
                            LoginOnDTEvents.LoginOnDTEventLoginType.QR_CODE,
                            "code_invalid",
                        )
                    } else if (result is LoginOnDTQrCodeExpiredCodeErrorUseCase) {
                        viewModel.showError(
                            LoginOnDTAuthenticationErrorType.QR_CODE_EXPIRED_CODE_ERROR,
                            LoginOnDTEvents.LoginOnDTEventLoginType.QR_CODE,
                            "code_expired",
                        )
                    } else if (result is LoginOnDTQrCodeAlreadyTakenErrorUseCase) {
                        viewModel.showError(
                            LoginOnDTAuthenticationErrorType.QR_CODE_ALREADY_TAKEN_ERROR,
                            LoginOnDTEvents.LoginOnDTEventLoginType.QR_CODE,
                            "code_taken",
                        )
                    } else if (result is LoginOnDTQrCodeUnknownErrorUseCase) {
                        viewModel.showError(
                            LoginOnDTAuthenticationErrorType.QR_CODE_UNKNOWN_ERROR,
                            LoginOnDTEvents.LoginOnDTEventLoginType.QR_CODE,
                            "code_unknown",
                        )
                    }
                }
                // This runs 400 ms later and is scheduled for success and failure alike.
                ScreenHelpers.launchAfterDelay(viewModel, 400L, TaskAction(viewModel, 4))
            } else if (loginCode != null) {
                // Unlike the QR branch, an invalid login code does not leave the screen; it clears
                // the typed digits and raises the wrong-code toast flag instead.
                val events = viewModel.loginOnDTEvents
                if (result is ApiResult.Success) {
                    viewModel.navigate(viewModel.authenticatedNavigation)
                    events.logLoginSuccess(LoginOnDTEvents.LoginOnDTEventLoginType.LOGIN_CODE)
                } else if (result is LoginOnDTQrCodeInvalidCodeErrorUseCase) {
                    // Example: after a wrong code, the digits go back to defaultLoginCode and the
                    // toast flag becomes true, while the rest of the state is kept by copy.
                    viewModel.state.value.value = viewModel.state.value.value.copy(
                        loginCode = LoginOnDTAuthenticationViewModel.defaultLoginCode,
                        isToShowLoginCodeWrongCodeToast = true,
                    )
                    events.logLoginApiError("code_invalid", LoginOnDTEvents.LoginOnDTEventLoginType.LOGIN_CODE)
                    // Resetting attempts here and in PagerActionCallback are the only writes to
                    // this counter shown.
                    viewModel.attempts = 0
                } else if (result is LoginOnDTQrCodeExpiredCodeErrorUseCase) {
                    viewModel.showError(
                        LoginOnDTAuthenticationErrorType.LOGIN_CODE_EXPIRED_CODE_ERROR,
                        LoginOnDTEvents.LoginOnDTEventLoginType.LOGIN_CODE,
                        "code_expired",
                    )
                } else if (result is LoginOnDTQrCodeAlreadyTakenErrorUseCase) {
                    viewModel.showError(
                        LoginOnDTAuthenticationErrorType.LOGIN_CODE_ALREADY_TAKEN_ERROR,
                        LoginOnDTEvents.LoginOnDTEventLoginType.LOGIN_CODE,
                        "code_taken",
                    )
                } else if (result is LoginOnDTQrCodeUnknownErrorUseCase) {
                    viewModel.showError(
                        LoginOnDTAuthenticationErrorType.LOGIN_CODE_UNKNOWN_ERROR,
                        LoginOnDTEvents.LoginOnDTEventLoginType.LOGIN_CODE,
                        "code_unknown",
                    )
                }
                // This is scheduled after every login-code result, including success.
                ScreenHelpers.launchAfterDelay(viewModel, 200L, ViewModelTask(viewModel, 6))
                // For an invalid code only the task with 6 runs. Every other outcome also
                // schedules the callback with 8, both at 200 ms.
                if (result !is LoginOnDTQrCodeInvalidCodeErrorUseCase) {
                    ScreenHelpers.launchAfterDelay(viewModel, 200L, ViewModelCallback(viewModel, 8))
                }
            }
            return
        }

        val isLoadingState = first as MutableState<Boolean>
        val sessionStatus = second as SessionStatus
        val navigateToApp = third as ActionCallback
        val disclaimerViewModel = fourth as LoginOnDTDisclaimerViewModel
        // Loading is switched on before branching and is not switched off by any branch here.
        isLoadingState.value = true
        // A valid session goes straight into the app. Otherwise, eligibility for the secondary
        // path picks whether the disclaimer state is true or false.
        if (sessionStatus.isValid()) {
            navigateToApp.invoke()
        } else if (AppUtils.isSecondaryEligible(sessionStatus)) {
            disclaimerViewModel.state.value.value = LoginOnDTDisclaimerUiState(true)
        } else {
            disclaimerViewModel.state.value.value = LoginOnDTDisclaimerUiState(false)
            // Only the ineligible path asks the session to retry.
            sessionStatus.retry()
        }
    }
}
