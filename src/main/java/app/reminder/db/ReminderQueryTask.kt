/*
 * Performs one small step chosen by kind on the invoke argument: clearing signup_eligibility,
 * copying responses, shifting a calendar, stepping a statement, a type test, or mapping history to
 * ExerciseHistory.
 */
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

    override fun invoke(connection: Any?): Any? = when (kind) {
        1 -> {
            val db = connection as SQLiteConnection
            val sql = "DELETE FROM signup_eligibility"
            val statement = db.prepare(sql)
            // The statement is closed in finally even if step throws; every row of the table is
            // removed.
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
            // The Calendar is changed in place and the same instance returned, so the caller's
            // object also moves back one week.
            calendar.add(Calendar.WEEK_OF_YEAR, -1)
            calendar
        }
        4 -> Unit
        // Returns step's Boolean result and leaves the statement open for the caller.
        5 -> (connection as SQLiteStatement).step()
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
