package app.camera

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import app.navigation9.CvSessionParams
import cameraroutes.CameraRoute
import navhost.CustomAnimatedNavHost

/**
 * Hosts the camera navigation graph.
 */
object CameraScreenHost {

    /**
     * Shows the camera nav host, starting at [CameraRoute].
     *
     * @param navController Navigation controller of the host
     * @param observer Handles the graph's screens' navigation directions
     * @param setIntermediateCameraContent Callback that receives intermediate camera content
     */
    @Composable
    fun createStableCameraScreen(
        context: Context,
        navController: NavHostController,
        observer: ActivityNavigationObserver,
        setIntermediateCameraContent: (Any?) -> Unit
    ) {
        // The nav host fills all the space its parent gives it.
        val c = Modifier.fillMaxSize()
        val startDestination = CameraRoute(CvSessionParams())

        // Keyed on all three inputs, so the graph builder is rebuilt only when one of them
        // changes. Index 0 selects the body that registers CameraRoute and CameraSubRoute.
        val factoryProvider = remember(context, observer, setIntermediateCameraContent) {
            CameraScreenLambda(context, observer, setIntermediateCameraContent, 0)
        }

        CustomAnimatedNavHost(
            navController,
            startDestination = startDestination,
            modifier = c,
            builder = factoryProvider
        )
    }
}
