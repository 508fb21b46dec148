package app.activity2

import app.R
import app.navigation18.NavDirection

class LogoutButtonClickLambda(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        // The loading flag is set before logout and not reset here, because navigation then clears
        // the back stack.
        viewModel.state.value.value = viewModel.state.value.value
            .copy(isLoading = true)
        viewModel.logoutUseCase.invoke()
        // The title resource depends on the build flavor.
        val title = if (viewModel.flavorUtils.isMonaLisaBuild()) R.string.common_goodbye else 2131960188
        val navDirection = NavDirection.NavigateToActivityDirection(
            title = title,
            clearBackStack = true
        )
        viewModel.navigateTo(navDirection)
    }
}
