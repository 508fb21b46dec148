/*
 * Registers the camera graph's destinations on a navigation graph builder, as a one-argument
 * function that a nav host calls with its NavGraphBuilder. The constructor keeps three untyped
 * values and an index. invoke casts them back to a Context, an ActivityNavigationObserver and a
 * content callback, so callers must pass them in that order, as CameraScreenHost does with index
 * 0.
 */
package app.camera

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import app.deeplink.deepLinkUri
import app.navigation18.ActivityNavigationObserver
import cameracontent.CameraRouteContent
import cameracontent.CameraSubRouteContent
import cameracontent.ExerciseTransitionRouteContent
import cameraroutes.CameraDestination
import cameraroutes.CameraRoute
import cameraroutes.CameraSubRoute
import navigation.ExerciseTransitionRoute

// Shared lambda class; the index selects which body runs (the two other bodies R8 merged in stand in
// CameraScreenLambdaOtherJobs).
class CameraScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        // Only index 0 has a body here; for any other index invoke does nothing.
        when (index) {
            0 -> {
                // A ClassCastException is thrown here if the stored values are in another order or
                // of other types.
                val context = first as Context
                val observer = second as ActivityNavigationObserver
                @Suppress("UNCHECKED_CAST")
                val setIntermediateCameraContent = third as (Any?) -> Unit
                val navGraphBuilder = argument as NavGraphBuilder
                val typeMap = CameraDestination.typeMap
                // The deep-link base path is built from a string resource read through the
                // context.
                val basePath = deepLinkUri(context, 2131960271)
                // Only the start route gets a deep link. All three destinations share one type
                // map, so custom argument types are parsed the same way.
                navGraphBuilder.composable<CameraRoute>(
                    typeMap = typeMap,
                    deepLinks = listOf(navDeepLink<CameraRoute>(basePath = basePath, typeMap = typeMap))
                ) {
                    CameraRouteContent(observer, setIntermediateCameraContent)
                }
                navGraphBuilder.composable<CameraSubRoute>(
                    typeMap = typeMap,
                    deepLinks = emptyList()
                ) {
                    CameraSubRouteContent(observer, setIntermediateCameraContent)
                }
                // The next exercise in another position (GarteZaViewModel.navigateToExercise): the
                // transition goes on to the session screen at that exercise.
                navGraphBuilder.composable<ExerciseTransitionRoute>(typeMap = typeMap) {
                    // The route is rebuilt from the back stack entry's arguments, and only the
                    // observer goes with it; no content callback reaches this screen.
                    ExerciseTransitionRouteContent(it.toRoute<ExerciseTransitionRoute>().args, observer)
                }
            }
        }
    }
}
