/*
 * Offers a factory for checkbox indicator lambdas and registers the badge achievement screen as a
 * navigation destination. The destination gets its view model from Hilt, forwards navigation
 * events to the navigator and blocks the back button.
 */
package app.ui.composables

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.ColorFilter
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.AppNavigator
import app.ui.badges.BadgeAchievementScreen
import app.ui.badges.BadgeAchievementViewModel
import app.ui.effects.collectNavigationEvents

/**
 * The returned lambda ignores its second argument and fixes the colour filter, so every indicator
 * built from one call shares it.
 */
fun checkBoxIndicator(colorFilter: ColorFilter?): @Composable (Boolean, Any?) -> Unit =
    { checked, _ -> CheckBoxIndicator(checked, colorFilter) }

fun NavGraphBuilder.badgeAchievementDestination(route: String, navigator: AppNavigator) {
    composable(route) {
        val viewModel: BadgeAchievementViewModel = hiltViewModel()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model, so collection starts once and restarts only if a different view
        // model instance arrives.
        LaunchedEffect(viewModel) {
            collectNavigationEvents(viewModel, lifecycleOwner, navigator)
        }
        // Back presses are swallowed on this screen.
        BackHandler {}
        // Screen events go straight to the view model through method references, and uiState.value
        // is read on each composition.
        BadgeAchievementScreen(
            viewModel.uiState.value,
            viewModel::onContinueButtonClick,
            viewModel::onGoToStoreOrBadgeCollectionButtonClick,
            viewModel::onShowStreakPage,
            viewModel::onUpdateBadgeAnimationStatus
        )
    }
}
