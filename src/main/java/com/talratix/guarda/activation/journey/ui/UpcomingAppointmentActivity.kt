/*
 * Shows a Compose navigation graph and stores its controller so that launcher results can act on
 * it. When a launched activity returns code 1007, the activity broadcasts an update, then goes
 * back one screen or closes.
 */
package com.talratix.guarda.activation.journey.ui

import activation.journey3.UpcomingAppointmentActivityBase
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.provider.NavHostContentScreen
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.common.sendAppBroadcast

class UpcomingAppointmentActivity : UpcomingAppointmentActivityBase() {

    override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.enterRes

    override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.exitRes

    /**
     * Set during composition; a launcher result arriving before Content has run would throw on
     * access.
     */
    lateinit var navController: NavHostController

    @Composable
    override fun Content() {
        // rememberNavController keeps one instance across recompositions, so this reassignment
        // stores the same controller.
        navController = rememberNavController()
        NavHostContentScreen(
            context = LocalContext.current,
            navController = navController,
            onNavigate = toActivityObserver(navController)
        )
    }

    /**
     * Any result code other than 1007 is ignored.
     */
    override fun handleLauncherResult(result: ActivityResult) {
        if (result.resultCode == 1007) {
            sendAppBroadcast("updateGetStartedAppointment")
            // popBackStack returns false when no entry can be popped, for example when only the
            // start destination remains; the activity then finishes.
            if (navController.popBackStack())
                return

            finish()
        }

    }
}
