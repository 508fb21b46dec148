package app.reminder.db

import app.chat.header.HeaderAction
import app.exercisehistory.ExerciseHistory
import app.exercisehistory.HistoryResponse
import app.mband.sdk.WorkoutHelpers
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import guarda.data.converters.Converters
import home.HomeCalendarDayResponse
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.Calendar

class ReminderQueryTask(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The dao is not kept. This constructor only fixes kind 0, the full-table read.
     */
    constructor(dao: SessionReminderDao) : this(0)

    override fun invoke(connection: Any?): Any? = when (kind) {
        0 -> {
            val db = connection as SQLiteConnection
            val sql = "SELECT * FROM session_reminder_scheduler"
            val statement = db.prepare(sql)
            val list = mutableListOf<SessionReminderSchedulerEntity>()
            try {
                val idIdx = WorkoutHelpers.getColumnIndexOrThrow(statement, "id")
                val daysIdx = WorkoutHelpers.getColumnIndexOrThrow(statement, "days")
                val hourIdx = WorkoutHelpers.getColumnIndexOrThrow(statement, "hour")
                val minIdx = WorkoutHelpers.getColumnIndexOrThrow(statement, "min")
                val notifyTimeIdx = WorkoutHelpers.getColumnIndexOrThrow(statement, "notify_time")
                val eventIdIdx = WorkoutHelpers.getColumnIndexOrThrow(statement, "calendar_event_id")
                val repeatableIdx = WorkoutHelpers.getColumnIndexOrThrow(statement, "is_repeatable")
                val createdAtIdx = WorkoutHelpers.getColumnIndexOrThrow(statement, "created_at")
                // Each row becomes one entity, and an empty table gives an empty list.
                while (statement.step()) {
                    // Only calendar_event_id is checked for NULL. is_repeatable maps any non-zero
                    // value to true, and every Long column except created_at is narrowed to Int.
                    val entity = SessionReminderSchedulerEntity(
                        id = statement.getLong(idIdx).toInt(),
                        days = Converters.toWeekDays(statement.getText(daysIdx)),
                        hour = statement.getLong(hourIdx).toInt(),
                        min = statement.getLong(minIdx).toInt(),
                        notifyTime = statement.getLong(notifyTimeIdx).toInt(),
                        calendarEventId = if (statement.isNull(eventIdIdx)) null else statement.getText(eventIdIdx),
                        isRepeatable = statement.getLong(repeatableIdx).toInt() != 0,
                        createdAt = statement.getLong(createdAtIdx)
                    )
                    list.add(entity)
                }
                list
            } finally {
                statement.close()
            }
        }
        1 -> {
            val db = connection as SQLiteConnection
            // Removes every row of signup_eligibility, with no filter.
            val sql = "DELETE FROM signup_eligibility"
            val statement = db.prepare(sql)
            try {
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }
        2 -> (connection as HomeCalendarDayResponse).copy(isLoading = false)
        3 -> {
            val calendar = connection as Calendar
            // Moves the given Calendar back one week in place and returns the same instance, so
            // the caller's object changes too. Calendar handles year rollover, for example from
            // the first week of a year into the last week of the previous one.
            calendar.add(Calendar.WEEK_OF_YEAR, -1)
            calendar
        }
        4 -> Unit
        // Advances the statement and returns whether it produced a row.
        5 -> (connection as SQLiteStatement).step()
        // True only for a purge header action. Any other value, including null, gives false.
        6 -> connection is HeaderAction.PurgeHeaderAction
        else -> {
            val response = connection as HistoryResponse
            ExerciseHistory(
                earnedStars = response.getEarnedStars(),
                availableStars = response.getTotalStars(),
                timeSpentInMinutes = response.getTotalTimeSpent()
            )
        }
    }
}
