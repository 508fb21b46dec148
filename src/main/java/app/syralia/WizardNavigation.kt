/*
 * Hosts the wizard's navigation graph, a single route showing the QuaviTix screen with a list
 * state remembered across recompositions.
 */
package app.syralia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import navigation.AnimatedNavHostDefaults
import app.quavitix.QuaviTixViewModel

@Composable
fun WizardScreen(
    navController: NavHostController,
    viewModel: QuaviTixViewModel,
    onBackAction: () -> Unit
) {
    // The list state is created outside the nav host, so the same state is handed to the screen
    // each time the route composes.
    val listState = rememberLazyListState()

    AnimatedNavHostDefaults(
        modifier = Modifier.fillMaxSize(),
        navController = navController,
        startDestination = "quaviTixScreen"
    ) {
        composable("quaviTixScreen") {
            QuaviTixScreen(
                viewModel = viewModel,
                listState = listState,
                onBackAction = onBackAction,
                onStepSelected = viewModel::onStepSelected
            )
        }
    }
}
