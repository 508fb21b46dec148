/*
 * Hosts the reminder screens in one navigation host. The list, creation, notify-me and update
 * screens are full destinations, and the notification status sheet is a dialog destination. All of
 * them share the caller's back action and the navigation controller. The request code picks the
 * start screen, and a toast host is composed after the navigation host.
 */
package app.reminders.nav

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.activity.ComponentActivity
import androidx.navigation.compose.NavHost
import app.reminders.ui.MyRemindersScreen
import app.reminders.ui.NewReminderScreen
import app.reminders.ui.NotificationStatusSheet
import app.reminders.ui.NotifyMeScreen
import app.reminders.ui.UpdateReminderScreen
import app.ui.components4.ShowToast as ToastHost

object ReminderNavGraph {

    /**
     * The prefixes are just the route strings, and the argument routes below add a placeholder to
     * them: notifyMeScreen/{notifyMeOptionSelected} and updateReminderScreen/{reminderId}.
     */
    private val notifyMeRoutePrefix = "${ReminderRoute.NotifyMeRoute.route}"
    private val updateReminderRoutePrefix = "${ReminderRoute.UpdateReminderRoute.route}"

    const val NOTIFY_ME_OPTION_SELECTED_KEY = "notifyMeOptionSelected"
    const val REMINDER_ID_KEY = "reminderId"
    val notifyMeOptionSelectedRouteArg = "${notifyMeRoutePrefix}/{$NOTIFY_ME_OPTION_SELECTED_KEY}"
    val reminderIdRouteArg = "${updateReminderRoutePrefix}/{$REMINDER_ID_KEY}"

    @Composable
    internal fun ReminderNavHost(
        navController: NavHostController,
        activity: ComponentActivity,
        requestCode: Int,
        onBackAction: () -> Unit,
    ) {
        // Wraps onBackAction in one lambda that every destination shares.
        val onBack: () -> Unit = { onBackAction() }
        NavHost(
            navController = navController,
            // This request code opens the new reminder screen directly
            startDestination = if (requestCode == 2131966752) ReminderRoute.NewRemindersRoute.route else ReminderRoute.MyRemindersRoute.route,
        ) {
            composable(ReminderRoute.MyRemindersRoute.route) {
                MyRemindersScreen(navController, onBack, activity)
            }
            composable(ReminderRoute.NewRemindersRoute.route) {
                NewReminderScreen(navController, onBack, activity)
            }
            composable(
                route = notifyMeOptionSelectedRouteArg,
                arguments = listOf(
                    navArgument(NOTIFY_ME_OPTION_SELECTED_KEY) {
                        type = NavType.StringType
                        // This value is used when the route carries no option.
                        defaultValue = "SESSION_TIME"
                    },
                ),
            ) {
                NotifyMeScreen(onBack, navController)
            }
            composable(
                route = reminderIdRouteArg,
                arguments = listOf(
                    navArgument(REMINDER_ID_KEY) {
                        type = NavType.IntType
                        // -1 is used when no reminder id is supplied, and the update screen is not
                        // given the id directly here.
                        defaultValue = -1
                    },
                ),
            ) {
                UpdateReminderScreen(navController, onBack, activity)
            }
            dialog(ReminderRoute.NotificationStatusBottomSheetRoute.route) {
                NotificationStatusSheet(navController)
            }
        }
        // Composed after the navigation host, with padding that keeps it clear of the navigation
        // bar.
        ToastHost(modifier = Modifier.navigationBarsPadding())
    }
}
