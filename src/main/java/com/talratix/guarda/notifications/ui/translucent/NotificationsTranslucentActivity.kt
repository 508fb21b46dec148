/*
 * Shows the notification screens in an activity that reports itself translucent only on API levels
 * above Oreo. Each composition sets the status bar to the theme's statusBar colour with dark
 * icons. The nav host's close callback pops the back stack and finishes the activity when nothing
 * was popped.
 */
package com.talratix.guarda.notifications.ui.translucent

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import common.ThemeResources
import common.createNavRegister
import notifications.BaseNotificationsActivity
import notificationsnav.NotificationsNavHost
import app.compose.screen.ThemeLocals.LocalColors

class NotificationsTranslucentActivity : BaseNotificationsActivity() {

    /**
     * The strict > makes this true from API 27 up and false on Oreo (26) itself.
     */
    private val isOreoOrLater = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    override val defaultThemeResId: Int
        get() = ThemeResources.Notifications.Translucent.light

    override val darkThemeResId: Int
        get() = ThemeResources.Notifications.Translucent.dark

    override val isTranslucent: Boolean
        get() = isOreoOrLater

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val systemUiController = rememberSystemUiController()
        val color = LocalColors.current.statusBar
        // This runs on every recomposition, so a change in LocalColors reaches the status bar.
        systemUiController.setStatusBarColor(
            color = color,
            darkIcons = true
        )
        val navRegister = createNavRegister(this, navController)
        NotificationsNavHost(
            navController,
            navRegister
        ) {
            // Leaves the screen when there is nothing left to pop
            if (!navController.popBackStack()) finish()
        }
    }
}
