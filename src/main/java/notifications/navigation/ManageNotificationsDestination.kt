package notifications.navigation

import app.navigation18.NavDirection

/** The notification settings (ManageNotificationsActivity, host deeplink_2131960191), opened for their result: an error to show. */
val ManageNotificationsDestination = NavDirection.NavigateToActivityForResultDirection(2131960191)
