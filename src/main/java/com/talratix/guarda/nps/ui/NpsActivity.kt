/*
 * Hosts the NPS navigation graph inside NpsTheme. It slides in from the bottom on entry and locks
 * screen orientation only on newer Android versions.
 */
package com.talratix.guarda.nps.ui

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.nps.ComponentBaseActivity
import npsscreen.NpsNavHost
import npstheme.NpsTheme
import androidx.compose.foundation.isSystemInDarkTheme

class NpsActivity : ComponentBaseActivity() {

    /**
     * Build.VERSION_CODES.O is API 26, so with a strict greater-than this is true from API 27 on,
     * and API 26 itself stays unlocked. The value is read once, when the activity object is
     * created.
     */
    val isModernApi: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val navigator = toActivityObserver(this, navController)
        // The theme follows the system's night mode.
        NpsTheme(isSystemInDarkTheme()) {
            NpsNavHost(navController, navigator)
        }
    }

    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.enterRes
    }

    override fun getExitAnimation(): Int {
        // Exit uses the pop exit animation of the same bottom slide transition.
        return PageTransition.SlideInFromBottomTransition.popExitRes
    }

    override fun shouldLockOrientation(): Boolean {
        return isModernApi
    }

}
