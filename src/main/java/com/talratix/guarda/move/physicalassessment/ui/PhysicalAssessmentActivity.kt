/*
 * Hosts the physical assessment flow in Compose: Content remembers a nav controller, runs
 * ScreenSetup, and then passes the controller, with a register built from this activity, to
 * PhysicalAssessmentNavHost.
 */
package com.talratix.guarda.move.physicalassessment.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import assessment.BasePhysicalAssessmentActivity
import assessmentnav.PhysicalAssessmentNavHost
import common.createNavRegister
import screen.ScreenSetup

class PhysicalAssessmentActivity : BasePhysicalAssessmentActivity() {
    @Composable
    override fun Content() {
        val navController = rememberNavController()
        ScreenSetup()
        val navRegister = createNavRegister(this, navController)

        PhysicalAssessmentNavHost(
            navController,
            navRegister
        )
    }
}
