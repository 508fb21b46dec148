/*
 * Implements the reminder DAO over the session_reminder_scheduler table with hand-written Room
 * statements. Writes pass the entity to an insert or update adapter, or to a delete task, inside
 * Room's performSuspending on a writable connection in a transaction. Reads share private helpers
 * that take a SQLiteConnection. The same query code therefore backs both the one-shot suspend
 * reads and the Flows from createFlow, which re-run their query whenever that table changes. Every
 * helper closes its prepared statement in a finally block, so a failing step or a missing column
 * does not leave it open.
 */
package app.reminder.db

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import guarda.data.converters.Converters
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity

internal class SessionReminderDao(
    db: Database_Impl
) : ReminderDao {

    /**
     * Held as RoomDatabase because performSuspending and createFlow take that type; every call
     * here goes through this one instance.
     */
    val database: RoomDatabase = db
    /**
     * Insert adapter whose Long result insert returns unchanged.
     */
    val converter = ReminderInsertAdapter()
    val updateAdapter = ReminderUpdateAdapter()

    /**
     * The false and true arguments ask performSuspending for a writable connection inside a
     * transaction, the same pair deleteById and update use.
     */
    override suspend fun insert(sessionReminderSchedulerEntity: SessionReminderSchedulerEntity): Long =
        performSuspending(database, false, true) { connection ->
            converter.insertAndReturnId(connection, sessionReminderSchedulerEntity)
        }

    /**
     * A new DeleteReminderTask is built per call and its Int result is returned as-is.
     */
    override suspend fun deleteById(id: Int): Int =
        performSuspending(database, false, true) { connection ->
            DeleteReminderTask(id).invoke(connection)
        }

    override suspend fun update(sessionReminderSchedulerEntity: SessionReminderSchedulerEntity): Int =
        performSuspending(database, false, true) { connection ->
            updateAdapter.handle(connection, sessionReminderSchedulerEntity)
        }

    override fun observeAll(): Flow<List<SessionReminderSchedulerEntity>> =
        createFlow(
            db = database,
            inTransaction = false,
            tableNames = arrayOf("session_reminder_scheduler"),
            block = { connection -> getAll(connection) }
        )

    /**
     * Runs the same helper as observeAll once; that helper returns a non-null list, empty when the
     * table has no rows.
     */
    override suspend fun getAll(): List<SessionReminderSchedulerEntity>? =
        performSuspending(database, false, true) { connection ->
            getAll(connection)
        }

    /**
     * Each emission is a one-element list wrapping the single WeekDaysList from getDays, which may
     * itself be null.
     */
    override fun observeDays(): Flow<List<WeekDaysList?>> =
        createFlow(
            db = database,
            inTransaction = false,
            tableNames = arrayOf("session_reminder_scheduler"),
            block = { connection -> listOf(getDays(connection)) }
        )

    /**
     * Unlike the writes, this passes true and false: a read-only connection without a transaction
     * for a single SELECT.
     */
    override suspend fun getById(sessionKey: Int): SessionReminderSchedulerEntity? =
        performSuspending(database, true, false) { connection ->
            getById(connection, sessionKey)
        }

    /** The full-table read, as one list of entities. */
    private fun getAll(connection: SQLiteConnection): List<SessionReminderSchedulerEntity> = run {
            val db = connection as SQLiteConnection
            val sql = "SELECT * FROM session_reminder_scheduler"
            val statement = db.prepare(sql)
            val list = mutableListOf<SessionReminderSchedulerEntity>()
            try {
                // Column indexes are looked up by name once before stepping, so column order in
                // SELECT * does not matter and an absent column throws here rather than mid-loop.
                val idIdx = getColumnIndexOrThrow(statement, "id")
                val daysIdx = getColumnIndexOrThrow(statement, "days")
                val hourIdx = getColumnIndexOrThrow(statement, "hour")
                val minIdx = getColumnIndexOrThrow(statement, "min")
                val notifyTimeIdx = getColumnIndexOrThrow(statement, "notify_time")
                val eventIdIdx = getColumnIndexOrThrow(statement, "calendar_event_id")
                val repeatableIdx = getColumnIndexOrThrow(statement, "is_repeatable")
                val createdAtIdx = getColumnIndexOrThrow(statement, "created_at")
                while (statement.step()) {
                    // is_repeatable is read as an integer where any nonzero value means true; only
                    // calendar_event_id is checked for NULL, while the days text goes straight to
                    // the converter.
                    val entity = SessionReminderSchedulerEntity(
                        id = statement.getLong(idIdx).toInt(),
                        weekDaysList = Converters.toWeekDays(statement.getText(daysIdx)),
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

    /** The days of all reminders, joined into one list. */
    private fun getDays(arg: SQLiteConnection): WeekDaysList? = run {
            val db = arg as SQLiteConnection
            // group_concat joins the days text of every row with commas, so two reminders give one
            // comma-separated text of both. An aggregate without GROUP BY yields one row even on
            // an empty table, and there the value is NULL.
            val sql = """
                SELECT 
                    group_concat(days) AS days
                FROM 
                    session_reminder_scheduler
                LIMIT 1
            """
            val statement = db.prepare(sql)
            try {
                if (statement.step()) {
                    // NULL, from an empty table or from all days being NULL, is handed to the
                    // converter rather than replaced here.
                    val rawDays = if (statement.isNull(0)) null else statement.getText(0)
                    Converters.toWeekDays(rawDays)
                } else {
                    null
                }
            } finally {
                statement.close()
            }
    }

    /** The reminder with the given id, or null. */
    private fun getById(database: SQLiteConnection, reminderId: Int): SessionReminderSchedulerEntity? = run {
            val db = database as SQLiteConnection
            val sql = "SELECT * FROM session_reminder_scheduler WHERE id=?"
            val statement = db.prepare(sql)
            var result: SessionReminderSchedulerEntity? = null
            try {
                // The id is bound to the single placeholder before stepping; SQLite parameter
                // indexes start at 1.
                statement.bindLong(1, reminderId.toLong())
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val daysIndex = getColumnIndexOrThrow(statement, "days")
                val hourIndex = getColumnIndexOrThrow(statement, "hour")
                val minIndex = getColumnIndexOrThrow(statement, "min")
                val notifyTimeIndex = getColumnIndexOrThrow(statement, "notify_time")
                val eventIdIndex = getColumnIndexOrThrow(statement, "calendar_event_id")
                val repeatableIndex = getColumnIndexOrThrow(statement, "is_repeatable")
                val createdAtIndex = getColumnIndexOrThrow(statement, "created_at")
                // Only the first row is read; when no row matches, result stays null.
                if (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val days = Converters.toWeekDays(statement.getText(daysIndex))
                    val hour = statement.getLong(hourIndex).toInt()
                    val minute = statement.getLong(minIndex).toInt()
                    val notifyTime = statement.getLong(notifyTimeIndex).toInt()
                    val calendarEventId =
                        if (statement.isNull(eventIdIndex)) null else statement.getText(eventIdIndex)
                    val isRepeatable = statement.getLong(repeatableIndex).toInt() != 0
                    val createdAt = statement.getLong(createdAtIndex)
                    result = SessionReminderSchedulerEntity(
                        id = id,
                        weekDaysList = days,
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
}
