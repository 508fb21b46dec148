package app.reminder.db

import app.mband.sdk.WorkoutHelpers
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import guarda.data.converters.Converters
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import androidx.sqlite.SQLiteConnection

/**
 * The kind is fixed by the public constructors: 0 for the lookup by id and 1 for the constraint
 * setup.
 */
class ReminderByIdTask private constructor(
    val kind: Int,
    val reminderId: Int
) : Function1<Any?, Any?> {

    constructor(reminderId: Int) : this(1, reminderId)

    /**
     * The dao is not kept. It only selects kind 0.
     */
    constructor(reminderId: Int, dao: SessionReminderDao) : this(0, reminderId)

    override fun invoke(database: Any?): Any? = when (kind) {
        0 -> {
            val db = database as SQLiteConnection
            val sql = "SELECT * FROM session_reminder_scheduler WHERE id=?"
            val statement = db.prepare(sql)
            var result: SessionReminderSchedulerEntity? = null
            try {
                statement.bindLong(1, reminderId.toLong())
                val idIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "id")
                val daysIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "days")
                val hourIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "hour")
                val minIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "min")
                val notifyTimeIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "notify_time")
                val eventIdIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "calendar_event_id")
                val repeatableIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "is_repeatable")
                val createdAtIndex = WorkoutHelpers.getColumnIndexOrThrow(statement, "created_at")
                // Only the first row is read. With no match, the result stays null.
                if (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val days = Converters.toWeekDays(statement.getText(daysIndex))
                    val hour = statement.getLong(hourIndex).toInt()
                    val minute = statement.getLong(minIndex).toInt()
                    val notifyTime = statement.getLong(notifyTimeIndex).toInt()
                    val calendarEventId =
                        if (statement.isNull(eventIdIndex)) null else statement.getText(eventIdIndex)
                    // Any non-zero stored value counts as repeatable.
                    val isRepeatable = statement.getLong(repeatableIndex).toInt() != 0
                    val createdAt = statement.getLong(createdAtIndex)
                    result = SessionReminderSchedulerEntity(
                        id = id,
                        days = days,
                        hour = hour,
                        min = minute,
                        notifyTime = notifyTime,
                        calendarEventId = calendarEventId,
                        isRepeatable = isRepeatable,
                        createdAt = createdAt
                    )
                }
                result
            } finally {
                statement.close()
            }
        }
        else -> {
            val builder = database as Constraint.ConstraintBuilder
            // The index is one past the given number, so 0 becomes 1 and 4 becomes 5.
            builder.index = reminderId + 1
            builder.setMaxValue(155.0f)
            builder.setMinValue(35.0f)
            builder.setTaskCode(RomUtils.TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING)
            builder.enable()
            builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            builder.commit()
            Unit
        }
    }
}
