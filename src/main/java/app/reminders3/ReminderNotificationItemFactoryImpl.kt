/*
 * Makes a ReminderNotificationItem for one reminder and week day, building a new ReminderContext
 * from the stored context and string provider on every call.
 */
package app.reminders3

import android.content.Context
import app.factories.ReminderStrings
import com.talratix.guarda.domain.WeekDay
import localization.LocalizedStrings
import reminders2.Reminder

/**
 * Builds a reminder's notification with the app's context and its localized strings.
 */
class ReminderNotificationItemFactoryImpl(
    private val context: Context,
    private val stringProvider: LocalizedStrings,
) : ReminderNotificationItemFactory {
    override fun createItem(reminder: Reminder, weekDay: WeekDay, stringResources: ReminderStrings) =
        ReminderNotificationItem(context, ReminderContext(context, stringProvider), reminder, weekDay, stringResources)
}
