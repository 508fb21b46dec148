/*
 * Shows program details in Compose: SyraLiaScreen receives the unit system as a member unit type
 * and reports a finishing flag. That flag is wrapped in Interaction and passed to the nav
 * controller's onEvent together with this activity. Enter and exit use the pop resources of the
 * faded slide-from-right transition.
 */
package com.talratix.guarda.quavitix.ui.program

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import programdetails.ui.InjectableActivity
import syralia.SyraLiaScreen
import units.toMemberUnitType

class ProgramDetailsActivity : InjectableActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        SyraLiaScreen(unitType = unitProvider.unitSystem.toMemberUnitType()) { finishing ->
            navController.onEvent(
                this@ProgramDetailsActivity,
                Interaction(finishing),
            )
        }
    }

    override fun getEnterAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popEnterRes
    override fun getExitAnimation(): Int = PageTransition.SlideInFromRightFadedTransition.popExitRes
}
