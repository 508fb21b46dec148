package practice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.progress.UnplannedActivityScreen
import app.progress.UnplannedActivityViewModel

/**
 * The unplanned activities' route (UnplannedActivityActivity's graph, SettingsNavGraph; written where the tree has
 * none): the activity types and the member's favourites on the tab the route names, and the tutorial over them
 * while it is to be shown. The view model's directions go to [navController], the activity's observer. A
 * favourite's tap and the tutorial's tap back have no member that answers them.
 */
@Composable
fun PracticeScreen(navController: ActivityNavigationObserver, onBackButtonClick: () -> Unit) {
    val viewModel: UnplannedActivityViewModel = hiltViewModel()
    viewModel.direction.observe(LocalLifecycleOwner.current, navController)
    UnplannedActivityScreen(
        modifier = Modifier,
        onBackButtonClick = onBackButtonClick,
        uiState = viewModel.state.value,
        onActivityClick = viewModel::onActivityClick,
        onFavoriteClick = {},
        // The tab switcher moves the pager first; the state follows.
        onTabClick = { index -> viewModel.updateState { copy(tabIndex = index) } },
        onDismissTutorial = { viewModel.appSharedPreferences.moveShowUnplannedActivityTutorial = false },
        animationProgress = { viewModel.progress.value },
        onTapBack = {},
        onHold = viewModel.handler::pause,
        onRelease = viewModel.handler::resume,
        onTap = viewModel::goToNextScreen,
    )
}
