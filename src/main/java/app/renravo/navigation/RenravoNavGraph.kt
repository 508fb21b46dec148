/*
 * Registers the flow's five destinations on a NavGraphBuilder, which is passed as the builder of
 * the animated nav host. Every destination shares one view model and one navigation observer. The
 * intro and result screens close through onDoneBackAction, and the others through onBackAction.
 */
package app.renravo.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation18.ActivityNavigationObserver
import renravo.ui.RenravoViewModel

class RenravoNavGraph(
    private val viewModel:RenravoViewModel,
    private val onBackAction: () -> Unit ,
    private val route: ActivityNavigationObserver,
    private val onDoneBackAction: () -> Unit,
    private val onRetryAction: () -> Unit
) :(NavGraphBuilder) -> Unit{
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<RenravoPreviewRoute> {
            RenravoPreviewScreen(viewModel = viewModel, onBackAction = onBackAction)
        }

        // Built once per graph build and used only by the form destination. After a page's
        // progress is stored, it calls onRetryAction.
        val onNewPageNavigation = PageNavigationCallback(viewModel, onRetryAction)
        builder.composable<RenravoPlanRoute> {
            // RenravoFormComposable returns a composable lambda, which is invoked here with the
            // destination's animated scope and back stack entry.
            RenravoFormComposable(
                route,
                viewModel,
                onBackAction,
                onNewPageNavigation
            )(this, it)
        }
        builder.composable<RenravoGoalsRoute> {
            RenravoGoalsComposable(
                viewModel,
                onBackAction,
                route
            )(this, it)
        }

        builder.composable<RenravoIntroRoute> {
            RenravoIntroComposable(
                viewModel,
                onBackAction = onDoneBackAction,
                nextRoute = route
            )
        }

        builder.composable<RenravoResultRoute> {
            RenravoComposableHost(
                viewModel,
                onBackAction = onDoneBackAction,
                route
            )
        }
    }
}
