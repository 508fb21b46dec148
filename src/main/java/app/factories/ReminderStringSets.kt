/*
 * Holds two fixed sets of reminder string resource IDs, one for BLOOM units and one default. It
 * also holds the composition local through which ReminderSection passes the chosen set down the
 * tree.
 */
package app.factories

import com.talratix.guarda.R
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ReminderStringSets {

    /**
     * A static composition local recomposes the whole provided subtree when its value changes,
     * rather than only the readers. That costs little here because only the two constant sets are
     * ever provided.
     */
    val stringsProvider: ProvidableCompositionLocal<ReminderStrings> =
        staticCompositionLocalOf<ReminderStrings> {
            // There is no fallback value, so reading this outside a provider throws
            // IllegalStateException. Every consumer must be composed inside ReminderSection or
            // another provider.
            error("ReminderStrings not provided")
        }

    /**
     * Each field points at the matching resource whose name ends in _default.
     */
    val defaultStrings = ReminderStrings(
        phraseReminder = R.string.reminders_widget_phrase_default,
        phraseReminderWeeklyGoalPlaceHolder = R.string.reminders_widget_phrase_default_placeholder,
        reminderPushText10m = R.string.reminders_widget_in_10_minutes_message_default,
        reminderPushTitle10m = R.string.reminders_widget_in_10_minutes_title_default,
        reminderPushText1h = R.string.reminders_widget_in_1_hour_message_default,
        reminderPushTitle1h = R.string.reminders_widget_in_1_hour_title_default,
        reminderPushText30m = R.string.reminders_widget_in_30_minutes_message_default,
        reminderPushTitle30m = R.string.reminders_widget_in_30_minutes_title_default,
        reminderPushText8h = R.string.reminders_widget_in_8_hours_message_default,
        reminderPushTitle8h = R.string.reminders_widget_in_8_hours_title_default,
        reminderPushTextSessionTime = R.string.reminders_widget_session_time_message_default,
        reminderPushTitleSessionTime = R.string.reminders_widget_session_time_title_default
    )

    /**
     * The fields match the default set one for one but point at the _bloom resources. When a
     * string is added, add it to both sets and to ReminderStrings.
     */
    val bloomStrings = ReminderStrings(
        phraseReminder = R.string.reminders_widget_phrase_bloom,
        phraseReminderWeeklyGoalPlaceHolder = R.string.reminders_widget_phrase_bloom_placeholder,
        reminderPushText10m = R.string.reminders_widget_in_10_minutes_message_bloom,
        reminderPushTitle10m = R.string.reminders_widget_in_10_minutes_title_bloom,
        reminderPushText1h = R.string.reminders_widget_in_1_hour_message_bloom,
        reminderPushTitle1h = R.string.reminders_widget_in_1_hour_title_bloom,
        reminderPushText30m = R.string.reminders_widget_in_30_minutes_message_bloom,
        reminderPushTitle30m = R.string.reminders_widget_in_30_minutes_title_bloom,
        reminderPushText8h = R.string.reminders_widget_in_8_hours_message_bloom,
        reminderPushTitle8h = R.string.reminders_widget_in_8_hours_title_bloom,
        reminderPushTextSessionTime = R.string.reminders_widget_session_time_message_bloom,
        reminderPushTitleSessionTime = R.string.reminders_widget_session_time_title_bloom
    )
}
