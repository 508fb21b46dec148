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
import components.CustomToast
import app.ui.components4.ToastDataConfig
import deeplink.buildDeepLink
import ui.injection.LearnMoreScreen
import ui.injection.LearnMoreViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals.LocalAppColors

internal class LearnMoreNavHostContent(
    private val context: Context,
    private val navigator: ActivityNavigationObserver,
    private val onBackButtonClick: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Deep links use this string-resource base path, and the route's fields are read from the
        // link as its arguments.
        val deepLinkBase = context.buildDeepLink(resId = R.string.deep_link_learn_more)
        builder.composable<LearnMoreRoute>(
            deepLinks = listOf(
                navDeepLink<LearnMoreRoute>(basePath = deepLinkBase),
            ),
        ) {
            // hiltViewModel scopes the view model to this back stack entry, so it survives
            // recomposition while the destination is on the stack.
            val viewModel = hiltViewModel<LearnMoreViewModel>()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Forward the view model's navigation events to the navigator.
            LaunchedEffect(viewModel) {
                // Keyed on the view model, so the observer is registered once per instance rather
                // than on every recomposition.
                viewModel.navigationEvents.observe(lifecycleOwner, navigator)
            }

            SystemBarsEffect.applySystemBarsAppearance()

            LearnMoreScreen(
                viewModel = viewModel,
                onDismiss = onBackButtonClick,
            )

            // Drawn after the screen so the toast sits on top of it; it shows while isEligible is
            // true.
            CustomToast(
                modifier = Modifier.fillMaxSize(),
                data = ToastDataConfig(
                    message = R.string.eligibility_date_added_success,
                    isVisible = viewModel.uiState.value.isEligible,
                ),
                backgroundColor = LocalAppColors.current.background,
                onHideError = viewModel::onHideError,
            )
        }
    }
}
