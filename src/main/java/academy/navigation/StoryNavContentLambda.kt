/*
 * Renders one of three navigation hosts from a single composable callable. The integer picks the
 * host, and one untyped captured value is cast to what that host needs.
 */
package academy.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import animatednav.AnimatedNavHost
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.mind.session.ui.MediaSessionActivity
import referral.ReferralInfoNavHost

// Shared composable content; [index] selects which host this instance renders.
class StoryNavContentLambda(
    val index: Int,
    val navController: NavHostController,
    val navGraph: ActivityNavigationObserver,
    val captured: Any?
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Index 0 expects a Context, 1 a MediaSessionActivity, and any other value a no-argument
        // function. A mismatched captured type throws ClassCastException during composition.
        when (index) {
            0 -> {
                val context = captured as Context
                StoryNavHost(context, navController, navGraph)
            }

            1 -> {
                val activity = captured as MediaSessionActivity
                // The graph is taken from the current value of the activity's view-model state
                // each time this runs.
                ReferralInfoNavHost(navController, navGraph, activity.viewModel.state.value.navGraph)
            }

            else -> {
                val function = captured as () -> Unit
                AnimatedNavHost(navController, navGraph, function)
            }
        }
    }
}
