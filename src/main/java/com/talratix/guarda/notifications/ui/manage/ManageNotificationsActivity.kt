/*
 * Shows the manage-notifications screen with a nav controller and an app navigator built from this
 * activity, using fade transitions for entry and exit. Back handling pops the nav stack and
 * finishes the activity once it is empty.
 */
package com.talratix.guarda.notifications.ui.manage

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import managenotifications.BaseManageNotificationsActivity
import managenotificationscreen.ManageNotificationsScreen
import app.navigation18.PageTransition
import navigation.createAppNavigator

class ManageNotificationsActivity : BaseManageNotificationsActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val navigator = createAppNavigator(this, navController)
        ManageNotificationsScreen(navController, navigator) {
            if (!navController.popBackStack()) finish()
        }
    }

    override fun getEnterAnimation(): Int {
        return PageTransition.FadeInAndOutTransition.enterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.FadeInAndOutTransition.exitRes
    }
}
