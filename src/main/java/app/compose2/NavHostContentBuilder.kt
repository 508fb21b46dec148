package app.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.ui.lambdas.WorkoutCompletedContent
import app.ui.support.SystemBarsEffect
import app.workout.completed.WorkoutCompletedViewModel
import t0.m0_2

class NavHostContentBuilder(private val navigator: ActivityNavigationObserver) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // These arguments are passed through unchanged. Their meaning lives in SystemBarsEffect.
        SystemBarsEffect.applySystemBarsAppearance(6, 14, composer, false, false)
        val modifier = m0_2.g(t0.E0_2.c.background(composer.consume(ThemeLocals.colors).background))
        Box(modifier) {
            // hiltViewModel takes the current ViewModelStoreOwner, which inside a NavHost
            // destination is the back stack entry.
            val viewModel = hiltViewModel<WorkoutCompletedViewModel>()
            val owner = composer.consume(LocalLifecycleOwner)
            // Forwards the view model's navigation directions to the navigator
            val observer = ObserveNavigationEffect(viewModel, owner, navigator)
            // The effect is keyed on viewModel and observer. A change in either key cancels the
            // effect and launches it again.
            LaunchedEffect(viewModel, observer)
            // The trailing 0 is the Compose changed-flags argument.
            WorkoutCompletedContent(viewModel, composer, 0)
        }
    }
}
