/*
 * Shows the session-completed content. Content builds a journey nav controller, draws the
 * GetStarted screen and applies the system bar appearance. It then shows the hub with that
 * controller and with navigation intents made for this activity. Entering and leaving use the
 * fade-in-and-out pop resources.
 */
package com.talratix.guarda.cv.session.ui.sessioncompleted

import androidx.compose.runtime.Composable
import enablecamera.JourneyScreens
import health.GetStarted
import hub.HubViewModel
import app.navigation18.PageTransition
import navigation.navIntentsFor
import app.cv.session3.InjectableSessionActivity
import app.ui.support.SystemBarsEffect

class SessionCompletedActivity : InjectableSessionActivity() {
    @Composable
    override fun Content() {
        val startNavController = JourneyScreens.createJourneyNavController()
        GetStarted.Screen()
        SystemBarsEffect.applySystemBarsAppearance()
        HubViewModel.showHub(startNavController, this@SessionCompletedActivity.navIntentsFor(startNavController))
    }
    override fun getEnterAnimation(): Int =
        PageTransition.FadeInAndOutTransition.instance.popEnterRes

    override fun getExitAnimation(): Int =
        PageTransition.FadeInAndOutTransition.instance.popExitRes

    companion object {
        const val DEFAULT_RESULT = RESULT_CANCELED
    }
}
