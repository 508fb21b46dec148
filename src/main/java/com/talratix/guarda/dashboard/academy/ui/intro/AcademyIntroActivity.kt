/*
 * Shows the academy intro destination inside an activity, wiring a journey nav controller and an
 * activity navigation observer into it. It locks orientation only on newer platform levels.
 */
package com.talratix.guarda.dashboard.academy.ui.intro

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import academy.intro.BaseInjectActivity
import academy.navigation2.AcademyComposables
import app.navigation18.PageTransition
import app.journey.createJourneyNavController
import app.navigation18.toActivityObserver

class AcademyIntroActivity : BaseInjectActivity() {

    /**
     * VERSION_CODES.O is API 26, so this strict comparison is true from API 27 up and false on API
     * 26.
     */
    private val isApi27OrLater = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    @Composable
    override fun Content() {
        val navController = createJourneyNavController()
        AcademyComposables.academyIntroDestination(
            context = LocalContext.current,
            navController = navController,
            onNavigationConsumer = toActivityObserver(
                this@AcademyIntroActivity,
                navController
            )
        )
    }

    /**
     * Returns the check computed once at construction: for example true on API 28, false on API
     * 26.
     */
    override fun shouldLockOrientation(): Boolean {
        return isApi27OrLater
    }

    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popExitRes
    }
}
