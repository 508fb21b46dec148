/*
 * Connects the DPT feedback screen to a navigation graph. The destination gets a view model scoped
 * to its back-stack entry and sends that view model's directions to the navigator. A deep-link
 * builder sets the destination's uri pattern with four session arguments.
 */
package app.workout.feedback

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLinkDslBuilder
import app.common.buildRouteTemplate
import app.navigation18.ActivityNavigationObserver

/** The graph's DPT feedback destination: the DPT session's feedback screen, its directions handed to [navigator]. */
@Composable
fun WorkoutFeedbackDptRoute(navigator: ActivityNavigationObserver, entry: NavBackStackEntry) {
    // Scoping to entry gives each back-stack entry its own view model, which recompositions reuse.
    val viewModel: DptFeedbackViewModel = hiltViewModel(entry)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, the observer is added once per view model rather than on every
    // recomposition, and it follows the current lifecycle owner.
    LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, navigator) }
    DptFeedbackScreen(viewModel)
}

/**
 * The DPT feedback's link, scheme://screen-2131960283/{workout_session_id}/{workout_session_group}/
 * {workout_session_type}/{workout_session_is_cv}.
 */
fun workoutFeedbackDptDeepLink(context: Context): NavDeepLinkDslBuilder.() -> Unit = {
    uriPattern = context.buildRouteTemplate(
        2131960283,
        listOf(
            "workout_session_id",
            "workout_session_group",
            "workout_session_type",
            "workout_session_is_cv",
        ),
    )
}
