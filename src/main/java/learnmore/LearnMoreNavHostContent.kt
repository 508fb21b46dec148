/*
 * Adds the Learn More destination to a navigation graph, as a function object that is applied to a
 * NavGraphBuilder. The destination can be reached by its typed route or by a deep link whose base
 * comes from a host string resource. When the destination is shown, it gets a Hilt view model and
 * forwards that view model's direction events to the activity navigator. It then sets the system
 * bar appearance and draws the screen with a toast over it.
 */
package learnmore

import com.talratix.guarda.R
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.ui.components4.CustomToast
import app.ui.components4.ToastDataConfig
import app.common.buildDeepLink
import ui.injection.LearnMoreScreen
import ui.injection.LearnMoreViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.support.applySystemBarsAppearance
import app.compose.screen.ThemeLocals.LocalAppColors

internal class LearnMoreNavHostContent(
    private val context: Context,
    private val navigator: ActivityNavigationObserver,
    private val onBackButtonClick: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The base is resolved from resources each time the builder is invoked, and the typed deep
        // link maps the route's fields onto this base.
        val deepLinkBase = context.buildDeepLink(R.string.deeplink_host_member_program_learn_more)
        builder.composable<LearnMoreRoute>(
            deepLinks = listOf(
                navDeepLink<LearnMoreRoute>(basePath = deepLinkBase),
            ),
        ) {
            val viewModel = hiltViewModel<LearnMoreViewModel>()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Forward the view model's navigation events to the navigator.
            LaunchedEffect(viewModel) {
                // The effect is keyed on the view model, so the observer is registered once for
                // each view model instance, not on every recomposition.
                viewModel.direction.observe(lifecycleOwner, navigator)
            }

            applySystemBarsAppearance()

            LearnMoreScreen(
                viewModel = viewModel,
                onBackButtonClick = onBackButtonClick,
            )

            // The toast's visibility is read from the isEligible flag in state.value during
            // composition, and dismissing the toast calls onHideError.
            CustomToast(
                modifier = Modifier.fillMaxSize(),
                config = ToastDataConfig(
                    messageResId = R.string.eligibility_date_added_success,
                    isVisible = viewModel.state.value.isEligible,
                ),
                backgroundColor = LocalAppColors.current.background,
                onDismiss = viewModel::onHideError,
            )
        }
    }
}
