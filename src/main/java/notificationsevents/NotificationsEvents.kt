package notificationsevents

/** The notifications screen's analytics events; the screen's view model is handed it and sends none yet. */
class NotificationsEvents
