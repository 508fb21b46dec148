/*
 * Draws the workout-completed screen for a destination. It applies the default system bars, fills
 * the area with the theme background, obtains the Hilt view model, starts a coroutine that links
 * the view model's directions to the navigator, and then renders the content. The scope and entry
 * passed in are not read.
 */
package app.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.ui.lambdas.WorkoutCompletedContent
import app.ui.support.SystemBarsEffect
import app.workout.completed.WorkoutCompletedViewModel

class NavHostContentBuilder(private val navigator: ActivityNavigationObserver) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The screen's system bars in their default appearance (SystemBarsEffect).
        SystemBarsEffect.Apply()
        val modifier = Modifier.fillMaxSize().background(ThemeLocals.LocalAppColors.current.background)
        Box(modifier) {
            // hiltViewModel resolves the view model from the current view-model store owner, so
            // recomposition returns the same instance rather than a new one.
            val viewModel = hiltViewModel<WorkoutCompletedViewModel>()
            val owner = LocalLifecycleOwner.current
            // Forwards the view model's navigation directions to the navigator
            val observer = ObserveNavigationEffect(viewModel, owner, navigator)
            // LaunchedEffect runs the observer in a coroutine bound to this composition and
            // restarts it whenever either key changes.
            LaunchedEffect(viewModel, observer) { observer(this) }
            WorkoutCompletedContent(viewModel)
        }
    }
}
