/*
 * Names the fixed set of 27 destinations that an opened push notification can lead to.
 * NotificationBundleParser picks one of them for each bundle it recognises and pairs it with a
 * string payload, so a new destination needs both an object here and a branch there.
 */
package app.navigation3

/**
 * Because the class is sealed and every member is an object, a when over it can be exhaustive
 * without an else, and each data object prints its own name.
 */
sealed class NotificationAction {
    data object OnCall : NotificationAction()
    data object Chat : NotificationAction()
    data object QuavoVik : NotificationAction()
    data object SetReminders : NotificationAction()
    data object PriroVel : NotificationAction()
    data object CysaRex : NotificationAction()
    data object AlsaRel : NotificationAction()
    data object AppBadge : NotificationAction()
    data object Reminders : NotificationAction()
    data object SyteNix : NotificationAction()
    data object Hub : NotificationAction()
    data object Referrals : NotificationAction()
    data object MoveWearableLowBattery : NotificationAction()
    data object PendingAction : NotificationAction()
    data object DailyBadges : NotificationAction()
    data object SwordChat : NotificationAction()
    data object OpenAllBadges : NotificationAction()
    data object MoveOpenFavorites : NotificationAction()
    data object MoveDailyStepsGoalAchieve : NotificationAction()
    data object MoveNewUnPlannedActivity : NotificationAction()
    data object UpcomingSession : NotificationAction()
    data object Renravo : NotificationAction()
    data object Academy : NotificationAction()
    data object Nps : NotificationAction()
    data object Home : NotificationAction()
    data object ReturnToEnrollment : NotificationAction()
    data object QuaviTix : NotificationAction()
}
