/*
 * Hosts the notifications screen in Compose, giving NotificationsScreen one NotificationsViewModel
 * and a nav controller, and observing navigation through both. A back action pops the nav stack
 * first and finishes the activity only when nothing is left to pop. A result with code 1027
 * arriving in onResult becomes a visible error toast by rewriting the view model state.
 */
package com.talratix.guarda.notifications.ui

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import notifications.BaseNotificationsActivity
import notificationscreen.NotificationsScreen
import notificationsstate.NotificationsState
import result.ResultEvent
import app.ui.components4.ToastDataConfig

class NotificationsActivity : BaseNotificationsActivity() {

    private val viewModel: NotificationsViewModel by viewModels()

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        ObserveNavigation(viewModel, navController)
        NotificationsScreen(navController, viewModel) {
            // popBackStack returns false when there is no entry to pop, so the activity closes
            // from the start destination.
            if (!navController.popBackStack()) finish()
        }
    }

    override fun getEnterAnimation(): Int {
        return PageTransition.FadeInAndOutTransition.enterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.FadeInAndOutTransition.exitRes
    }

    override fun onResult(result: ResultEvent) {
        // Results with any other code are ignored.
        if (result.code == 1027) {
            // The receiver is cast to NotificationsState before copy, so the state held here must
            // be of that type.
            viewModel.updateState {
                (this as NotificationsState).copy(
                    toastDataConfig = ToastDataConfig(
                        messageResId = 2131958848,
                        isError = true,
                        isVisible = true
                    )
                )
            }
        }
    }
}
