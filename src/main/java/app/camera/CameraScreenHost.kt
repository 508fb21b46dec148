package app.camera

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import cameraroutes.CameraRoute
import handlers.CameraViewEventHandler
import navhost.CustomAnimatedNavHost

/**
 * Hosts the camera navigation graph.
 */
object CameraScreenHost {

    /**
     * Shows the camera nav host, starting at [CameraRoute].
     *
     * @param navController Navigation controller of the host
     * @param cameraViewEventHandler Event handler for camera actions
     * @param setIntermediateCameraContent Callback that receives intermediate camera content
     */
    @Composable
    fun createStableCameraScreen(
        context: Context,
        navController: NavHostController,
        cameraViewEventHandler: CameraViewEventHandler?,
        setIntermediateCameraContent: (Any?) -> Unit
    ) {
        // The nav host fills all the space its parent gives it.
        val c = Modifier.fillMaxSize()
        val startDestination = CameraRoute()

        // Keyed on all three inputs, so the graph builder is rebuilt only when one of them
        // changes. Index 0 selects the body that registers CameraRoute and CameraSubRoute.
        val factoryProvider = remember(context, cameraViewEventHandler, setIntermediateCameraContent) {
            CameraScreenLambda(context, cameraViewEventHandler, setIntermediateCameraContent, 0)
        }

        CustomAnimatedNavHost(
            c,
            navController,
            startDestination = startDestination,
            builder = factoryProvider
        )
    }
}
