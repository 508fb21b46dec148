package app.signup2

import androidx.lifecycle.SavedStateHandle

/**
 * The sign-up's start values, as the login's entry (app.signup.newSignUpFragment) hands them to SignupActivity.
 */
class SignupNavArgs(savedStateHandle: SavedStateHandle) {
    val source: Int = savedStateHandle.get<Int>("source") ?: 0
    val clientId: String? = savedStateHandle.get<String>("clientId")
    val region: String? = savedStateHandle.get<String>("region")
    val isSingleClient: Boolean = savedStateHandle.get<Boolean>("isSingleClient") ?: false
}
