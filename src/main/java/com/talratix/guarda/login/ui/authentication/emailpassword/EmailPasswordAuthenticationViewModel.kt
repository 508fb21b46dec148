/*
 * Drives the email and password authentication step. On creation it seeds the screen state with
 * the stored email and a refresh flag read from the saved navigation arguments. Callers can then
 * hide the error, toggle loading, or continue to a PIN code screen. Every navigation target is a
 * Direction.SeriesDestination built once as a field and passed to navigate. All state reads go
 * through a cast to EmailPasswordUiState, which initialState makes the starting type.
 */
package com.talratix.guarda.login.ui.authentication.emailpassword

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthenticationManager
import authflow.EmailPasswordUiState
import authflow.EnterPinCodeDestination
import authflow.PinCodeDefineDestination
import authflow.PinCodeInsertDestination
import authflow.PinCodeStateFactory
import clienttype.GetClientTypeValidationUseCase
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.navigation.Direction
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import dependencies.ViewModelDependencies
import device.UpdateDeviceTokenUseCase
import directions.NavigationAction
import enrollment.GetEnrollmentOnGoingRecoverUseCase
import events.LoginEvents
import featuretoggle.RemoteFeatureToggle
import javax.inject.Inject
import kotlinx.coroutines.launch
import login.LoginUseCase
import base.BaseViewModel
import loginerror.LoginErrorResult
import permissions.NotificationPermissions
import app.preferences2.MemberPreferences as AppSharedPreferences
import token.RefreshTokenUseCase
import uistate.UiState
import user.UserAuthenticatedUseCase
import zh0.a_2

@HiltViewModel
internal class EmailPasswordAuthenticationViewModel @Inject constructor(
    viewModelDependencies: ViewModelDependencies,
    private val savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: AppSharedPreferences,
    private val authenticationManager: AuthenticationManager,
    private val loginUseCase: a_2<LoginUseCase>,
    private val refreshTokenUseCase: a_2<RefreshTokenUseCase>,
    private val updateDeviceTokenUseCase: a_2<UpdateDeviceTokenUseCase>,
    private val userAuthenticatedUseCase: a_2<UserAuthenticatedUseCase>,
    private val remoteFeatureToggle: RemoteFeatureToggle,
    private val loginEvents: LoginEvents,
    private val notificationPermissions: NotificationPermissions,
    private val getClientTypeValidationUseCase: a_2<GetClientTypeValidationUseCase>,
    private val getEnrollmentOnGoingRecoverUseCase: a_2<GetEnrollmentOnGoingRecoverUseCase>
) : BaseViewModel(
    appSharedPreferences,
    viewModelDependencies,
) {

    private val enterPinCodeAction = Direction.SeriesDestination(EnterPinCodeDestination(false))

    /**
     * singleTop is set so that repeated taps do not stack a second copy of the destination.
     */
    private val navigateToScanCardAction = Direction.SeriesDestination(
        action = NavigationAction(R.id.navigate_to_scan_card_flow),
        singleTop = true
    )

    private val recoverPasswordAction = Direction.SeriesDestination(
        action = NavigationAction(R.id.recover_password_action),
        singleTop = true
    )

    private val loginErrorAction = Direction.SeriesDestination(
        action = LoginErrorResult(-1)
    )

    private val tortaToCodeAction = Direction.SeriesDestination(
        action = PinCodeDefineDestination(
            PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE,
            PinCodeCameFromDestination.EMAIL_PASSWORD
        )
    )

    private val insertPinCodeAction = Direction.SeriesDestination(
        action = PinCodeInsertDestination(
            PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE,
            PinCodeCameFromDestination.EMAIL_PASSWORD
        )
    )

    private val pinCodeSkipAction = Direction.SeriesDestination(
        action = PinCodeStateFactory.pinCodeDestination()
    )

    /**
     * This throws ClassCastException if setState is ever given a UiState of another type, so every
     * update here copies the current EmailPasswordUiState.
     */
    private val uiState get() = state.value as EmailPasswordUiState

    init {
        viewModelScope.launch {
            // If the "callRefreshToken" argument is absent, the flag defaults to false rather than
            // staying null.
            setState(
                uiState.copy(
                    email = appSharedPreferences.email,
                    callRefreshToken = savedStateHandle.get<Boolean>("callRefreshToken") ?: false
                )
            )
        }
    }

    override fun initialState(): UiState = EmailPasswordUiState()

    internal fun dismissError() {
        // When the error is already hidden, this returns early so that an identical state is not
        // emitted again.
        if (!uiState.showError) return
        setState(uiState.copy(showError = false))
    }

    internal fun onContinueClicked() {
        // The insert-PIN path is taken only when a PIN is stored and PIN use is enabled. For
        // example, a stored "1234" with pinCodeEnabled false still goes to enter-PIN, as does a
        // blank PIN whatever the flag is. Only that enter path turns the refresh flag off.
        if (appSharedPreferences.pinCode.isBlank() || !appSharedPreferences.pinCodeEnabled) {
            appSharedPreferences.setShouldRefresh(false)
            navigate(enterPinCodeAction)
        } else {
            navigate(insertPinCodeAction)
        }
    }

    internal fun setLoading(isLoading: Boolean) {
        // Every change to loading, on or off, also clears the input error.
        setState(uiState.copy(showInputError = false, isLoading = isLoading))
    }
}
