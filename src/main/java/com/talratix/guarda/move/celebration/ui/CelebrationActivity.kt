/*
 * Hosts the celebration screen in Compose. It builds a navigation controller, applies the system
 * bars effect and gives the screen an activity observer tied to that controller, with pop
 * animations taken from the slide-in-from-right transition.
 */
package com.talratix.guarda.move.celebration.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import celebration.BaseCelebrationActivity
import celebrationscreen.CelebrationScreen
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.support.SystemBarsEffect

class CelebrationActivity : BaseCelebrationActivity() {
    override val popEnterAnim: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes
    override val popExitAnim: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    @Composable
    override fun Content() {
        val navController = rememberNavController()

        SystemBarsEffect()

        navController.CelebrationScreen(this.toActivityObserver(navController))
    }
}
