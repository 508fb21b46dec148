/*
 * Shows the badges list as a Compose activity, wrapping the screen in a full-size box with the
 * theme's workshop background and status-bar padding. One NavController is shared by the screen
 * and the activity observer built from it, so both act on the same back stack.
 */
package com.talratix.guarda.badges.ui

import app.badges5.BadgesListComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import badges.BadgesListScreen
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import androidx.compose.foundation.layout.statusBarsPadding
import app.compose.screen.ThemeLocals.LocalAppColors

class BadgesListActivity : BadgesListComponentActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        // The background comes before statusBarsPadding, so the workshop color also fills the
        // status bar area while the content starts below it.
        Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.workshopBackground).statusBarsPadding()) {
            BadgesListScreen(
                navController = navController,
                activityObserver = this@BadgesListActivity.toActivityObserver(navController),
                onBackAction = { if (!navController.popBackStack()) finish() },
            )
        }
    }

    /**
     * Enter and exit both take the pop-side resources of the same transition.
     */
    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
    }
}
