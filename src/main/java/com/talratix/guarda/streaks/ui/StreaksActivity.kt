/*
 * Shows the streaks navigation graph in Compose and picks its slide animations from the app type:
 * a right slide when the app type is not TITAN and a bottom slide for TITAN. Orientation is locked
 * only on API levels above 26.
 */
package com.talratix.guarda.streaks.ui

import android.os.Build
import app.callbacks2.JourneyNavHost
import app.navigation18.PageTransition
import app.navigation18.StreakStateLayer
import app.navigation18.toActivityObserver
import app.streaks.ui.InjectableStreaksActivity
import androidx.compose.runtime.Composable
import enablecamera.createJourneyNavController

internal class StreaksActivity : InjectableStreaksActivity() {
    /**
     * Build.VERSION_CODES.O is API 26, so this is true from API 27 upward; it is read once per
     * instance.
     */
    private val isApi27Plus = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    // No state means the screen opens from the bottom.
    private val lazyStreakState: StreakStateLayer? by lazy {
        if (getAppType() == TITAN) null else StreakStateLayer.GUARDA
    }

    @Composable
    override fun Content() {
        val navController = createJourneyNavController()

        JourneyNavHost(
            navController = navController,
            toActivityObserver(navController = navController),
        )
    }

    /**
     * Both animation getters test the same lazy value, so enter and exit always use the same
     * transition family.
     */
    override fun getEnterAnimation() = if (lazyStreakState != null) {
        PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes
    } else {
        PageTransition.SlideInFromBottomTransition.instance.popEnterRes
    }

    override fun getExitAnimation() = if (lazyStreakState != null) {
        PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
    } else {
        PageTransition.SlideInFromBottomTransition.instance.popExitRes
    }

    override fun shouldLockOrientation() = isApi27Plus
}
