/*
 * Builds the intro navigation host as this activity's Compose content. It also uses the pop
 * resources of the slide-in-from-bottom transition for the activity's enter and exit animations.
 */
package com.talratix.guarda.cbt.ui

import app.cbt.InjectableActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import intro.CbtIntroNavHost
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class CbtActivity : InjectableActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val context = LocalContext.current

        // The observer is built from the same nav controller that is passed to the host, so both
        // refer to one controller.
        CbtIntroNavHost(
            context = context,
            navController = navController,
            activityNavigationObserver = toActivityObserver(this, navController)
        )
    }

    override fun getEnterAnimation(): Int = PageTransition.SlideInFromBottomTransition.popEnterRes

    override fun getExitAnimation(): Int = PageTransition.SlideInFromBottomTransition.popExitRes
}
