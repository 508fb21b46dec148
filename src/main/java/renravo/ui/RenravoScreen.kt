package renravo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import app.renravo.navigation.navScaffold

/**
 * The renravo's screens: the flow's scaffold and graph, its back taking the form a page back or
 * closing the flow (onBackAction) and the done pages' back closing it with the result (onDoneBackAction).
 */
@Composable
fun RenravoScreenContent(
    navController: NavHostController,
    directionNavigator: ActivityNavigationObserver,
    viewModel: RenravoViewModel,
) {
    // Kept per view model, so the scaffold gets the same callbacks across recompositions.
    val onBack = remember(viewModel) { viewModel::onBackAction }
    val onDoneBack = remember(viewModel) { viewModel::onDoneBackAction }
    navScaffold(navController, directionNavigator, viewModel, { onBack() }, { onDoneBack() })
}
