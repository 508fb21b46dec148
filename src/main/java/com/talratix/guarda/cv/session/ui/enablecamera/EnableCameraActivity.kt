/*
 * Hosts the enable-camera screens in an activity. Content creates a nav controller, builds
 * navigation intents from that same controller and hands both to EnableCameraNavHost. Whether
 * orientation is locked is fixed once from the SDK level when the activity is constructed. Both
 * enter and exit use the slide-in-from-bottom pop resources.
 */
package com.talratix.guarda.cv.session.ui.enablecamera

import android.os.Build
import androidx.compose.runtime.Composable
import enablecamera.InjectableActivity
import enablecamera.EnableCameraNavHost
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver as navIntentsFor
import androidx.navigation.compose.rememberNavController

class EnableCameraActivity : InjectableActivity() {
    // True above API 26; decides whether the orientation is locked.
    private val hasModernCamera: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    override fun shouldLockOrientation(): Boolean {
        return hasModernCamera
    }

    @Composable
    override fun Content() {
        val startNavController = rememberNavController()
        // navIntentsFor is the aliased toActivityObserver, given the same controller the host
        // receives.
        val intents = navIntentsFor(startNavController)

        EnableCameraNavHost(startNavController, intents)
    }

    // Custom animation for entering the activity
    override fun getEnterAnimation(): Int =
        PageTransition.SlideInFromBottomTransition.instance.popEnterRes

    // Custom animation for exiting the activity
    override fun getExitAnimation(): Int =
        PageTransition.SlideInFromBottomTransition.instance.popExitRes

    companion object {
        /**
         * Exposes RESULT_CANCELED to callers; nothing in this class sets a result.
         */
        const val DEFAULT_RESULT = RESULT_CANCELED
    }
}
