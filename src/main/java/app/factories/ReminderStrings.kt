/*
 * Bundles the string resource IDs for the reminder phrase, its weekly-goal placeholder version,
 * and the push title and text for the 10 minute, 30 minute, 1 hour, 8 hour and session-time
 * reminders.
 */
package app.factories

data class ReminderStrings(
    val phraseReminder: Int,
    val phraseReminderWeeklyGoalPlaceHolder: Int,
    val reminderPushText10m: Int,
    val reminderPushTitle10m: Int,
    val reminderPushText1h: Int,
    val reminderPushTitle1h: Int,
    val reminderPushText30m: Int,
    val reminderPushTitle30m: Int,
    val reminderPushText8h: Int,
    val reminderPushTitle8h: Int,
    val reminderPushTextSessionTime: Int,
    val reminderPushTitleSessionTime: Int
)
