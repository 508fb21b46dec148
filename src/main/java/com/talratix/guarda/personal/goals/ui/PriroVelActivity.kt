/*
 * Shows the personal goals pending-action screen inside an activity. The screen gets a navigation
 * controller and an observer built from that controller. Orientation locking and the enter and
 * exit animations are set through overrides of the base activity.
 */
package com.talratix.guarda.personal.goals.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import personal.goals.GoalsBaseActivity
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.actions.PriroVelPendingActionScreen as PriroVelPendingAction

/**
 * Activity for displaying personal goals screen
 */
class PriroVelActivity : GoalsBaseActivity() {
    
    /**
     * The comparison is strict, so API 26 gives false and only API 27 and above give true.
     */
    val isAfterOreo: Boolean = android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.O
    
    override fun shouldLockOrientation(): Boolean = isAfterOreo
    
    /**
     * Both the enter and exit animations use the pop resources of the slide-in-from-bottom
     * transition.
     */
    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.instance.popEnterRes
    }
    
    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.instance.popExitRes
    }
    
    @Composable
    override fun Content() {
        // The controller is remembered across recompositions, so the observer and the screen keep
        // the same instance.
        val navController = rememberNavController()
        val nodeNavigator = toActivityObserver(navController = navController)

        // Pressing back on this screen finishes the whole activity.
        PriroVelPendingAction(
            navController = navController,
            activityNavigationObserver = nodeNavigator,
            onBackButtonClick = { finish() }
        )
    }

}
