package app.reminders.nav

// The reminder graph's destinations whose screens are not built yet (UpdateReminderScreen,
// NotificationStatusSheet: app.reminders.ui holds the list, the new reminder and the notify-me
// options), moved out of ReminderNavGraph.ReminderNavHost unchanged. This file is not on the build
// list.

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import app.common.HostActivity
import app.reminders.nav.ReminderNavGraph.REMINDER_ID_KEY
import app.reminders.nav.ReminderNavGraph.reminderIdRouteArg
import app.reminders.ui.NotificationStatusSheet
import app.reminders.ui.UpdateReminderScreen

internal fun NavGraphBuilder.reminderOtherDestinations(navController: NavHostController, onBack: () -> Unit, activity: HostActivity) {
            composable(
                route = reminderIdRouteArg,
                arguments = listOf(
                    navArgument(REMINDER_ID_KEY) {
                        type = NavType.IntType
                        // -1 is the value read when the route carries no reminder id.
                        defaultValue = -1
                    },
                ),
            ) {
                UpdateReminderScreen(navController, onBack, activity)
            }
            // A dialog destination, so the screen beneath stays in place behind the sheet.
            dialog(ReminderRoute.NotificationStatusBottomSheetRoute.route) {
                NotificationStatusSheet(navController)
            }
}
