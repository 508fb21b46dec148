package app.reminder.db

import androidx.room.RoomDatabase
import app.camera.observeTables
import androidx.room.util.performSuspending
import app.flow.Observable
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity

/**
 * Every write opens its own write connection inside a transaction; reads observe or query the
 * session_reminder_scheduler table.
 */
internal class SessionReminderDao(
    db: Database_Impl
) : ReminderDao {

    val database: RoomDatabase = db
    val converter = ReminderInsertAdapter()
    val updateAdapter = ReminderUpdateAdapter()

    override suspend fun insert(sessionReminderSchedulerEntity: SessionReminderSchedulerEntity) {
        // The insert runs inside a transaction, so a failing insert leaves no partial row.
        performSuspending(database, false, true) { connection ->
            converter.insert(connection, sessionReminderSchedulerEntity)

        }
    }

    override suspend fun deleteById(id: Int) {
        performSuspending(database, false, true) { connection ->
            deleteById(connection, id)

        }
    }

    override suspend fun update(sessionReminderSchedulerEntity: SessionReminderSchedulerEntity) {
        performSuspending(database, false, true) { connection ->
            updateAdapter.handle(connection, sessionReminderSchedulerEntity)

        }
    }

    /**
     * Re-runs getAll whenever session_reminder_scheduler changes, so subscribers get the full list
     * again after every write.
     */
    override fun observeAll(): Observable<List<SessionReminderSchedulerEntity>> =
        observeTables(
            db = database,
            inTransaction = false,
            tables = arrayOf("session_reminder_scheduler"),
            block = { connection -> getAll(connection) }
        )

    override suspend fun getAll() {
        performSuspending(database, false, true) { connection ->
            getAll(connection)

        }
    }

    /**
     * Also keyed to session_reminder_scheduler, so the day list is emitted again on any reminder
     * change.
     */
    override fun observeDays(): Observable<List<WeekDay>> =
        observeTables(
            db = database,
            inTransaction = false,
            tables = arrayOf("session_reminder_scheduler"),
            block = { connection -> getDays(connection) }
        )

    /**
     * A single lookup, so it uses a read-only connection without a transaction.
     */
    override suspend fun getById(sessionKey: Int): SessionReminderSchedulerEntity? =
        performSuspending(database, true, false) { connection ->
            getById(connection, sessionKey)
        }
}
