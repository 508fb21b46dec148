package com.talratix.guarda.move.loki.introduction.ui.bilateral

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.compose.rememberNavController
import app.loki.introduction.HiltLokiIntroductionActivity
import movenavigation.NavHostWithMenu
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.support.applySystemBarsAppearance

/**
 * The Loki Bilateral Introduction activity.
 * Implements the bilateral mode introduction flow for Loki.
 */
@AndroidEntryPoint
class LokiBilateralIntroductionActivity : HiltLokiIntroductionActivity() {

    @Composable
    override fun Content() {
        // The observer wraps the same controller that NavHostWithMenu drives, so both see one back
        // stack.
        val journeyNavController = rememberNavController()
        val activityNavigationObserver = toActivityObserver(this, journeyNavController)

        // This call sits in the composable body, so it runs again whenever Content recomposes, not
        // only once at creation.
        applySystemBarsAppearance()

        NavHostWithMenu(
            journeyNavController,
            activityNavigationObserver
        )
    }

    /**
     * Animation used when entering this screen.
     */
    override fun getEnterAnimation(): Int =
        PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    /**
     * Animation used when exiting this screen.
     */
    override fun getExitAnimation(): Int =
        PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
