package managenotifications

/** The notification settings' base: the notifications screens' base (view models from the activity component). */
typealias BaseManageNotificationsActivity = notifications.BaseNotificationsActivity
