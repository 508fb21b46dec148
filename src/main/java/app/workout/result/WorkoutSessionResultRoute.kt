/*
 * Creates the session result screen's view model for the back stack entry and forwards its
 * directions to the navigator. It also builds the destination's deep link from a numeric id and
 * nine query names.
 */
package app.workout.result

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLinkDslBuilder
import app.common.buildRouteTemplate
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.workout.result.ui.session.SessionResultScreen
import com.talratix.guarda.workout.result.ui.session.SessionResultViewModel

/** The graph's session result destination: the session result screen, its directions handed to [navigator]. */
@Composable
fun WorkoutSessionResultRoute(navigator: ActivityNavigationObserver, entry: NavBackStackEntry) {
    // Scoped to this back stack entry, so the view model lasts as long as the entry stays on the
    // stack.
    val viewModel: SessionResultViewModel = hiltViewModel(entry)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model so the directions are observed once for it, under the current
    // lifecycle owner.
    LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, navigator) }
    SessionResultScreen(viewModel)
}

/**
 * The session result's link (scheme://screen-2131960286?is_new=..&workout_id=..), each of the destination's
 * arguments a query.
 */
fun workoutSessionResultDeepLink(context: Context): NavDeepLinkDslBuilder.() -> Unit = {
    uriPattern = context.buildRouteTemplate(
        2131960286,
        queryParamNames = listOf("is_new", "rate", "workout_id", "workout_type", "session_type", "activity_uuid",
            "is_demo", "activity_type", "is_favorite"),
    )
}
