/*
 * Opens the personal info screen inside IntroBaseActivity: Content creates a journey nav
 * controller and passes it, together with an observer built from this activity and the same
 * controller, to PersonalInfoScreen, so the screen and the observer drive one controller.
 */
package com.talratix.guarda.assessment.session.ui.intro

import android.os.Build
import androidx.compose.runtime.Composable
import intro.IntroBaseActivity
import navhost.createJourneyNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import sessionsetup.PersonalInfoScreen

class AssessmentEvveVioActivity : IntroBaseActivity() {
    /**
     * As in AssessmentSessionActivity, API 26 exactly gives false.
     */
    private val modernSdk = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    @Composable
    override fun Content() {
        val navController = createJourneyNavController()

        PersonalInfoScreen(
            navController = navController,
            navRequestProvider = toActivityObserver(context = this, navController = navController)
        )
    }

    override fun supportsModernSdk(): Boolean {
        return modernSdk
    }

    /**
     * Back navigation uses the same slide-in-from-bottom pop resources as
     * AssessmentSessionActivity.
     */
    override fun popEnterRes(): Int {
        return PageTransition.SlideInFromBottomTransition.instance.popEnterRes
    }

    override fun popExitRes(): Int {
        return PageTransition.SlideInFromBottomTransition.instance.popExitRes
    }
}
