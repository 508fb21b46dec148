/*
 * Runs a screen that shows a web page and turns the page's events into navigation and session
 * changes. On creation it reads the route arguments from the saved state and fills the UI state
 * with the URL, whether that URL is valid, the user-agent flag and the device's CV capability.
 * Closing the page or choosing a deeplink action reads access and refresh tokens from the page
 * cookies held in state and saves them to preferences. It then refreshes the token and checks
 * authentication before moving on, and clears the session on failure. Other page callbacks only
 * toggle loading and error flags or finish the activity with a result code.
 */
package app.screens2

import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.bundle.DeeplinkParser
import app.ext.toJson
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.pair.isValidUrl
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.CvPreferences
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.webview.WebViewRoute
import app.webview.WebViewRouteDefaults
import account.memberinfo.MemberInfoUseCase
import account.usecase.UserAuthenticatedUseCase
import authentication.refresh2.RefreshTokenUseCase
import com.talratix.guarda.webview.ActionType
import cookie.findCookieValue
import credentials.BasicAuthCredentials
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationRouter

@HiltViewModel
class WebViewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: AppSharedPreferences,
    private val navigationRouter: NavigationRouter,
    private val refreshTokenUseCase: Lazy<RefreshTokenUseCase>,
    private val userAuthenticatedUseCase: Lazy<UserAuthenticatedUseCase>,
    private val sessionRepository: MemberInfoUseCase,
    private val deeplinkNavigationPayloadBuilder: DeeplinkParser,
    private val cvPreferences: CvPreferences,
) : BaseStateViewModel<WebViewUiState>() {

    /**
     * Set once from the route and never changed. When true, onCloseAction finishes with
     * ON_CALL_ONLY_CODE and skips all token handling.
     */
    private val isOnCallOnly: Boolean

    init {
        val params: WebViewRoute = savedStateHandle.toRoute<WebViewRoute>()
        isOnCallOnly = params.isToFinishActivityWithResult
        // The route is read synchronously, but the state fields are filled inside a coroutine, so
        // observers see the initial state until it runs.
        viewModelScope.launch {
            val isDeviceCVCapable = cvPreferences.isDeviceCVCapable.get()
            updateState {
                copy(
                    isUrlInvalid = !params.url.isValidUrl(),
                    useCustomUserAgent = params.useCustomUserAgent,
                    isDeviceCvCapable = isDeviceCVCapable
                )
            }

            updateState {
                copy(
                    url = if (params.url.endsWith(".pdf"))
                        "file:///android_asset/local_pdf_viewer.html?" + params.url
                    else
                        params.url
                )
            }
        }
    }

    /**
     * Returns an empty string unless both preference values are non-empty.
     */
    fun basicAuthHeader(): String {
        return if (appSharedPreferences.accountId.isNotEmpty() &&
            appSharedPreferences.dashboardBottomNavTabsStore()
                .isNotEmpty()
        ) {
            // The two values are wrapped in BasicAuthCredentials and serialized to JSON. NO_WRAP
            // keeps the Base64 output on one line with no trailing newline.
            val basicAuth =
                BasicAuthCredentials(
                    appSharedPreferences.accountId,
                    appSharedPreferences.dashboardBottomNavTabsStore()
                ).toJson()
            Base64.encodeToString(basicAuth.toByteArray(), Base64.NO_WRAP)
        } else {
            ""
        }
    }

    fun openDeeplink(action: String) {
        updateState { copy(isLoading = true) }
        // Cookies are read from state. Within this class, only onCloseAction writes them.
        val refreshToken = findCookieValue("refresh_token", state.value.cookies)
        val accessToken = findCookieValue("access_token", state.value.cookies)
        val name = appSharedPreferences.getTrainerName()

        val bundle = Bundle()
        bundle.putString("action", action)

        // If the parser yields null, the method returns here, after isLoading was already set to
        // true above.
        val payload = deeplinkNavigationPayloadBuilder.parseBundle(bundle) ?: return
        appSharedPreferences.pushNotificationPayloadType = payload

        // Refresh runs only when the name and both tokens are present. The tokens are written to
        // preferences before the refresh call is made.
        if (name.isNotEmpty() && !refreshToken.isNullOrEmpty() && !accessToken.isNullOrEmpty()) {
            appSharedPreferences.saveAccessToken(accessToken)
            appSharedPreferences.refreshToken = refreshToken
            viewModelScope.launch {
                // A successful refresh leads to an authentication check. A network or error result
                // clears the session and navigates to the default WebView route. Loading does
                // nothing, so isLoading stays true.
                when (val refreshTokenResponse = refreshTokenUseCase.get().refreshToken()) {
                    is Result2.Success -> {
                        // The authentication check runs as its own coroutine in the same scope.
                        viewModelScope.launch {
                            when (val user = userAuthenticatedUseCase.get().execute()) {
                                is Result2.Success -> {
                                    // The flag passed here is true on success and false on every
                                    // failure path below.
                                    appSharedPreferences.appRateFirstLoginDate(true)
                                    updateState { copy(isLoading = false, isWebViewPageDisplayed = false) }
                                    navigateTo(navigationRouter.toDirection())
                                }
                                is Result2.ErrorResult -> {
                                    appSharedPreferences.clearSession()
                                    appSharedPreferences.appRateFirstLoginDate(false)
                                    updateState { copy(isLoading = false, isWebViewPageDisplayed = false) }
                                    navigateTo(WebViewRouteDefaults.defaults)
                                }
                                else -> {}
                            }
                        }
                    }
                    is NetworkUnavailableResult, is Result2.ErrorResult -> {
                        appSharedPreferences.clearSession()
                        appSharedPreferences.appRateFirstLoginDate(false)
                        updateState { copy(isLoading = false, isWebViewPageDisplayed = false) }
                        navigateTo(WebViewRouteDefaults.defaults)
                    }
                    is Result2.Loading -> {}
                }
            }
        } else {
            // Without a name or either token, no refresh happens and navigation goes straight to
            // the router's direction.
            updateState { copy(isLoading = false, isWebViewPageDisplayed = false) }
            navigateTo(navigationRouter.toDirection())
        }
    }

    /**
     * ON_CALL finishes with WEB_VIEW_ACTIVITY_RESULT. The other two actions start openDeeplink
     * with a fixed action string.
     */
    fun onAction(action: ActionType) {
        when (action) {
            ActionType.ON_CALL -> navigateTo(NavDirection.FinishActivityWithResultDirection(WEB_VIEW_ACTIVITY_RESULT))
            ActionType.ACADEMY -> openDeeplink("academy")
            ActionType.ON_CALL_CHAT -> openDeeplink("OnCall")
        }
    }

    fun onCloseAction(cookies: List<Pair<String, String>>) {
        // The cookies are stored in state first and read back below. This also leaves them
        // available to later openDeeplink calls.
        updateState { copy(isLoading = true, cookies = cookies) }
        val refreshToken = findCookieValue("refresh_token", state.value.cookies)
        val accessToken = findCookieValue("access_token", state.value.cookies)
        val name = appSharedPreferences.getTrainerName()
        // This branch finishes the activity even though isLoading was just set to true and the
        // cookies were stored.
        if (isOnCallOnly) {
            navigateTo(NavDirection.FinishActivityWithResultDirection(ON_CALL_ONLY_CODE))
        } else {
            // This follows the same refresh and authentication flow as openDeeplink, except for
            // the fallback below.
            if (name.isNotEmpty() && !refreshToken.isNullOrEmpty() && !accessToken.isNullOrEmpty()) {
                appSharedPreferences.saveAccessToken(accessToken)
                appSharedPreferences.refreshToken = refreshToken
                viewModelScope.launch {
                    when (val refreshTokenResponse = refreshTokenUseCase.get().refreshToken()) {
                        is Result2.Success -> {
                            viewModelScope.launch {
                                when (val user = userAuthenticatedUseCase.get().execute()) {
                                    is Result2.Success -> {
                                        appSharedPreferences.appRateFirstLoginDate(true)
                                        updateState { copy(isLoading = false, isWebViewPageDisplayed = false) }
                                        navigateTo(navigationRouter.toDirection())
                                    }
                                    is Result2.ErrorResult -> {
                                        appSharedPreferences.clearSession()
                                        appSharedPreferences.appRateFirstLoginDate(false)
                                        updateState { copy(isLoading = false, isWebViewPageDisplayed = false) }
                                        navigateTo(WebViewRouteDefaults.defaults)
                                    }
                                    else -> {}
                                }
                            }
                        }
                        is NetworkUnavailableResult, is Result2.ErrorResult -> {
                            appSharedPreferences.clearSession()
                            appSharedPreferences.appRateFirstLoginDate(false)
                            updateState { copy(isLoading = false, isWebViewPageDisplayed = false) }
                            navigateTo(WebViewRouteDefaults.defaults)
                        }
                        is Result2.Loading -> {}
                    }
                }
            } else {
                // Unlike openDeeplink, the fallback here pops back instead of going to the
                // router's direction.
                updateState { copy(isLoading = false) }
                navigateTo(NavDirection.PopToDirection())
            }
        }
    }

    fun onRetry() {
        viewModelScope.launch {
            // A success hides the error screen by clearing isUrlInvalid, and an error shows it.
            // Any other result leaves the state as it is.
            when (val user = sessionRepository()) {
                is Result2.Success -> {
                    val member = user.data
                    updateState { copy(isFullScreenLoading = false, isUrlInvalid = false) }
                }
                is Result2.ErrorResult -> {
                    updateState { copy(isFullScreenLoading = false, isUrlInvalid = true) }
                }
                else -> {}
            }
        }
    }

    /** The screen started (again); the page keeps its state. */
    fun onStart() = Unit

    /** The page asks to recover the member's enrollment of [unit]: the caller gets the unit back. */
    fun onRecoverAction(unit: String?) {
        // The result code 1002 sits next to the two constants below. A null unit is sent as an
        // empty string.
        navigateTo(NavDirection.FinishActivityWithResultDirection(1002, listOf("unit" to unit.orEmpty())))
    }

    /** The page reports an error: the error screen with its retry shows. */
    fun onErrorAction() = updateState { copy(isLoading = false, isUrlInvalid = true) }

    /**
     * This is the only place isWebViewPageDisplayed becomes true. The deeplink and close flows set
     * it back to false before navigating.
     */
    fun onPageFinished() = updateState { copy(isLoading = false, isWebViewPageDisplayed = true) }

    override val uiState get() = WebViewUiState()

    companion object {
        // The three result codes 1000, 1001 and 1002 are distinct, so the receiver of the activity
        // result can tell which path finished the screen.
        const val WEB_VIEW_ACTIVITY_RESULT = 1001
        const val ON_CALL_ONLY_CODE = 1000
    }
}
