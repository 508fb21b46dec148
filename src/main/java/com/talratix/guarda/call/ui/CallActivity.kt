/*
 * Hosts the call flow's navigation graph with dark status-bar icons. For both entering and exiting
 * it uses the pop animations of the slide-from-right faded transition. It finishes itself when a
 * launched activity returns result code 1007.
 */
package com.talratix.guarda.call.ui

import androidx.compose.runtime.Composable
import app.call.ComponentBaseActivity
import app.call.CallNavHost
import androidx.activity.result.ActivityResult
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.support.applySystemBarsAppearance

class CallActivity : ComponentBaseActivity() {
    companion object {
        const val ZERO = 0
    }

    @Composable
    override fun Content() {
        val navController: NavHostController = rememberNavController()
        // Built from this activity and the remembered controller, then handed to CallNavHost along
        // with that controller.
        val activityObserver = toActivityObserver(context = this, navController = navController)

        // Runs on every recomposition of Content, not only once.
        applySystemBarsAppearance(
            darkStatusBarIcons = true
        )

        CallNavHost(navController, activityObserver)
    }

    /**
     * The pop variants are used for both directions, not the forward enter and exit resources.
     */
    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }

    override fun handleLauncherResult(result: ActivityResult) {
        // Any other code, including RESULT_OK and RESULT_CANCELED, leaves the activity open.
        if (result.resultCode == 1007) {
            finish()
        }
    }
}
