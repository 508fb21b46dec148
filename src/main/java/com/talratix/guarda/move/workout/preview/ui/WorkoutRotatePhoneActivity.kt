/*
 * Shows the rotate-phone screen with a remembered navigation controller and an observer built from
 * it. KeepScreenOn is called in the same composition. No animation overrides are declared here,
 * unlike the other preview activities.
 */
package com.talratix.guarda.move.workout.preview.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import effects.KeepScreenOn
import app.navigation18.toActivityObserver
import app.route.defaults.ComponentHostSavedActivity
import app.navigation.screens.rotatePhoneScreen

class WorkoutRotatePhoneActivity : ComponentHostSavedActivity() {

    @Composable
    override fun Content() {
        val navController: NavHostController = rememberNavController()
        // Called before rotatePhoneScreen, within the same Content composition.
        KeepScreenOn()
        rotatePhoneScreen(
            navController,
            activityNavigationObserver = toActivityObserver(this, navController)
        )
    }
}
