/*
 * Shows the region picker via an extension on a remembered navigation controller. It passes
 * unitProvider and an activity observer built from that controller. Enter and exit animation
 * getters return the slide-in-from-right faded transition's pop resources.
 */
package com.talratix.guarda.move.workout.preview.ui

import academy.regionPickerScreen
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.route.defaults.ComponentHostFragmentActivity

class WorkoutPreviewActivity : ComponentHostFragmentActivity() {

    @Composable
    override fun Content() {
        val navController: NavHostController = rememberNavController()
        // unitProvider is not declared in this class; it is used as it stands.
        navController.regionPickerScreen(
            unitProvider = unitProvider,
            activityObserver = toActivityObserver(this, navController)
        )
    }
    override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popEnterRes
    override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popExitRes
}
