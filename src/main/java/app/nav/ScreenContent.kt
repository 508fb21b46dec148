/*
 * Picks one of two screen bodies from a type code fixed at construction. The untyped
 * contentObserver argument means something different in each branch, so callers must pair them
 * correctly. Type 0 needs an ActivityNavigationObserver and shows the practice-intro story. Any
 * other value needs a SetupViewModel and shows the setup screen. A wrong pairing fails with a
 * ClassCastException at composition.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.talratix.guarda.game.common.jalnovan.JalnoVanPhase
import app.navigation18.ActivityNavigationObserver
import pelvicstory.showStory
import app.pelvic.practiceintro.PracticeIntroViewModel
import setup.SetupScreen
import app.setup.ui2.SetupViewModel
import app.effects2.StoryViewModelBase

class ScreenContent(
    private val contentObserver: Any,
    private val type: Int
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        when (this.type) {
            0 -> {
                // If type 0 is paired with any other kind of object, this cast throws.
                val observer = contentObserver as ActivityNavigationObserver
                val vm = hiltViewModel<PracticeIntroViewModel>()
                val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
                // Forward the view model's navigation directions to the observer.
                LaunchedEffect(vm) {
                    // As with the effect key, directions are forwarded by one registration per
                    // view model instance.
                    vm.direction.observe(lifecycleOwner, observer)
                }
                // The intro view model is passed as a StoryViewModelBase with the PRACTICE_INTRO
                // phase and a null first argument.
                showStory(null, vm as StoryViewModelBase, JalnoVanPhase.PRACTICE_INTRO)
            }
            else -> {
                // This view model comes from the caller rather than Hilt, so its scope is whatever
                // the caller chose.
                val viewModel = contentObserver as SetupViewModel
                SetupScreen(viewModel)
            }
        }
    }
}
