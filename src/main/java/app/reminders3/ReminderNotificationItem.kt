/*
 * Supplies the content of one reminder notification. It chooses title and description keys from
 * the reminder's notify-me option, adds a one-shot deep-link intent into the reminders screen, and
 * sets fixed flags: not ongoing, cancelable, no progress and a default channel. Keys come from the
 * given ReminderStrings set and are resolved through the provider in ReminderContext. Each
 * property is a getter, so values such as notificationId are computed again on every read.
 */
package app.reminders3

import com.talratix.guarda.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import app.factories.ReminderStrings
import app.notification.NotificationContent
import app.notification.NotificationProgress
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import app.domain.activity.WeekDayHelper
import notifications6.NotificationChannelItem
import reminders2.Reminder
import wearable.utils.getReminderTime
import java.util.Calendar

class ReminderNotificationItem(
    val context: Context,
    val dependencies: ReminderContext,
    private val reminder: Reminder,
    private val weekDay: WeekDay,
    val stringResources: ReminderStrings): NotificationContent
{

    override val progress: NotificationProgress? get() {
        return null
    }

    override val pendingIntent: PendingIntent get() {
        val appResource = context.getString(R.string.app_name)
        val intentParam = context.getString(R.string.deep_link_reminders)
        val intent = Intent().apply {
            data = Uri.parse("$appResource://$intentParam")
            putExtra("action", "Reminders")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        return PendingIntent.getActivity(
            context, reminder.reminderId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    // Keeps only the low 32 bits of the current time in milliseconds, so the value differs on each
    // read and can be negative.
    override val notificationId: Int get() {
        return System.currentTimeMillis().toInt()
    }

    override val isOngoing: Boolean get() {
        return false
    }

    override val isCancelable: Boolean get() {
        return true
    }

    override val channel: NotificationChannelItem get() {
        return NotificationChannelItem()
    }

    override val description: String get() {
        // The when has no else branch, so it must cover every NotifyMeTimeOption. A new option
        // needs a branch here and in title.
        val key = when(reminder.notifyMeOption) {
            NotifyMeTimeOption.SESSION_TIME -> {
                stringResources.reminderPushTextSessionTime
            }
            NotifyMeTimeOption.TEN_MINUTES_BEFORE -> {
                stringResources.reminderPushText10m
            }
            NotifyMeTimeOption.THIRTY_MINUTES_BEFORE -> {
                stringResources.reminderPushText30m
            }
            NotifyMeTimeOption.ONE_HOUR_BEFORE -> {
                stringResources.reminderPushText1h
            }
            NotifyMeTimeOption.EIGHT_HOURS_BEFORE -> {
                stringResources.reminderPushText8h
            }
        }
        // The description resource is resolved with no format arguments.
        return dependencies.stringProvider.getString(key)
    }

    override val intent: Intent get() {
        return Intent()
    }

    override val title: SpannableString get() {

        val stringProvider = dependencies.stringProvider
        // Compared with Calendar.DAY_OF_WEEK (1 Sunday to 7 Saturday). Only the same day counts
        // as today: if toCalendarDay gives 1 and today is 7, the title says tomorrow.
        val today = WeekDayHelper.toCalendarDay(weekDay) == Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val weekDayString = if(today) {
            stringProvider.getString(R.string.today)
        } else {
            stringProvider.getString(R.string.tomorrow)
        }

        // The time is formatted with dependencies.context rather than the context field.
        val formattedTime = reminder.reminderTime.getReminderTime(dependencies.context)

        val titleKey = when(reminder.notifyMeOption) {
            NotifyMeTimeOption.SESSION_TIME -> {
                stringResources.reminderPushTitleSessionTime
            }
            NotifyMeTimeOption.TEN_MINUTES_BEFORE -> {
                stringResources.reminderPushTitle10m
            }
            NotifyMeTimeOption.THIRTY_MINUTES_BEFORE -> {
                stringResources.reminderPushTitle30m
            }
            NotifyMeTimeOption.ONE_HOUR_BEFORE -> {
                stringResources.reminderPushTitle1h
            }
            NotifyMeTimeOption.EIGHT_HOURS_BEFORE -> {
                stringResources.reminderPushTitle8h
            }
        }
        // formattedTime and weekDayString are passed in that order as the format arguments of the
        // title resource.
        val title = stringProvider.getString(titleKey, formattedTime, weekDayString)
        return SpannableString(title)

    }

}
