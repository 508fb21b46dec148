/*
 * Lays out one renravo page: the top bar and progress wrapper around an animated nav host built
 * from the flow's graph, with an error toast placed after it. All displayed values come from the
 * passed RenravoUiState, while user actions go back to the view model. The scroll state for the
 * top bar is keyed by the current route.
 */
package app.renravo.navigation

import com.talratix.guarda.R
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ui.components4.CustomToast
import app.ui.components4.ToastDataConfig
import app.ui.scroll.rememberElevationScrollState as rememberDefaultState
import navhost.CustomAnimatedNavHost
import app.navigation18.ActivityNavigationObserver
import app.navigation18.NavRoute
import renravo.ui.RenravoUiState
import renravo.ui.RenravoViewModel

@Composable
fun RenravoScaffoldContent(
    state: RenravoUiState,
    viewModel: RenravoViewModel,
    route: NavRoute?,
    navController: NavHostController,
    startDestination: NavRoute,
    onBackAction: () -> Unit,
    navigationObserver: ActivityNavigationObserver,
    onDoneBackAction: () -> Unit,
    paddingValues: PaddingValues
) {
    // Passes the route's string form as the key, so a null route gives the key "null". How a state
    // is kept for each key is decided by rememberDefaultState.
    val scrollState = rememberDefaultState(route.toString())
    // The cast throws if LocalActivity provides no activity.
    val activity = LocalActivity.current as Activity

    // Remembered against the scroll state, so a new finishing lambda is made only when the scroll
    // state changes. It becomes the graph's onRetryAction, so once the form stores a page's
    // progress, the activity finishes.
    val onBack: () -> Unit = remember(scrollState) {
        {
            activity.finish()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The top bar is left out for mandatory steps. Its next action only hides the progress
        // indicator and does not navigate.
        pageBottomBar(
            paddingValues = paddingValues,
            isToShowBackArrow = state.isToShowBackArrow,
            isMoveUnit = state.isMoveUnit,
            isVisible = !state.isMandatory,
            progress = state.currentProgress,
            scrollState = scrollState,
            onBackClick = {
                viewModel.onBackClick()
            },
            onNextClick = {
                viewModel.updateProgressIndicator(false)
            },
            content = {
                CustomAnimatedNavHost(
                    navController = navController,
                    startDestination = startDestination,
                    builder = RenravoNavGraph(
                        viewModel = viewModel,
                        onBackAction = onBackAction,
                        route = navigationObserver,
                        onDoneBackAction = onDoneBackAction,
                        onRetryAction = onBack
                    )
                )
            }
        )
    }

    // Placed outside the Box. Its visibility follows state.isToShowToast, and dismissing it goes
    // through the view model so that the state flag can change.
    CustomToast(
        config = ToastDataConfig(
            messageResId = R.string.renravoErrorMessage,
            isVisible = state.isToShowToast,
            isError = true
        ),
        onDismiss = {
            viewModel.dismissToast()
        }
    )
}
