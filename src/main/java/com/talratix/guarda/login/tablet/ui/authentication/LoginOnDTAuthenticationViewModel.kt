/*
 * Starts a tablet login authentication through the repository and, on an error, navigates to an
 * error screen whose route is built from the error's parts. startAuthentication launches the
 * repository call without waiting for it and reads no result here. showError appends the page
 * title, image, subtitle and message, in that order, to a key that starts with
 * "loginOnDTAuthenticationError". It navigates to that route and then reports the error to the
 * events object with its origin and login type.
 */
package com.talratix.guarda.login.tablet.ui.authentication

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.login.tablet.logic.events.LoginOnDTEvents
import kotlinx.coroutines.launch
import logindata.LoginOnDTRepository
import loginstate.LoginOnDTAuthenticationState
import loginsteps.AuthenticationStep
import navigation.AcademyNavigation
import navigation.ErrorKeyBuilder

class LoginOnDTAuthenticationViewModel(
    private val loginOnDTRepository: LoginOnDTRepository,
    private val loginOnDTEvents: LoginOnDTEvents
) : BaseViewModel<LoginOnDTAuthenticationState>() {

    private val successState: AcademyNavigation.Screen = AcademyNavigation.Screen("loginOnDTAuthenticationSuccess")

    private var retryCount = 0

    companion object {
        /**
         * Four steps, where only the first is already done and allows one retry; each of the other
         * three allows three retries.
         */
        val DEFAULT_STEPS = listOf(
            AuthenticationStep(isDone = true, retries = 1),
            AuthenticationStep(isDone = false, retries = 3),
            AuthenticationStep(isDone = false, retries = 3),
            AuthenticationStep(isDone = false, retries = 3)
        )
    }

    override fun initialState(): LoginOnDTAuthenticationState = LoginOnDTAuthenticationState()

    fun startAuthentication(scannedCode: String? = null, origin: String? = null) {
        viewModelScope.launch {
            loginOnDTRepository.authenticate(scannedCode, origin)
        }
    }

    fun showError(error: LoginOnDTAuthenticationErrorType, type: LoginOnDTEvents.LoginOnDTEventLoginType, origin: String?) {
        val pageTitle = error.pageTitle
        val image = error.image
        val subtitle = error.subtitle
        val message = error.message
        val errorKeyBuilder = ErrorKeyBuilder("loginOnDTAuthenticationError")
        errorKeyBuilder.appendRoute(pageTitle)
        errorKeyBuilder.appendRoute(image)
        errorKeyBuilder.appendRoute(subtitle)
        errorKeyBuilder.appendRoute(message)
        // The error screen is navigated to before the error event is reported.
        navigateTo(AcademyNavigation.Screen(errorKeyBuilder.build()))
        loginOnDTEvents.onLoginError(origin, type)
    }
}
