/*
 * Exposes the dependencies that the coroutine classes read directly, plus two fixed navigation
 * directions: one to the token-sent screen and one back to login. On creation, it seeds the email
 * in state from preferences.
 */
package recoverpassword

import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.share.FlavorInfo
import app.navigation12.BaseStateViewModel
import auth.recoverpassword.RecoverPasswordUseCase
import app.environment.usecase.EnvironmentUseCase
import login2.LoginErrorReporter

class RecoverPasswordViewModel(
    val checkEmailUseCase: EnvironmentUseCase,
    val recoverPasswordUseCase: dagger.Lazy<RecoverPasswordUseCase>,
    val appSharedPreferences: MemberPreferences,
    val loginEvents: LoginErrorReporter,
    val flavorUtils: FlavorInfo
) : BaseStateViewModel<RecoverPasswordUiState>() {

    /**
     * Each read of this getter builds a new default RecoverPasswordUiState.
     */
    override val uiState: RecoverPasswordUiState get() =
        RecoverPasswordUiState()

    val successEvent: NavDirection = NavDirection.NavigateToFragmentDirection(
        RecoverPasswordFragmentDirections.actionTokenSent()
    )

    val errorEvent: NavDirection = NavDirection.NavigateToFragmentDirection(
        RecoverPasswordFragmentDirections.actionBackToLogin()
    )

    init {
        updateState {
            // The email starts as appSharedPreferences.deepLinkUnit, which
            // RecoverPasswordCoroutine later sends.
            copy(email = appSharedPreferences.deepLinkUnit)
        }
    }
}
