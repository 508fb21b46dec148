/*
 * Lists the reminder destinations, each with the route string the navigation graph registers and a
 * toString overridden to a separate name. The two can differ, as in newRemindersScreen and
 * NewReminderScreen, so navigation must use route and not toString.
 */
package app.reminders.nav

sealed class ReminderRoute(val route: String) {

    data object MyRemindersRoute : ReminderRoute("myRemindersScreen") {
        override fun toString(): String {
            return "MyRemindersScreen"
        }
    }

    data object NewRemindersRoute : ReminderRoute("newRemindersScreen") {
        override fun toString(): String {
            return "NewReminderScreen"
        }
    }

    data object UpdateReminderRoute : ReminderRoute("updateReminderScreen") {
        override fun toString(): String {
            return "UpdateReminderScreen"
        }
    }

    data object NotificationStatusBottomSheetRoute : ReminderRoute("notificationStatusBottomSheet") {
        override fun toString(): String {
            return "NotificationStatusBottomSheet"
        }
    }

    data object NotifyMeRoute : ReminderRoute("notifyMeScreen") {
        override fun toString(): String {
            return "NotifyMeScreen"
        }
    }
}
