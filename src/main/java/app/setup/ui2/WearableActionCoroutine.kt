package app.setup.ui2

import app.navigation18.NavDirection

/**
 * Wearable setup action coroutine launched by SetupViewModel.handleWearableAction.
 */
class WearableActionCoroutine(private val viewModel: SetupViewModel) {
    suspend operator fun invoke() {
        // Opens the wearable setup screen as its own activity.
        viewModel.navigateTo(
            NavDirection.NavigateToActivityDirection(
                hostResource = 2131960213,
                pathsResources = listOf(2131960218),
            ),
        )
    }
}
