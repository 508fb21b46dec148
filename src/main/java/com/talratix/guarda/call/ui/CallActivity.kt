package com.talratix.guarda.call.ui

import androidx.compose.runtime.Composable
import app.call.ComponentBaseActivity
import hub.ShowHubNavHost
import launcher.LauncherResult
import nav.NavigatorCore
import navhost.createJourneyNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.support.SystemBarsEffect

class CallActivity : ComponentBaseActivity() {
    companion object {
        const val ZERO = 0
    }

    @Composable
    override fun Content() {
        val navController: NavigatorCore = createJourneyNavController()
        val activityObserver = toActivityObserver(host = this, navController = navController)

        // System bar content is drawn dark rather than light while this screen shows.
        SystemBarsEffect.applySystemBarsAppearance(
            lightContent = false
        )

        ShowHubNavHost(navController, activityObserver)
    }

    /**
     * The enter and exit animations reuse the pop animations of the slide-in-from-right
     * transition.
     */
    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }

    override fun handleLauncherResult(result: LauncherResult) {
        // Only result code 1007 closes this activity. Any other result leaves it open.
        if (result.resultCode == 1007) {
            finish()
        }
    }
}
