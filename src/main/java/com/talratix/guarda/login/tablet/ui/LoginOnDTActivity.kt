/*
 * Hosts the login-on-DT Compose flow. It remembers a nav controller, wraps it with this activity
 * in a navigation observer, and hands both to LoginOnDTApp with three callbacks. Going back from
 * the login or finishing the completed screen ends the activity.
 */
package com.talratix.guarda.login.tablet.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavOptions
import androidx.navigation.compose.rememberNavController
import base.BaseComposeActivity
import dagger.hilt.android.AndroidEntryPoint
import enablecamera.JourneyScreens
import loginondt.LoginOnDTApp
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

@AndroidEntryPoint
class LoginOnDTActivity : BaseComposeActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()

        // The observer is built from this activity and the same controller, so LoginOnDTApp gets a
        // matching pair.
        val navObserver = toActivityObserver(this@LoginOnDTActivity, navController)

        // On completion it navigates to the Completed route and pops up to the LoginOnDT route
        // inclusively. Back from the completed screen therefore cannot return to the code entry
        // screens.
        LoginOnDTApp(
            navController = navController,
            navigationObserver = navObserver,
            onLoginCompleted = {
                navController.navigate(
                    JourneyScreens.Languages.LoginOnDT.Completed.route,
                    NavOptions.Builder().setPopUpTo(
                        JourneyScreens.Languages.LoginOnDT.route,
                        true
                    ).build()
                )
            },
            onLoginBackPressed = { finish() },
            onLoginCompletedFinish = { finish() }
        )
    }

    override fun getTitleResId(): Int {
        return PageTransition.SlideInFromRightFadedTransition.enterAnimation
    }

    override fun getSubtitleResId(): Int {
        return PageTransition.SlideInFromRightFadedTransition.exitAnimation
    }

}
