/*
 * Picks and composes one of three screens from the fixed destination number: 0 shows session
 * results with a Loki audio player, 1 shows the success screen, and any other value sets system
 * bars and configuration before showing device pairing. The results and pairing branches each
 * obtain a Hilt view model. For each view model instance, they route its navigation events to the
 * shared navigation observer under the current lifecycle owner. The results screen's callbacks
 * come from FunctionReferenceAction and ZeroArgAction, and remember keeps them across
 * recompositions.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import content.negotiation.ConfigurationBlock
import app.loki.LokiAudioPlayer
import app.navigation13.PairMBandDeviceScreen
import app.navigation13.PairMBandDeviceViewModel
import app.navigation18.ActivityNavigationObserver
import app.sessioncomplete.SessionResultsScreen
import app.sessioncomplete.SessionResultsViewModel
import app.ui.support.SystemBarsEffect
import session.success.SessionSuccessScreen

/**
 * Content of a navigation destination; [destination] selects which screen is shown.
 */
class ComposableRouteBuilder(
    private val navigationObserver: ActivityNavigationObserver,
    private val destination: Int
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        when (destination) {
            0 -> {
                val viewModel = hiltViewModel<SessionResultsViewModel>()
                val lifecycleOwner = LocalLifecycleOwner.current
                // Forwards the view model's navigation events to the observer
                LaunchedEffect(viewModel) {
                    viewModel.navigationEvents.observe(lifecycleOwner, navigationObserver)
                }
                val state = viewModel.state.value
                // Remembered per view model, so recomposition passes the same callback instance.
                // Kind 0 stops and clears the tracker, cancels the running job, then closes Loki
                // and navigates back to the menu.
                val onClose = remember(viewModel) {
                    FunctionReferenceAction(
                        0, viewModel, SessionResultsViewModel::class.java,
                        "onCloseSessionResults", "onCloseSessionResults()V", 0, 0
                    )
                }
                SessionResultsScreen(
                    state.results,
                    state.loki.isActive,
                    onClose,
                    viewModel::onRetryPodSession,
                    viewModel::onInitLoki
                )
                @Suppress("UNCHECKED_CAST")
                val onDismissLoki = remember(viewModel) { ZeroArgAction(viewModel, 0) } as () -> Unit
                LokiAudioPlayer(null, state.loki, viewModel::onPlayLokiAudio, onDismissLoki)
            }
            1 -> SessionSuccessScreen(navigationObserver, null)
            else -> {
                SystemBarsEffect()
                ConfigurationBlock()
                val viewModel = hiltViewModel<PairMBandDeviceViewModel>()
                val lifecycleOwner = LocalLifecycleOwner.current
                // Forwards the view model's navigation events to the observer
                LaunchedEffect(viewModel) {
                    viewModel.navigationEvents.observe(lifecycleOwner, navigationObserver)
                }
                PairMBandDeviceScreen(viewModel)
            }
        }
    }
}
