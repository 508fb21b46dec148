/*
 * Shows the week plan navigation host in a plain Hilt base activity, wiring a remembered
 * navigation controller to an observer tied to this activity, and animates with the
 * slide-in-from-right faded transition's pop resources.
 */
package com.talratix.guarda.move.prescription.ui

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.compose.rememberNavController
import movenavigation.MoveWeekPlanNavHost
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import ui.base.hilt.HiltBaseActivity

/**
 * The Prescription activity.
 */
@AndroidEntryPoint
class PrescriptionActivity : HiltBaseActivity() {

    @Composable
    override fun Content() {
        // rememberNavController keeps one controller across recompositions, so navigation state is
        // not reset when Content recomposes.
        val journeyNavController = rememberNavController()
        val activityNavigationObserver = toActivityObserver(this, journeyNavController)
        MoveWeekPlanNavHost(journeyNavController, activityNavigationObserver)
    }

    /**
     * Animation used when entering this screen.
     */
    override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    /**
     * Animation used when exiting this screen.
     */
    override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
