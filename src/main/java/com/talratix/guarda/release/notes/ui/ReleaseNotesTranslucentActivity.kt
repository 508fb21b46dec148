/*
 * Shows the same release notes screen as a translucent stories activity, passing it the context,
 * nav controller and activity observer as the plain variant does, but sliding in from the bottom.
 * Animations are supplied as overridden properties, and translucency is enabled only on API levels
 * above O.
 */
package com.talratix.guarda.release.notes.ui

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import releasenotes.ReleaseNotesScreen
import stories.BaseStoriesTranslucentActivity

class ReleaseNotesTranslucentActivity : BaseStoriesTranslucentActivity() {

    val isModernSdk: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val navController = rememberNavController()
        val navObserver = this.toActivityObserver(navController)

        ReleaseNotesScreen(context, navController, navObserver)
    }

    override val enterAnimation = PageTransition.SlideInFromBottomTransition.instance.popEnterRes

    override val exitAnimation = PageTransition.SlideInFromBottomTransition.instance.popExitRes

    override val isTranslucentAllowed = isModernSdk
}
