/*
 * Shows a continue button for a navigation destination and connects a Hilt-provided
 * JalnoVanCompletedEvent view model to both the button and the activity's navigation observer.
 * When the screen is first composed, the view model's direction stream is hooked to the observer
 * under the current lifecycle owner. Button clicks go to the view model, and back presses are
 * swallowed.
 */
package app.nav

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.compose.screen.ThemeLocals.LocalAppColors
import app.navigation18.ActivityNavigationObserver
import jalnovan.ui.JalnoVanCompletedEvent
import jalnovan.continueButton

class ContinueScreen(private val observer: ActivityNavigationObserver) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // hiltViewModel resolves the instance from the current ViewModelStoreOwner, so
        // recompositions get the same view model back.
        val vm = hiltViewModel<JalnoVanCompletedEvent>()
        val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
        // Forward the view model's navigation directions to the observer.
        LaunchedEffect(vm) {
            // Keying the effect on vm means the observer is registered once per view model
            // instance instead of on every recomposition.
            vm.direction.observe(lifecycleOwner, this@ContinueScreen.observer)
        }
        // Intercept the system back press on this screen.
        BackHandler(onBack = {})

        val assetTokens = LocalAppColors.current
        // The theme's background colour fills a plain rectangle behind the button.
        val modifier = Modifier.background(
            assetTokens.background,
            RectangleShape
        )

        continueButton(
            modifier = modifier,
            onClick = vm::onContinueButtonClicked
        )
    }
}
