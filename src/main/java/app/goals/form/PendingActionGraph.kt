/*
 * Registers the personal goals' route in a navigation graph. It gets the route's Hilt view model
 * and sends the view model's direction updates to the activity's navigation observer. It then lays
 * the screen out inside a Scaffold, with one list state kept for the route.
 */
package app.goals.form

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation18.ActivityNavigationObserver
import goals2.screen
import personal.goals.PriroVelViewModel

/**
 * PriroVelActivity's graph: the personal goals' screen (as ScreenContentEntry composes it), its view model's
 * directions handed to the activity's navigation observer.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.pendingActionGraph(
    context: Context,
    activityNavigationObserver: ActivityNavigationObserver?,
    onBackButtonClick: () -> Unit,
) {
    // The route has no {placeholders}, so it matches only this literal path and carries no
    // arguments.
    composable("personal_goals/pending_action_id/pending_action_type") {
        val viewModel = hiltViewModel<PriroVelViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(viewModel, lifecycleOwner, activityNavigationObserver) {
            // Keyed on all three values, so the observer is registered again only when one of them
            // changes. With no observer, directions are not observed at all.
            if (activityNavigationObserver != null) viewModel.direction.observe(lifecycleOwner, activityNavigationObserver)
        }
        // Remembered here so the list's scroll position lives as long as this destination's
        // composition.
        val listState = rememberLazyListState()
        Scaffold { padding ->
            screen(Modifier.padding(padding), listState, viewModel, onBackButtonClick)
        }
    }
}
