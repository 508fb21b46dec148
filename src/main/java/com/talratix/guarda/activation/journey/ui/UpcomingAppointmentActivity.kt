package com.talratix.guarda.activation.journey.ui

import activation.journey3.UpcomingAppointmentActivityBase
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import appointment.NavHostContentScreen
import dagger.hilt.android.AndroidEntryPoint
import i5.J_2
import navcontroller.createJourneyNavController
import navigation.ActivityTransitions
import app.navigation18.toActivityObserver
import app.common.AppUtils

@AndroidEntryPoint
class UpcomingAppointmentActivity : UpcomingAppointmentActivityBase() {

    override val enterAnimation: Int
        get() = ActivityTransitions.SlideInFromRightFadedTransition.instance.enterAnim

    override val exitAnimation: Int
        get() = ActivityTransitions.SlideInFromRightFadedTransition.instance.exitAnim

    /**
     * Content() assigns this on each composition. handleLauncherResult reads it, so a result
     * arriving before the first composition would throw UninitializedPropertyAccessException.
     */
    lateinit var navController: J_2

    @Composable
    override fun Content() {
        navController = createJourneyNavController()
        NavHostContentScreen(
            context = LocalContext.current,
            navController = navController,
            observer = toActivityObserver(navController)
        )
    }

    override fun handleLauncherResult(result: ActivityResult) {
        // Only result code 1007 is handled; every other code is ignored.
        if (result.resultCode == 1007) {
            AppUtils.sendPackageBroadcast(this, "updateGetStartedAppointment")
            // The broadcast is sent before this check, so it goes out either way. The activity
            // finishes only when j() returns false.
            if (navController.j())
                return

            finish()
        }

    }
}
