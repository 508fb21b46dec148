/*
 * Loads the native OpenCV library when the activity is created, logging the result and the
 * library's build information line by line. It then hosts the session UI in Content. A camera
 * preview takes its camera view, visibility flag and overlay from the view model. A navigation
 * host for the camera screens passes intermediate content back to the view model.
 */
package com.talratix.guarda.cv.session.ui.base

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import com.talratix.guarda.cv.session.ui.components.CameraPreview
import app.navigation18.toActivityObserver as createNavigator
import app.camera.CVSessionViewModel
import app.camera.CameraScreenHost
import app.camera.InjectableActivity
import app.ui.support.SystemBarsEffect
import com.talratix.sessionmanager.camera.CameraView
import effects.KeepScreenOn
import org.opencv.core.Core
import pt.pelranor.algorithmsvision.log.Logger

class CVSessionActivity : InjectableActivity() {
    private val viewModel by viewModels<CVSessionViewModel>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        //Perform CV Libraries boot
        Log.d("OpenCV/StaticHelper", "First attempt to load libs")
        Log.d("OpenCV/StaticHelper", "Trying to load library opencv_java4")
        // Becomes true only if loadLibrary returns without an UnsatisfiedLinkError; that error is
        // caught and logged, while other throwables propagate.
        var loaded = false
        try {
            System.loadLibrary("opencv_java4")
            Log.d("OpenCV/StaticHelper", "Library opencv_java4 loaded")
            loaded = true
        } catch (e: UnsatisfiedLinkError) {
            Log.d("OpenCV/StaticHelper", "Cannot load library \"opencv_java4\"")
            e.printStackTrace()
            Log.d("OpenCV/StaticHelper", "First attempt to load libs fails")
        }
        if (loaded) {
            Log.d("OpenCV/StaticHelper", "First attempt to load libs is OK")
            // The build text is split on the platform separator, and trailing empty pieces are
            // dropped so no blank lines are logged.
            val lineSeparator = System.getProperty("line.separator")
            // Logs the native build information line by line
            for (line in Core.getBuildInformation().split(lineSeparator).dropLastWhile { it.isEmpty() }) {
                Log.i("OpenCV/StaticHelper", line)
            }
        }
        // A failed load does not stop the activity; it is only reported through Logger, and
        // Content still runs.
        if (!loaded) {
            Logger.instance.error("AlgorithmsLibLoader", "Failed to load CV library")
        } else {
            Logger.instance.info("AlgorithmsLibLoader", "Loaded CV library")
        }
    }

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val uiState = viewModel.state.value
        // Collected as Compose state, so a new value recomposes Content and toggles the preview's
        // enabled flag.
        val cameraBlurState by viewModel.cameraVisibleState.collectAsState()
        KeepScreenOn()
        // Immersive: the session runs with the system bars hidden.
        SystemBarsEffect(hideSystemBars = true)
        val cameraView = viewModel.cvSessionDataHolder.cameraView

        // The camera opens only once the preview has created its frame layout, passing that layout
        // to openCamera.
        CameraPreview(
            cameraView = cameraView,
            enabled = cameraBlurState,
            onFrameLayoutCreated = { CameraView.openCamera(cameraView, it) },
            overlay = viewModel.transientState.value
        )

        val navController = rememberNavController()
        // Binds the remembered nav controller to this activity so navigation events reach it.
        val navigator = createNavigator(this, navController)

        // Screens hosted here hand intermediate content to the view model through
        // setIntermediateCameraContent, which feeds the session's shared state.
        CameraScreenHost.createStableCameraScreen(
            context = context,
            navController = navController,
            observer = navigator,
            setIntermediateCameraContent = viewModel::setIntermediateCameraContent
        )
    }
}
