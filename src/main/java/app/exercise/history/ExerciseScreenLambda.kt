/*
 * Builds the composable lambdas for the exercise history screen. The scaffold lambda reads the
 * title key from the back stack entry's ExerciseHistory route and creates one LazyListState. It
 * passes that state both to the top navigation scroll state and to ExerciseHistoryRefresh. The
 * refresh-content lambda shows a titled error message when the banner reports an error. Otherwise
 * it hands the banner, list state and three view-model callbacks to ExerciseHistoryContent.
 */
package app.exercise.history

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.callbacks.ActionRunner
import app.compose.screen.ThemeLocals
import app.exercise.route.ExerciseHistory
import ui.topnav.TopNavigationConfigs
import app.topnav.TopNavigationScaffold
import app.topnav.rememberTopNavigationScrollState
import app.ui.compose4.SwitchFunction
import app.ui.feedback.TitledMessage
import app.ui.text.localizedString
// Content of the pull-to-refresh container: an error message or the exercise history.
fun exerciseHistoryRefreshContent(
    banner: BannerModel,
    listState: LazyListState,
    viewModel: ExerciseHistoryViewModel,
): @Composable BoxScope.() -> Unit = {
    if (banner.hasError) {
        // The error branch uses only the banner's hasError flag; both texts come from fixed string
        // resource ids.
        TitledMessage(
            title = stringResource(2131958665),
            description = stringResource(2131960658),
            textStyle = ThemeLocals.LocalErrorTypography.current.body,
        )
    } else {
        // Each callback is remembered with viewModel as the key, so recompositions reuse the same
        // instance until the view model changes, instead of handing ExerciseHistoryContent a new
        // object on every pass.
        val onVideoClick = remember(viewModel) { viewModel::navigateToExerciseVideoActivity }
        // Both wrappers receive the same view model, each with its own integer argument as given.
        val onFirstAction = remember(viewModel) { SwitchFunction(viewModel, 7) }
        val onSecondAction = remember(viewModel) { ActionRunner(viewModel, 9) }
        ExerciseHistoryContent(
            null,
            banner,
            listState,
            onVideoClick,
            onFirstAction,
            onSecondAction,
        )
    }
}

// Scaffold content: top navigation titled from the route and the screen body below it.
fun exerciseHistoryScaffoldContent(
    backStackEntry: NavBackStackEntry,
    onNavigationClick: () -> Unit,
    viewModel: ExerciseHistoryViewModel,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val listState = rememberLazyListState()
    val titleKey = backStackEntry.toRoute<ExerciseHistory>().titleKey
    val modifier = Modifier.padding(paddingValues)
    val title = localizedString(titleKey)
    TopNavigationScaffold(
        modifier,
        TopNavigationConfigs.create(
            scrollState = rememberTopNavigationScrollState(listState),
            title = title,
            onNavigationClick = onNavigationClick,
        ),
    ) {
        // The listState created above goes to both the top navigation scroll state and the refresh
        // content, so the list and the top bar share one LazyListState.
        ExerciseHistoryRefresh(viewModel, listState)
    }
}
