/*
 * Hosts the email-and-password sign-in screen in a fragment. It passes the screen its view model,
 * a navigation observer and a back handler that closes the activity. State observation starts in
 * onViewCreated, which runs before the first resume. Each resume then acts on the view model's
 * state and on any pending deep link. A deep link is routed by its route name to client selection,
 * password reset or save-for-later handling.
 */
package com.talratix.guarda.login.ui.authentication.emailpassword

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import directions.actionToClientSelection
import emailpassword2.BaseEmailPasswordFragment
import emailpassword2.EmailPasswordAuthenticationScreen
import emailpassword2.EmailPasswordViewModel
import app.pair.base64Encode
import com.talratix.guarda.R
import extensions.orFalse
import kotlinx.coroutines.launch
import app.navigation18.FragmentNavigationObserver
import app.navigation18.NavDirection
import app.navigation18.toFragmentObserver

class EmailPasswordAuthenticationFragment : BaseEmailPasswordFragment() {
    private val viewModel: EmailPasswordViewModel by viewModels()
    private val navigationObserver: FragmentNavigationObserver = toFragmentObserver()

    @Composable
    override fun Content() {
        EmailPasswordAuthenticationScreen(navigationObserver, viewModel, ::onBackPressed)
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Runs on every resume, so returning to this screen while a token refresh is pending
            // restarts the loading state and the credential-expiration check; otherwise the login
            // opens (it logs its opening), as the PIN screen when the member has a PIN.
            if (state.value.refreshToken) {
                updateState { copy(isFullScreenLoading = true) }
                viewModelScope.launch { handleRefreshToken() }
            } else openLoginScreen()
            // Route names are compared ignoring case. A deep link with any other route leads to no
            // action here.
            deepLinkManager.getDeepLink()?.let {
                if (it.route.equals("clientSelection", true)) {
                    // While the testimonials timeout flag is set, a client-selection link only
                    // clears notifications and does not navigate.
                    if (appSharedPreferences.isTestimonialsTimeout)
                        appSharedPreferences.clearNotifications()
                    else {
                        val clientId = it.getAttribute("clientId")
                        val region = it.getAttribute("region")
                        // Any value other than "true" (case ignored) reads as false, including a
                        // missing attribute.
                        val fromDeeplinkSelection =
                            it.getAttribute("isFromDeeplinkSelection").toBoolean()
                        // The client, region and PIN flag are written to preferences and also
                        // passed as navigation arguments.
                        appSharedPreferences.clientId = clientId
                        appSharedPreferences.region = region
                        appSharedPreferences.isPatientEmailPasswordPinCode = fromDeeplinkSelection
                        navigateTo(
                            NavDirection.NavigateToFragmentDirection(
                                actionToClientSelection(clientId, region, fromDeeplinkSelection)
                            )
                        )
                        appSharedPreferences.clearNotifications()
                    }
                } else if (it.route.equals("reset_password", true)) {
                    val token = it.getAttribute("token")
                    val region = it.getAttribute("region")
                    // The password-reset branch clears notifications before it navigates, while
                    // the client-selection branch clears them after.
                    appSharedPreferences.clearNotifications()
                    // The reset token is Base64-encoded before it becomes a path segment of the
                    // reset-password link. The region is passed as is.
                    navigateTo( NavDirection.NavigateToActivityDirection(
                        schemeResource = R.string.deeplink_scheme,
                        hostResource = R.string.deeplink_host_reset_password,
                        paths = listOf(token.base64Encode(), region)
                    ))
                } else if (it.route.equals("saveForLater", true)) {
                    // Save-for-later only stores its attributes, and only while the timeout flag
                    // is off. Unlike the other routes, it never navigates.
                    if (!appSharedPreferences.isTestimonialsTimeout) {
                        appSharedPreferences.apply {
                            clientId = it.getAttribute("clientId")
                            region = it.getAttribute("region")
                            deepLinkUnit = it.getAttribute("unit")
                            deepLinkOpenParameter = it.getAttribute("open")
                            // This is true only when the attributes contain a "show" key, whatever
                            // its value. A null attribute map gives false.
                            environmentMemberUrl = it.attributes?.containsKey("show").orFalse()
                            clearNotifications()
                        }
                    }

                }

            }
            // A pending navigation is handled once. The flag is reset and the bad-credentials
            // error is cleared from state.
            if (isNavigationPending) {
                isNavigationPending = false
                updateState { copy(isBadCredentials = false) }
            }
        }
    }

    /**
     * Back finishes the whole activity rather than popping this fragment.
     */
    private fun onBackPressed() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }
}
