/*
 * Runs a sign-in request and turns its result into navigation. The init block fills the state from
 * navigation arguments, falling back to the stored PIN, and the fragment reads that state on
 * resume to decide whether to call authenticate. authenticate clears the session and sends the
 * session id, organisation id and push token to the login use case. On success it goes home and
 * starts the recovery check. Each known error type maps to its own overlay or screen, and any
 * other error reloads this screen.
 */
package com.talratix.guarda.login.ui.authentication.qrcode

import analytics.trackEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import authentication.UserAuthenticatedUseCase
import businessgate.BusinessGateViewModel
import com.talratix.guarda.R
import com.talratix.guarda.login.logic.cardstatus.CardNotAssociatedStatus
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromDestination
import dagger.Lazy
import devicetoken.UpdateDeviceTokenUseCase
import enrollment.GetEnrollmentOnGoingRecoverUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import login.LoginAuthUseCase
import loginerrors.LoginAuthAccountLockedError
import loginerrors.LoginAuthFiringError
import loginerrors.LoginAuthInvalidPinCodeError
import loginerrors.LoginAuthSubscriptionError
import loginevents.LoginEvents
import navactions.NavigationActions
import navdirections.DestinationDirection
import navigation.NavigationEvent
import notifications.NotificationPermissions
import app.preferences2.MemberPreferences as AppSharedPreferences
import qrauth.CardNotAssociatedDirection
import qrauth.InsertPinCodeDirection
import qrauth.InvalidPinCodeDirection
import qrauth.LockedOverlayDirection
import qrauth.QrCodeAuthenticationUiState
import refreshtoken.RefreshTokenUseCase
import app.result.Result2 as Result

internal class QrCodeAuthenticationViewModel(
    private val savedStateHandle: SavedStateHandle,
    navigationActions: NavigationActions,
    private val getEnrollmentOnGoingRecoverUseCase: GetEnrollmentOnGoingRecoverUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    private val loginUseCase: LoginAuthUseCase,
    private val userAuthenticatedUseCase: UserAuthenticatedUseCase,
    val refreshTokenUseCase: Lazy<RefreshTokenUseCase>,
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
    private val loginEvents: LoginEvents,
    private val notificationPermissions: NotificationPermissions
) : BusinessGateViewModel<QrCodeAuthenticationUiState, QrCodeAuthenticationNavEvents, QrCodeAuthenticationUiSideEffects>
    (appSharedPreferences, navigationActions) {

    /**
     * Public so the fragment can go to PIN entry when no PIN is available. It marks the request as
     * coming from authentication and from this screen.
     */
    val destinationToInsertPin = NavigationEvent.SeriesDestination(
        InsertPinCodeDirection(
            pinCodeCameFromAction = PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE,
            pinCodeCameFromDestination = PinCodeCameFromDestination.QR_CODE
        )
    )
    private val destinationToSessionExpiredOverlay =
        NavigationEvent.SeriesDestination(ActionOnlyNavDirections(R.id.session_expired_action))
    private val destinationToLockedOverlay =
        NavigationEvent.SeriesDestination(ActionOnlyNavDirections(R.id.account_locked_action))
    private val destinationToNotSubscribedOverlay = NavigationEvent.SeriesDestination(
        CardNotAssociatedDirection(cardNotAssociatedStatus = CardNotAssociatedStatus.LOGIN)
    )
    /**
     * Navigates to this screen's own destination, for errors that have no dedicated screen.
     */
    private val selfNavigationDestination =
        NavigationEvent.SeriesDestination(DestinationDirection(R.id.qr_code_auth_dest))

    init {
        // A missing argument means no token refresh.
        val callRefreshToken = savedStateHandle.get<Boolean>("callRefreshToken") ?: false

        // A PIN passed as an argument wins over the stored one, while a blank argument such as "
        // " falls back to preferences.
        val pinCode = if (!savedStateHandle.get<String>("pinCode").isNullOrBlank()) {
            savedStateHandle.get<String>("pinCode").orEmpty()
        } else {
            // ifBlank turns a whitespace-only stored PIN into an empty string, which the fragment
            // treats as having no PIN.
            appSharedPreferences.pinCode.ifBlank { "" }
        }

        val cameFromInsertPinCode = savedStateHandle
            .get<Boolean>("cameFromInsertPinCode") ?: false

        setState(
            QrCodeAuthenticationUiState(
                pinCode = pinCode,
                callRefreshToken = callRefreshToken,
                cameFromInsertPinCode = cameFromInsertPinCode
            )
        )
    }

    override fun createInitialState(): QrCodeAuthenticationUiState = QrCodeAuthenticationUiState()

    fun authenticate(newQrCode: String) {
        viewModelScope.launch {
            // Runs before getSessionId, so the id sent is the one read after the session was
            // cleared.
            appSharedPreferences.clearSession()
            val uuid = appSharedPreferences.getSessionId()
            // An empty argument falls back to the stored organisation id, and any non-empty
            // argument is sent as is.
            val orgId = newQrCode.ifEmpty { appSharedPreferences.orgId }
            val fcmToken = appSharedPreferences.pushToken
            val response = loginUseCase.invoke(uuid, orgId, fcmToken)
            when (response) {
                is Result.Success -> {
                    // Navigation home and the recovery lookup run as separate coroutines, so
                    // neither waits for the other.
                    viewModelScope.launch {
                        navigateToHome(false)
                    }
                    viewModelScope.launch {
                        getEnrollmentOnGoingRecoverUseCase.invoke()
                    }
                }
                is Result.Loading -> {}

                else -> {
                    // Every result that is neither success nor loading is tracked once, before the
                    // error type picks the destination.
                    loginEvents.tracker.trackEvent("MA_login_with_qr_code_error", "Login")

                    when (response) {
                        is LoginAuthFiringError -> {
                            // The lock time arrives in seconds and is converted to milliseconds
                            // for the overlay, e.g. 90 becomes 90000.
                            val formattedLockedTime =
                                TimeUnit.SECONDS.toMillis(response.remainingLockedTime.toLong())
                            navigate(NavigationEvent.SeriesDestination(LockedOverlayDirection(formattedLockedTime)))
                        }

                        is LoginAuthAccountLockedError -> {
                            navigate(destinationToLockedOverlay)
                        }

                        is LoginAuthInvalidPinCodeError -> {
                            // The rejected PIN is removed from storage, so a later resume goes to
                            // PIN entry instead of retrying it.
                            appSharedPreferences.pinCode = ""
                            // Rebuilds the state with the same argument flags as init but an empty
                            // PIN.
                            setState(
                                QrCodeAuthenticationUiState(
                                    pinCode = "",
                                    callRefreshToken = savedStateHandle.get<Boolean>("callRefreshToken") ?: false,
                                    cameFromInsertPinCode = savedStateHandle
                                        .get<Boolean>("cameFromInsertPinCode") ?: false
                                )
                            )
                            // The remaining tries reported by the error are passed as
                            // remainingTries to the invalid-PIN direction, tagged as coming from
                            // this screen.
                            val newDestination = NavigationEvent.SeriesDestination(
                                InvalidPinCodeDirection(
                                    remainingTries = response.numberInvalidPinCodeTries,
                                    pinCodeCameFromAction = PinCodeCameFromAction.AUTHENTICATION_INVALID_PIN_CODE,
                                    pinCodeCameFromDestination = PinCodeCameFromDestination.QR_CODE
                                )
                            )

                            navigate(newDestination)
                        }

                        is LoginAuthSubscriptionError -> {
                            navigate(destinationToNotSubscribedOverlay)
                        }

                        else -> {
                            // Any other error type, including ones not listed above, reloads this
                            // screen.
                            navigate(selfNavigationDestination)
                        }
                    }

                }
            }
        }
    }
}
