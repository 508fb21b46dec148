/*
 * Shows the web-view screen with a back action inside a translucent activity that slides in from
 * the bottom. One journey nav controller feeds both the activity observer and the back handler.
 * The back handler pops the stack and closes the activity once the stack is empty.
 */
package com.talratix.guarda.webview.translucent

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.webview.WebViewScreenWithBackAction
import app.webview.translucent.BaseTranslucentActivity
import enablecamera.JourneyScreens
import t0.m0_2

class WebViewTranslucentActivity : BaseTranslucentActivity() {
    /**
     * True only above API 26: API 26 gives false and API 28 gives true.
     */
    private val supportsTranslucentBackground = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    /**
     * Orientation is locked only where the API check above holds.
     */
    override fun shouldLockOrientation(): Boolean = supportsTranslucentBackground

    /**
     * Both the enter and exit animations use the pop variants of the slide-in-from-bottom
     * transition.
     */
    override val enterAnimation: Int
        get() = PageTransition.SlideInFromBottomTransition.popEnterRes

    override val exitAnimation: Int
        get() = PageTransition.SlideInFromBottomTransition.popExitRes

    @Composable
    override fun Content() {
        val navController = JourneyScreens.createJourneyNavController()
        Box(
            modifier = m0_2.f(
                Modifier
                    .fillMaxSize()
                    .background(color = ThemeLocals.appColors.current.background)
            )
        ) {
            val navActivityObserver =
                this@WebViewTranslucentActivity.toActivityObserver(navController)

            // Keyed on the activity and the controller, so the lambda is rebuilt only when either
            // of them changes.
            val onBackClick = remember(this@WebViewTranslucentActivity, navController) {
                {
                    // Leave the screen once there is nothing left to pop
                    if (!navController.popBackStack()) finish()
                }
            }
            WebViewScreenWithBackAction(navController, navActivityObserver, onBackClick)
        }
    }
}
