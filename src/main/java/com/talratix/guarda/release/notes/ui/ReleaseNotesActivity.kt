/*
 * Shows the release notes stories screen, handing it the current context, a nav controller and an
 * observer that links that controller to this activity; pages enter and exit with the faded
 * slide-from-right transition.
 */
package com.talratix.guarda.release.notes.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import releasenotes.ReleaseNotesScreen
import stories.BaseStoriesActivity

class ReleaseNotesActivity : BaseStoriesActivity() {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val navController = rememberNavController()
        val navObserver = this.toActivityObserver(navController)

        ReleaseNotesScreen(context, navController, navObserver)
    }

    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
