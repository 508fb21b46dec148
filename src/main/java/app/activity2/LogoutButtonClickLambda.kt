package app.activity2

import com.talratix.guarda.R
import app.navigation18.NavDirection

class LogoutButtonClickLambda(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        // The loading flag is set before logout and not reset here, because navigation then clears
        // the back stack.
        viewModel.updateState { copy(isLoading = true) }
        viewModel.logoutUseCase.invoke()
        // The host depends on the build flavor, as the splash screen's start does.
        val title = if (viewModel.flavorUtils.isDawn()) 2131960169 else 2131960188
        val navDirection = NavDirection.NavigateToActivityDirection(
            schemeResource = R.string.deeplink_scheme,
            hostResource = title,
            toCloseActivity = true
        )
        viewModel.navigateTo(navDirection)
    }
}
