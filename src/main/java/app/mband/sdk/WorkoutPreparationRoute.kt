/*
 * Declares the workout navigation graph, which starts at the preparation destination and also
 * holds the whiteboard workout, the class workout and the completion screen. Each of the first
 * three wraps its screen in DirectedDestination. That helper paints a theme background, gets the
 * screen's Hilt view model and forwards the view model's direction to navigationObserver. The
 * completion destination hands its content to NavHostContentBuilder instead. Only the preparation
 * destination has a deep link, and the link is built from a context template with a
 * workout_info_id placeholder.
 */
package app.mband.sdk

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.common.buildRouteTemplate
import app.compose2.NavHostContentBuilder
import app.compose.screen.ThemeLocals.LocalAppColors
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.lambdas.ClassWorkoutScreen
import app.ui.lambdas.SetupScreen
import app.ui.lambdas.WorkoutScreen
import app.workout.preparation.WorkoutPreparationViewModel
import app.workout.whiteboard.ClassWorkoutViewModel
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import navigation.AnimatedNavHostDefaults

/**
 * WorkoutActivity's graph, as the session dispatcher registers it (DispatchFunction's workout kind): the
 * preparation, opened by the activity's link (scheme://workout/{workout_info_id}, the draft session's id),
 * then the whiteboard workout or the class (its video, ViewModelScreenLambda's destination) and its completion; each screen's directions go to [navigationObserver].
 */
@Composable
fun WorkoutPreparationRoute(navController: NavHostController, navigationObserver: ActivityNavigationObserver) {
    // The context is read here, outside the graph builder, because the builder lambdas passed to
    // composable() are not composable and cannot read LocalContext themselves.
    val context = LocalContext.current
    // The start destination string must equal the preparation route template exactly, or the graph
    // has no start destination to resolve.
    AnimatedNavHostDefaults(navController = navController, startDestination = "workout_preparation/{workout_info_id}") {
        // Only the preparation destination declares workout_info_id nullable and accepts a deep
        // link, whose placeholder fills that argument.
        composable(
            route = "workout_preparation/{workout_info_id}",
            arguments = listOf(navArgument("workout_info_id") { type = NavType.StringType; nullable = true }),
            deepLinks = listOf(navDeepLink { uriPattern = context.buildRouteTemplate(2131960281, listOf("workout_info_id")) }),
        ) {
            // The setup screen gets its view model from DirectedDestination, so the preparation
            // destination's directions reach navigationObserver without any wiring of its own.
            DirectedDestination<WorkoutPreparationViewModel>(LocalAppColors.current.background, navigationObserver) { SetupScreen(it) }
        }
        // Only whiteboard_info_id is declared. The group and session type segments have no
        // navArgument and are taken by Navigation as plain string arguments.
        composable(
            route = "whiteboard_workout/{whiteboard_info_id}/{whiteboard_info_group}/{whiteboard_info_session_type}",
            arguments = listOf(navArgument("whiteboard_info_id") { type = NavType.StringType }),
        ) {
            // The whiteboard uses its own theme background, whiteboardBackground, instead of the
            // general background colour.
            DirectedDestination<WhiteboardWorkoutViewModel>(LocalAppColors.current.whiteboardBackground, navigationObserver) { WorkoutScreen(it) }
        }
        composable(
            route = "class_workout/{class_info_id}",
            arguments = listOf(navArgument("class_info_id") { type = NavType.StringType }),
        ) {
            DirectedDestination<ClassWorkoutViewModel>(LocalAppColors.current.classBackground, navigationObserver) { ClassWorkoutScreen(it) }
        }
        // The completion route bypasses DirectedDestination. Its content comes from the builder,
        // which is invoked with the animated content scope and the back stack entry.
        composable(
            route = "workout_complete/{workout_complete_id}/{workout_complete_session_group}/{workout_complete_session_type}",
        ) { NavHostContentBuilder(navigationObserver)(this, it) }
    }
}

/** A destination's frame: a full-size box on [background], this entry's [VM], its directions handed to [navigationObserver]. */
@Composable
private inline fun <reified VM : BaseStateViewModel<*>> DirectedDestination(
    background: Color,
    navigationObserver: ActivityNavigationObserver,
    content: @Composable (VM) -> Unit,
) {
    // The box fills the whole destination so the background colour covers the screen behind
    // content that may be smaller.
    Box(Modifier.fillMaxSize().background(background)) {
        // hiltViewModel() here is scoped to the destination's back stack entry, so each entry
        // keeps its own view model across recompositions.
        val viewModel: VM = hiltViewModel()
        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect is keyed on the view model, so the direction observer is registered once per
        // view model instance and not again on each recomposition.
        LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, navigationObserver) }
        content(viewModel)
    }
}
