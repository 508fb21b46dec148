/*
 * Drives login for subclasses that supply the email, access token and UI callbacks. performLogin
 * calls the login use case, then polls chat readiness every 500 ms for up to 60 attempts. Once
 * ready, it refreshes the token, checks authentication, saves the email, token and first-login
 * date, and updates the push token. The Google path runs performGoogleLogin, then fetchPushTokens,
 * then handleAccounts, and returns to performLogin with the stored id token. The field
 * pollAttempts is shared across the recursive polling, and googleCredentials decides which branch
 * handleAccounts takes.
 */
package login.ui

import androidx.lifecycle.viewModelScope
import account.usecase.UserAuthenticatedUseCase
import app.auth3.GoogleAuthResult
import app.booking.slot.DateUtils2
import app.clientselection.Client
import app.devicetoken.UpdateDeviceTokenUseCase
import app.environment.ErrorResponse
import app.environment.usecase.EnvironmentUseCase
import app.ext.getLogger
import app.factory.DevicesRepository
import uistate.UiState
import app.logging.logError
import app.login.GetChatReadyUseCase
import app.login.LoginUseCase
import app.navigation12.BaseStateViewModel
import app.navigation18.TransitionFactory
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.DawnPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.tracking3.ButtonClickTracker
import authentication.refresh2.RefreshTokenUseCase
import com.talratix.guarda.dawn.login.logic.domain.SignupResult
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.Navigator
import navigation.ui.ProgramsSort
import navigation.ui.ScreenConfigs
import notifications.NotificationStatus
import region.links.GetRegionLinksUseCase
import kotlin.time.Duration.Companion.milliseconds

/**
 * Results and errors reach subclasses only through the abstract and open callbacks, so every
 * failing branch ends in showErrorState, which hides loading before showing the error.
 */
abstract class BaseLoginViewModel<T : UiState?>(
  protected val dawnPreferences: DawnPreferences,
  protected val refreshTokenUseCase: Lazy<RefreshTokenUseCase>,
  protected val accountRepository: EnvironmentUseCase,
  protected val devicesRepository: DevicesRepository,
  protected val authRepository: GetRegionLinksUseCase,
  private val loginUseCase: Lazy<LoginUseCase>,
  private val getChatReadyUseCase: Lazy<GetChatReadyUseCase>,
  protected val userAuthenticatedUseCase: Lazy<UserAuthenticatedUseCase>,
  protected val navigator: Navigator,
  private val updateDeviceTokenUseCase: Lazy<UpdateDeviceTokenUseCase>,
  private val notificationPermissions: NotificationStatus,
  private val fireAndForgetScope: CoroutineScope,
  private val appSharedPreferences: AppSharedPreferences,
  private val loginEvents: ButtonClickTracker,
  private val googleClientId: String,
) : BaseStateViewModel<T?>() {
  private var loginCode: String? = null
  /**
   * Counts chat-ready calls in the current polling run. The cap of 60 is checked before each
   * increment.
   */
  private var pollAttempts = 0
  /**
   * Stays null unless performGoogleLogin has run. When set, handleAccounts logs in with the Google
   * id token instead of requesting a session.
   */
  private var googleCredentials: GoogleAuthResult? = null

  abstract fun getEmail(): String?

  abstract fun getAccessToken(): String?

  abstract fun onAuthenticated()

  abstract fun onUnauthenticated()

  abstract fun onTokenRefreshed()

  abstract fun showLoginError()

  abstract fun hideLoading()

  open fun onReset() {
    // Optional override
  }

  private fun showErrorState() {
    hideLoading()
    showLoginError()
  }

  /**
   * The order is: report ERROR, hide loading, let the subclass reset, then navigate to the drawer
   * screen.
   */
  open fun onFailure() {
    onSignupResult(SignupResult.ERROR)
    hideLoading()
    onReset()
    navigateTo(ScreenConfigs.drawerItem)
  }

  open fun onSignupResult(result: SignupResult) {
    // Optional override
  }

  fun performLogin(
    referralCode: String? = null,
    campaignId: String? = null,
    code: String? = null,
    signinType: String,
  ) {
    viewModelScope.launch {
      val result = loginUseCase.get().login(referralCode, campaignId, code, signinType)
      if (result is Result2.Success) {
        // Resets the counter so each successful login starts a fresh run of up to 60 polls.
        pollAttempts = initialRetries
        pollAuthorization()
      }
      if (result is Result2.ErrorResult) {
        onSignupResult(SignupResult.ERROR)
        showErrorState()
      }
    }
  }

  private suspend fun handleAccounts(accounts: List<Client>?, isSignup: Boolean) {
    // Both null and an empty client list end in the error state, with no region lookup.
    if (accounts == null || accounts.isEmpty()) {
      showErrorState()
      return
    }
    // Only the first client's region and id are used, and any others are ignored.
    val client = accounts.first()

    val region = client.region
    this.loginCode = client.id

    val result = authRepository(region = region, isSignup = isSignup)
    if (result is Result2.Success) {
      val googleResult = googleCredentials
      if (googleResult != null) {
        // Re-enters performLogin with the id token as the code and signin type "google", which
        // starts polling again.
        performLogin(code = googleResult.idToken, signinType = "google")
      } else {
        requestSession()
      }
    }
    if (result is Result2.ErrorResult) {
      showErrorState()
    }
  }

  private suspend fun requestSession() {
    val result = accountRepository(getEmail())
    if (result is Result2.Success) {
      onAuthenticated()
    }
    // ErrorResponse is tested before the generic error, and the else-if keeps one result from
    // triggering both callbacks.
    if (result is ErrorResponse) {
      onUnauthenticated()
    } else if (result is Result2.ErrorResult) {
      showErrorState()
    }
  }

  suspend fun fetchPushTokens(isSignup: Boolean) {
    // The data is a list of pairs, and only the second value of the first pair is passed on. An
    // empty list becomes null there and leads to the error state.
    val result = devicesRepository(null)
    if (result is Result2.Success) {
      handleAccounts(result.data.firstOrNull()?.second, isSignup = isSignup)
    }
    if (result is Result2.ErrorResult) {
      showErrorState()
    }
  }

  private suspend fun refreshAndAuthenticate() {
    val refreshResult = refreshTokenUseCase.get().refreshToken()
    val result =
      try {
        // Authentication is checked only after a successful refresh. A failed or loading refresh
        // result is passed through unchanged.
        when (refreshResult) {
          is Result2.Success -> userAuthenticatedUseCase.get().execute()
          is Result2.ErrorResult, is Result2.Loading -> refreshResult
        }
      } catch (e: Exception) {
        // An exception from either use case is logged and replaced with ApiResultFallback, so it
        // never leaves this method.
        getLogger().logError("failed to map result: ${e.message}")
        ApiResultFallback
      }

    if (result is Result2.Success) {
      updatePushNotificationToken()
      onSignupResult(SignupResult.SUCCESS)
      val email = getEmail()
      // The subclass's email is stored in the preferences' app-id field, and the access token is
      // saved alongside it.
      appSharedPreferences.sendBirdAppId = email
      appSharedPreferences.saveAccessToken(getAccessToken())
      // First successful login on this device
      if (!appSharedPreferences.hasLoggedInBefore()) {
        appSharedPreferences.setHasLoggedInBefore(true)
        // The first-login date is written only when none is stored, so an existing value survives
        // a reset of the logged-in flag.
        if (appSharedPreferences.firstLoginDate().isBlank()) {
          appSharedPreferences.setFirstLoginDate(
            DateUtils2.formatCurrentDate("yyyy-MM-dd HH:mm:ss:SSS ZZZZ")
          )
        }
      }
      // onLoginSuccess and the logged-out reset run on every successful login.
      onLoginSuccess()
      // Runs in a separate coroutine, so this method does not wait for the flag to be written.
      viewModelScope.launch { dawnPreferences.setLoggedOut(false) }
    }
    if (result is Result2.ErrorResult) {
      onSignupResult(SignupResult.ERROR)
      showErrorState()
    }
  }

  private suspend fun pollAuthorization() {
    // The counter starts at 0, so at most 60 calls are made, with up to 59 waits of 500 ms, about
    // 29.5 s, before giving up.
    if (pollAttempts == 60) {
      onSignupResult(SignupResult.ERROR)
      showErrorState()
      return
    }
    pollAttempts += 1

    val result = getChatReadyUseCase.get().invoke()
    if (result is Result2.Success) {
      val isReady = result.data
      if (isReady) {
        refreshAndAuthenticate()
      } else {
        delay(retryDelay)
        // Each retry recurses rather than loops, so nesting grows by one level per attempt, to at
        // most 60.
        pollAuthorization()
      }
    }
    if (result is Result2.ErrorResult) {
      onSignupResult(SignupResult.ERROR)
      showErrorState()
    }
  }

  open fun onLoginSuccess() {
    // Optional override
  }

  protected fun onRecoverClicked(isSignup: Boolean) {
    loginEvents.trackButtonClick(button_name = "recover_it", screen_name = "login_bottom_sheet")

    hideLoading()
    // The email is saved here too before navigating, as on successful login.
    appSharedPreferences.sendBirdAppId = getEmail()

    navigateTo(
      direction =
        TransitionFactory.create(
          destination = ProgramsSort,
          fromRegistration = isSignup,
        )
    )
  }

  protected fun performGoogleLogin(idToken: String, displayName: String) {
    googleCredentials = GoogleAuthResult(idToken = idToken, name = displayName)
    viewModelScope.launch { fetchPushTokens(isSignup = true) }
  }

  protected fun updatePushNotificationToken() {
    // The status sent with the push token depends only on whether notifications are currently
    // enabled.
    val authStatus =
      if (notificationPermissions.notificationsEnabled()) {
        "authorized"
      } else {
        "denied"
      }

    // Launched in the injected scope, so the update is not cancelled with viewModelScope.
    fireAndForgetScope.launch {
      updateDeviceTokenUseCase.get().updateDeviceToken(appSharedPreferences.pushToken, authStatus)
    }
  }

  private companion object {
    private const val initialRetries = 0
    private val retryDelay = 500.milliseconds
  }
}
