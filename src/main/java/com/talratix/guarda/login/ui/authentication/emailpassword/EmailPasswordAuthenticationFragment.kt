package com.talratix.guarda.login.ui.authentication.emailpassword

import analytics.trackEvent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import directions.actionToClientSelection
import emailpassword2.BaseEmailPasswordFragment
import emailpassword2.EmailPasswordAuthenticationScreen
import emailpassword2.EmailPasswordViewModel
import encoding.base64Encode
import extensions.orFalse
import kotlinx.coroutines.launch
import app.navigation18.FragmentNavigationObserver
import app.navigation18.NavDirection
import app.navigation18.toFragmentObserver

class EmailPasswordAuthenticationFragment : BaseEmailPasswordFragment() {
    private val viewModel: EmailPasswordViewModel by viewModels()
    private val navigator: FragmentNavigationObserver = toFragmentObserver()

    @Composable
    override fun Content() {
        EmailPasswordAuthenticationScreen(navigator, viewModel, ::onBackPressed)
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Runs on every resume, so returning to this screen while in email/password mode
            // restarts the loading state and the credential-expiration check.
            if (state.value.isEmailPasswordLogin) {
                updateState { copy(isLoading = true) }
                viewModelScope.launch { startValidateCredentialsExpirationProcesses() }
            } else analyticsHelper.tracker.trackEvent("MA_open_login_screen", "Login")
            deepLinkManager.getDeepLink()?.let {
                // Route names are matched case-insensitively.
                if (it.route.equals("clientSelection", true)) {
                    // While isTestimonialsTimeout is set, a clientSelection link does not
                    // navigate; it only clears notifications.
                    if (appSharedPreferences.isTestimonialsTimeout)
                        appSharedPreferences.clearNotifications()
                    else {
                        val clientId = it.getAttribute("clientId")
                        val region = it.getAttribute("region")
                        val fromDeeplinkSelection =
                            it.getAttribute("isFromDeeplinkSelection").toBoolean()
                        // The same three values are stored before they are passed to the
                        // client-selection action.
                        appSharedPreferences.testimonialConsentUrl = clientId
                        appSharedPreferences.firebaseMessagingDeviceToken = region
                        appSharedPreferences.isPatientEmailPasswordPinCode = fromDeeplinkSelection
                        navigateTo(
                            NavDirection.NavigateTo(
                                actionToClientSelection(clientId, region, fromDeeplinkSelection)
                            )
                        )
                        appSharedPreferences.clearNotifications()
                    }
                } else if (it.route.equals("reset_password", true)) {
                    val token = it.getAttribute("token")
                    val region = it.getAttribute("region")
                    appSharedPreferences.clearNotifications()
                    // Argument order is token, then region; only the token is Base64-encoded.
                    navigateTo( NavDirection.NavigateToActivity(
                        R.id.action_emailPasswordFragment_to_resetPasswordActivity,
                        listOf(token.base64Encode(), region),
                        null
                    ))
                } else if (it.route.equals("saveForLater", true)) {
                    // saveForLater only stores values and never navigates; it is skipped entirely
                    // while isTestimonialsTimeout is set.
                    if (!appSharedPreferences.isTestimonialsTimeout) {
                        appSharedPreferences.apply {
                            testimonialConsentUrl = it.getAttribute("clientId")
                            firebaseMessagingDeviceToken = it.getAttribute("region")
                            patientEmailPasswordPinCodeTries = it.getAttribute("unit")
                            deepLinkOpenParameter = it.getAttribute("open")
                            // True when a "show" key is present, whatever its value; false when
                            // attributes is null.
                            environmentMemberUrl = it.attributes?.containsKey("show").orFalse()
                            clearNotifications()
                        }
                    }

                }

            }
            // Resetting the flag first keeps the error from being hidden again on later resumes.
            if (isNavigationPending) {
                isNavigationPending = false
                updateState { copy(showError = false) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is observed only after the base view setup.
        observeState(viewModel)
    }
}
