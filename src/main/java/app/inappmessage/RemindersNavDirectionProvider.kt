/*
 * Decides where the reminders entry point leads: with no session reminders and notifications off,
 * it opens the notification settings, and otherwise it sends a deep link to either of two screens.
 * The reminder count comes from the caller or, when the caller passes null, from a blocking
 * database read. Each path logs an analytics event tagged with the origin.
 */
package app.inappmessage

import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.preferences2.MemberPreferences
import notifications.NotificationStatus
import app.reminder.db.ReminderDao
import com.talratix.guarda.R
import com.talratix.guarda.reminders.ui.navigation.RemindersNavOrigin
import kotlinx.coroutines.runBlocking
import reminders.ReminderAnalytics

class RemindersNavDirectionProvider(
    val appSharedPreferences: MemberPreferences,
    val notificationPermissions: NotificationStatus,
    val reminderEvents: ReminderAnalytics,
    val reminderRepository: ReminderDao,
) {
    /**
     * Returns the number of session reminders.
     */
    private suspend fun getNumberOfSessionReminders(): Int {
        // A null list counts as no reminders.
        return reminderRepository.getAll().orEmpty().size
    }

    /**
     * Calls onNavigation or openNotificationSettings at most once; sessionRemindersFlag is set
     * only on the navigation path.
     */
    fun navigateToReminders(
        existingSessionReminderNumber: Int?,
        onNavigation: (NavDirection) -> Unit,
        openNotificationSettings: () -> Unit,
        remindersNavOrigin: RemindersNavOrigin,
    ) {
        // The when covers all four origins, so adding an origin requires a string here before this
        // compiles.
        val originString =
            when (remindersNavOrigin) {
                RemindersNavOrigin.POP_UP -> "pop_up"
                RemindersNavOrigin.HOME -> "home"
                RemindersNavOrigin.WIZARD -> "welcome_wizard"
                RemindersNavOrigin.HOME_MENU -> "menu"
            }
        // runBlocking blocks the calling thread until the DAO read finishes, and it is used only
        // when the caller passes null.
        val sessionReminderNumber =
            existingSessionReminderNumber
                ?: runBlocking {
                    getNumberOfSessionReminders()
                }
        // Any nonzero count, negative included, picks 2131966750; for example 3 leads to
        // 2131966750 and 0 leads to 2131966752.
        val deepLinkTitleResId =
            if (sessionReminderNumber != 0) {
                2131966750
            } else {
                2131966752
            }

        // notifications are disabled and no session reminder exists yet
        if (!notificationPermissions.notificationsEnabled() && deepLinkTitleResId != 2131966750) {
            reminderEvents.analyticsTracker.logEventWithDefaults("MA_reminders_notifications_disabled", "Session Reminders")
            openNotificationSettings()
            return
        }
        when (deepLinkTitleResId) {
            // A zero count logs the set-reminder event, and any other count logs open_my_reminders
            // with the origin in its parameters.
            2131966752 -> reminderEvents.trackOpenSetReminder(originString)
            else ->
                reminderEvents.analyticsTracker.logEventWithDefaults(
                    "MA_reminders_open_my_reminders",
                    "Session Reminders",
                    mapOf("origin" to originString),
                )
        }

        // The chosen id travels as the deepLinkHostArg argument, so the single deep link can reach
        // either screen.
        val navDirection =
            NavDirection.NavigateToActivityDirection(
                schemeResource = R.string.deeplink_scheme,
                hostResource = 2131960250,
                arguments = listOf("deepLinkHostArg" to deepLinkTitleResId),
                animationType = PageTransition.SlideInFromRightFadedTransition,
            )
        onNavigation(navDirection)

        // Skipped when the early return for disabled notifications is taken.
        appSharedPreferences.sessionRemindersFlag = true
    }
}
