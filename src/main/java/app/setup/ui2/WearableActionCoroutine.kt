package app.setup.ui2

import app.navigation18.Destination
import app.navigation18.NavDirection

/**
 * Wearable setup action coroutine launched by SetupViewModel.handleWearableAction.
 */
class WearableActionCoroutine(private val viewModel: SetupViewModel) {
    suspend operator fun invoke() {
        // Opens the wearable setup screen as its own activity. The arguments that are not named
        // are left null or false.
        viewModel.navigateTo(
            NavDirection.NavigateToActivityDirection(
                2131960213,
                null,
                pathsResources = listOf(2131960218),
                null,
                null,
                false,
                null,
                Destination.Screen.WearableSetup,
            ),
        )
    }
}
