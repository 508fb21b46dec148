package app.reminders.nav

// The reminder graph's destination whose screen is not built yet (NotificationStatusSheet:
// app.reminders.ui holds the list, the new reminder, the update and the notify-me options), moved
// out of ReminderNavGraph.ReminderNavHost unchanged. This file is not on the build list.

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.dialog
import app.common.HostActivity
import app.reminders.ui.NotificationStatusSheet

internal fun NavGraphBuilder.reminderOtherDestinations(navController: NavHostController, onBack: () -> Unit, activity: HostActivity) {
            // A dialog destination, so the screen beneath stays in place behind the sheet.
            dialog(ReminderRoute.NotificationStatusBottomSheetRoute.route) {
                NotificationStatusSheet(navController)
            }
}
