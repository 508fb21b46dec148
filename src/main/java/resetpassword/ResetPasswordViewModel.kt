/*
 * Drives the reset-password screen. It reads the route from saved state, decodes its token and
 * logs analytics when the screen opens and closes. A password submission first looks up region
 * links and then runs a token-based recovery, and the outcome becomes either navigation or a UI
 * state update. Closing leaves at once when no phone data was typed; otherwise it opens a
 * confirmation sheet, and confirming leaves through the same path.
 */
package resetpassword

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.authentication.AuthenticationError
import app.login.navigation.ResetPasswordItems
import app.login.navigation.ResetPasswordRoute
import app.navigation12.BaseStateViewModel
import app.pair.base64Decode
import app.pair.urlDecode
import app.result.Result2.ErrorResult
import app.result.Result2.Loading
import app.result.Result2.Success
import auth.recoverpassword.RecoverPasswordByTokenUseCase
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logout.LogoutUseCase
import login2.LoginSessionTrackerHolder
import region.links.GetRegionLinksUseCase
import region.links.RegionLinksResponse

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val recoverPasswordEvents: LoginSessionTrackerHolder,
    private val recoverPasswordRepository: GetRegionLinksUseCase,
    private val recoverPasswordByTokenUseCase: Lazy<RecoverPasswordByTokenUseCase>,
    private val logoutUseCase: Lazy<LogoutUseCase>,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<ResetPasswordUiState>() {

    /**
     * The getter builds a new default ResetPasswordUiState on every read.
     */
    override val uiState: ResetPasswordUiState
        get() = ResetPasswordUiState()

    private val args = savedStateHandle.toRoute<ResetPasswordRoute>()
    /**
     * The token is decoded once, at construction: Base64 decoding first, then URL decoding. The
     * same value is reused on every recovery attempt.
     */
    private val token = args.token.base64Decode().urlDecode()

    init {
        // Runs once for each ViewModel instance, so the open event is not logged again when a
        // configuration change keeps the ViewModel.
        screenViewed()
    }

    private fun screenViewed() {
        recoverPasswordEvents.tracker.logEventWithDefaults(
            "MA_open_recover_password",
            "Recover Password"
        )
    }

    fun onCloseClicked(code: String?, number: String?) {
        recoverPasswordEvents.tracker.logEventWithDefaults(
            "MA_close_recover_password",
            "Recover Password"
        )
        // Null and empty both count as nothing typed. For example, code "" with number null leaves
        // at once, while code "+1" with number null opens the confirmation sheet.
        if (code.isNullOrEmpty() && number.isNullOrEmpty()) {
            viewModelScope.launch {
                val linksResult = recoverPasswordRepository.execute(args.region, false)
                if (linksResult is Success<RegionLinksResponse>) {
                    // Logout runs only when the region links load succeeds. The navigation below
                    // runs for every result, so an error still leaves the screen.
                    logoutUseCase.get().invoke()
                }
                // Here isEmailReset is false; the success path after recovery passes true instead.
                navigateTo(ResetPasswordItems.resetSuccessToast(isEmailReset = false))
            }
        } else {
            // Entered phone data would be lost, so ask for confirmation first
            updateState {
                copy(
                    recoverPasswordBottomSheetState = ResetPasswordBottomSheetState(
                        ResetPasswordDialogModel.SureWantToLeave, isToShowBottomSheet = true
                    )
                )
            }
        }
    }

    /**
     * "Yes, leave" on the leave sheet: leaves for the login as a close with nothing typed does.
     */
    fun navigateToLogin() {
        onCloseClicked(null, null)
    }

    // Loads the region links first and only then submits the password recovery
    fun regionLinks(code: String?, number: String?) {
        viewModelScope.launch {
            // Only a Success result goes on to the recovery request. Error and Loading results
            // just update the state.
            val linksResult = recoverPasswordRepository.execute(args.region, false)
            if (linksResult is Success<RegionLinksResponse>) {
                // The nested launch starts a separate coroutine in viewModelScope, and the outer
                // coroutine does not wait for it to finish.
                viewModelScope.launch {
                    // Null phone parts are sent as empty strings through orEmpty.
                    val result = recoverPasswordByTokenUseCase.get().recoverPassword(
                        token = token,
                        phoneCountryCode = code.orEmpty(),
                        phoneNumber = number.orEmpty()
                    )
                    when (result) {
                        is Success<Unit> -> {
                            // Logout is invoked before the success toast route is opened.
                            logoutUseCase.get().invoke()
                            navigateTo(ResetPasswordItems.resetSuccessToast(isEmailReset = true))
                        }

                        is ErrorResult -> {
                            // An AuthenticationError is shown as an insecure password: it clears
                            // loading without a toast. Any other error clears loading and shows a
                            // toast instead.
                            when (result) {
                                is AuthenticationError -> {
                                    updateState {
                                        copy(
                                            isPasswordInsecure = true, isLoading = false
                                        )
                                    }
                                }

                                else -> {
                                    // Two separate updates run in order: loading is cleared first,
                                    // and then the toast flag is set.
                                    updateState {
                                        copy(
                                            isLoading = false
                                        )
                                    }
                                    updateState {
                                        copy(
                                            isToShowToast = true
                                        )
                                    }
                                }
                            }
                        }

                        is Loading -> Unit
                    }
                }
            } else if (linksResult is ErrorResult) {
                // A failed links lookup skips the recovery call and reports the failure the same
                // way as a non-authentication recovery error.
                updateState {
                    copy(
                        isLoading = false
                    )
                }
                updateState {
                    copy(
                        isToShowToast = true
                    )
                }
            } else if (linksResult is Loading) {
                // A Loading result only sets isLoading. Recovery is not attempted on this call,
                // and nothing here retries it.
                updateState {
                    copy(
                        isLoading = true
                    )
                }
            }

        }
    }
}
