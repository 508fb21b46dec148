/*
 * Shows the program summary navigation graph and maps the theme and title resources to the bottom
 * slide-in transition's enter and exit resources.
 */
package com.talratix.guarda.profile.ui.programsummary

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.hub.ProgramSummaryNavHost
import app.navigation18.PageTransition
import summary.BaseSummaryActivity

class ProgramSummaryActivity : BaseSummaryActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        // The summary action pops the back stack, and finishes the activity when nothing is left
        // to pop.
        ProgramSummaryNavHost(
            navController = navController,
            summaryAction = { if (!navController.popBackStack()) finish() }
        )
    }

    override val themeRes: Int
        get() = PageTransition.SlideInFromBottomTransition.instance.enterRes

    override val titleRes: Int
        get() = PageTransition.SlideInFromBottomTransition.instance.exitRes
}
