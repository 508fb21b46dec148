/*
 * When intro launch is enabled, marks the move intro as seen; otherwise it does nothing.
 */
package app.health

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IntroLaunchObserver(
    private val shouldLaunchIntro: Boolean,
    private val scope: CoroutineScope,
    private val viewModel: MoveDiscoveryViewModel
) {
    operator fun invoke() {
        if (shouldLaunchIntro) {
            // Fire-and-forget: invoke returns before the repository call finishes, and the call
            // ends if the scope is cancelled.
            scope.launch {
                viewModel.moveIntroRepository.markMoveIntroAsSeen()
            }
        }
    }
}
