/*
 * Checks the entered email with the session repository and routes the login flow on the boolean it
 * returns. isCodeLoading is raised for the call and cleared on every outcome.
 */
package login.ui

import app.result.Result2
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType

class ContinueClickHandler(
    private val viewModel: LoginViewModel,
    private val email: String
) {
    suspend fun handle() {
        val sh = viewModel.state
        sh.value.value = sh.value.value.copy(isCodeLoading = true)

        when (val result = viewModel.sessionRepository.fetchJourneyPhase(email)) {
            is Result2.Success -> {
                val isGuardaMember = result.data
                // There are three outcomes. A true result without Google integration continues
                // with email. A true result with it switches loginType to SIGN_UP. A false result
                // or an error marks the code invalid.
                if (isGuardaMember && !viewModel.state.value.showGoogleIntegration) {
                    // Loading is cleared before handing off to onContinueWithEmail.
                    sh.value.value = sh.value.value.copy(isCodeLoading = false)
                    viewModel.onContinueWithEmail()
                } else if (isGuardaMember) {
                    sh.value.value = sh.value.value.copy(
                        loginType = LoginType.SIGN_UP,
                        isCodeLoading = false
                    )
                } else {
                    sh.value.value = sh.value.value.copy(
                        isCodeValid = false,
                        isCodeLoading = false
                    )
                }
            }
            is Result2.ErrorResult -> {
                sh.value.value = sh.value.value.copy(
                    isCodeValid = false,
                    isCodeLoading = false
                )
            }
        }
    }
}
