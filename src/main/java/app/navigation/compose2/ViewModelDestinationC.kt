/*
 * Composes one navigation destination for the SetupFitbitViewModel content: it applies the system
 * bars effect, fills the screen with the theme background, gets the view model from Hilt through
 * the current view model store owner, hooks its direction up to the constructor's observer, and
 * then draws the content through showContent.
 */
package app.navigation.compose2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.compose.screen.ThemeLocals.LocalAppColors
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect
import androidx.compose.foundation.layout.systemBarsPadding
import wearable.fitbit.setup.SetupFitbitViewModel
import wearable.fitbit.setup.showContent

class ViewModelDestinationC(
    private val resultCallback: ActivityNavigationObserver,
) {
    @Composable
    operator fun invoke(os: AnimatedContentScope, v: NavBackStackEntry) {
        SystemBarsEffect.Apply()

        val colors = LocalAppColors.current
        // Background comes before systemBarsPadding, so the color covers the whole screen,
        // including behind the system bars, while the children are inset from those bars.
        Box(
            modifier =
                Modifier.fillMaxSize()
                    .background(colors.background, RectangleShape)
                    .systemBarsPadding()
        ) {
            // Fails with IllegalStateException and this message when no ViewModelStoreOwner is
            // provided, before any view model is created.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val vm = hiltViewModel<SetupFitbitViewModel>(owner)
            val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
            // Forward the view model's navigation directions to the observer
            LaunchedEffect(vm) {
                // Keyed on vm, so recomposition does not register the observer again; only a
                // different vm instance restarts the effect, and a changed lifecycle owner alone
                // does not.
                vm.direction.observe(lifecycleOwner, resultCallback)
            }
            showContent(vm)
        }
    }
}
