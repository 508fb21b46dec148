/*
 * Hosts the program summary Compose screen, with transitions taken from the program summary screen
 * entry. View creates a nav controller, tints the status bar and attaches a navigation observer.
 * It then hands these and a back callback to the screen wrapper.
 */
package com.talratix.guarda.dashboard.profile.ui.programsummary

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import components.ProgramSummaryScreenWrapper
import navigation.Screen
import navigation.createNavigationObserver
import programsummary.ProgramSummaryBaseActivity
import app.compose.screen.ThemeLocals.LocalColorScheme

class ProgramSummaryActivity : ProgramSummaryBaseActivity() {

    override fun exitTransitionRes(): Int {
        return Screen.ProgramSummary.transition.exit
    }

    override fun enterTransitionRes(): Int {
        return Screen.ProgramSummary.transition.enter
    }

    @Composable
    override fun View() {
        val navController = rememberNavController()

        val systemUiController = rememberSystemUiController()
        systemUiController.setStatusBarColor(
            color = LocalColorScheme.current.statusBarColor,
            darkIcons = true
        )

        val screenTracker = createNavigationObserver(this, navController)

        // Back first pops the inner navigation stack. finish runs only when popBackStack returns
        // false, meaning there was nothing left to pop.
        val onBack: () -> Unit = {
            if (!navController.popBackStack()) finish()
        }

        ProgramSummaryScreenWrapper(
            navController,
            screenTracker,
            onBack
        )
    }

}
