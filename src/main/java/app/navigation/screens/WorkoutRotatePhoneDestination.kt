/*
 * Adds the rotate-phone destination to a navigation graph under the type-safe
 * WorkoutRotatePhoneRoute, reachable by a deep link built from the scheme and host string
 * resources. The body fills the screen with the theme background, draws the screen, and forwards
 * the view model's directions to the observer.
 */
package app.navigation.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.R
import workout.rotatephone.ui.WorkoutRotatePhoneScreen
import workout.rotatephone.ui.WorkoutRotatePhoneViewModel

/**
 * The rotate-phone screen before a workout, opened by its link (scheme://workout-rotate-phone/{sessionId}/{deeplinkHost}),
 * as the session routes draw it (SessionRouteContent): its view model's directions go to [observer].
 */
fun NavGraphBuilder.workoutRotatePhoneDestination(context: Context, observer: ActivityNavigationObserver) {
    val basePath = context.getString(R.string.deeplink_scheme) + "://" + context.getString(R.string.deeplink_host_workout_rotate_phone)
    composable<WorkoutRotatePhoneRoute>(deepLinks = listOf(navDeepLink<WorkoutRotatePhoneRoute>(basePath = basePath))) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeLocals.LocalColors.current.background)
        ) {
            // The view model is obtained inside the composable, so it is scoped to this
            // destination's back stack entry.
            val viewModel = hiltViewModel<WorkoutRotatePhoneViewModel>()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the view model, so recompositions do not register the observer again.
            LaunchedEffect(viewModel) {
                viewModel.direction.observe(lifecycleOwner, observer)
            }
            WorkoutRotatePhoneScreen(viewModel)
        }
    }
}
