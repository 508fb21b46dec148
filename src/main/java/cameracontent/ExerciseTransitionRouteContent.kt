package cameracontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation18.ActivityNavigationObserver
import app.navigation18.NavDirection
import cameraroutes.CameraSubRoute
import navigation.GarteZaArgs

/**
 * The transition to the next exercise when it starts in another position ([navigation.ExerciseTransitionRoute],
 * which GarteZaViewModel.navigateToExercise opens): the tree has no transition screen of this version, so a
 * spinner shows while it goes on, in its own place, to the session screen with the route's arguments, at that
 * exercise. The session screen that opened it stays under it until the session closes: its view model's
 * onCleared empties the session holder and stops the engine's exercise, which the next screen still uses.
 */
@Composable
fun ExerciseTransitionRouteContent(args: GarteZaArgs, observer: ActivityNavigationObserver) {
    LaunchedEffect(args) {
        observer.onChanged(NavDirection.NavigateToComposeRouteDirection(CameraSubRoute(args), null, true))
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
