/*
 * Implements SleepDao directly on SQLite statements through Room's helpers. Two insert adapters
 * bind entity fields by position into INSERT OR ABORT statements, and the insert methods run them
 * on a writable connection inside a transaction. The three reads prepare their SQL, bind
 * arguments, resolve column positions by name and build one entity per row, closing the statement
 * in finally; they block the calling thread. saveSleep runs SleepDao's default body inside a
 * suspending transaction so its two inserts commit or fail together.
 */
package storage.sleep

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.sleepdetail.SleepDetailEntity
import com.talratix.guarda.storage.database.tables.sleepsession.SleepSessionEntity

internal class SleepDaoImpl(
    __db: Database_Impl,
) : SleepDao {

    /**
     * Kept as RoomDatabase, the type every perform helper below takes.
     */
    private val __db: RoomDatabase = __db
    /**
     * Bind positions 1 to 4 follow the column list in the query. A constraint violation aborts the
     * statement and throws, and because the inserts run in a transaction no row of that call is
     * kept.
     */
    private val __insertAdapterOfSleepSessionEntity: EntityInsertAdapter<SleepSessionEntity> = object : EntityInsertAdapter<SleepSessionEntity>() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `sleep_session` (`startAt`,`endAt`,`source`,`utcOffset`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SleepSessionEntity) {
            statement.bindText(1, entity.startAt)
            statement.bindText(2, entity.endAt)
            // source and utcOffset may be null and are then bound with bindNull; startAt and endAt
            // are always bound as text.
            val _tmpSource: String? = entity.source
            if (_tmpSource == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpSource)
            }
            val _tmpUtcOffset: String? = entity.utcOffset
            if (_tmpUtcOffset == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpUtcOffset)
            }
        }
    }

    /**
     * Same bind and abort rules as the session adapter; only utcOffset may be null here.
     */
    private val __insertAdapterOfSleepDetailEntity: EntityInsertAdapter<SleepDetailEntity> = object : EntityInsertAdapter<SleepDetailEntity>() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `sleep_detail` (`startAt`,`endAt`,`sleepType`,`utcOffset`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SleepDetailEntity) {
            statement.bindText(1, entity.startAt)
            statement.bindText(2, entity.endAt)
            // sleepType is stored as an integer, widened from Int here and narrowed back with
            // toInt when read.
            statement.bindLong(3, entity.sleepType.toLong())
            val _tmpUtcOffset: String? = entity.utcOffset
            if (_tmpUtcOffset == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpUtcOffset)
            }
        }
    }

    /**
     * The arguments are isReadOnly false and inTransaction true, so the whole list is written on a
     * writer connection in one transaction.
     */
    override suspend fun insertSessions(sessions: List<SleepSessionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSleepSessionEntity.insert(_connection, sessions)
    }

    override suspend fun insertDetails(details: List<SleepDetailEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSleepDetailEntity.insert(_connection, details)
    }

    /**
     * The SQL is assembled per call because the number of placeholders depends on sources. With
     * sources a and b it becomes IN (?,?), with cutoff bound to 1, a to 2 and b to 3.
     */
    override fun getSessionsAfter(cutoff: String, sources: ArrayList<String>): List<SleepSessionEntity> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM sleep_session WHERE endAt > ? AND source IN (")
        val _inputSize: Int = sources.size
        // one "?" per source for the IN clause
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ORDER BY endAt ASC")
        val _sql: String = _stringBuilder.toString()
        // The arguments are isReadOnly true and inTransaction false; the call blocks the current
        // thread until every row is read.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, cutoff)
                _argIndex = 2
                for (_item in sources) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                // Positions are resolved once by name before stepping, and a missing column throws
                // instead of reading the wrong field.
                val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "startAt")
                val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "endAt")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
                val _result: MutableList<SleepSessionEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpStartAt: String = _stmt.getText(_columnIndexOfStartAt)
                    val _tmpEndAt: String = _stmt.getText(_columnIndexOfEndAt)
                    // Nullable columns are checked with isNull first so that null stays null,
                    // while startAt and endAt are read as non-null text.
                    val _tmpSource: String? = if (_stmt.isNull(_columnIndexOfSource)) null else _stmt.getText(_columnIndexOfSource)
                    val _tmpUtcOffset: String? = if (_stmt.isNull(_columnIndexOfUtcOffset)) null else _stmt.getText(_columnIndexOfUtcOffset)
                    val _item_1 = SleepSessionEntity(_tmpStartAt, _tmpEndAt, _tmpSource, _tmpUtcOffset)
                    _result.add(_item_1)
                }
                _result
            } finally {
                // This runs whether binding, stepping or mapping succeeded or threw, so the
                // statement is released in both cases.
                _stmt.close()
            }
        }
    }

    override fun getSessionsByDate(date: String): List<SleepSessionEntity> {
        // The text keeps the query's newlines and indentation, which SQLite ignores; the single ?
        // receives date.
        val _sql = "\n        SELECT * FROM sleep_session \n        WHERE DATE(endAt) = ?\n        "
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argIndex = 1
                _stmt.bindText(_argIndex, date)
                val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "startAt")
                val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "endAt")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
                val _result: MutableList<SleepSessionEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpStartAt: String = _stmt.getText(_columnIndexOfStartAt)
                    val _tmpEndAt: String = _stmt.getText(_columnIndexOfEndAt)
                    val _tmpSource: String? = if (_stmt.isNull(_columnIndexOfSource)) null else _stmt.getText(_columnIndexOfSource)
                    val _tmpUtcOffset: String? = if (_stmt.isNull(_columnIndexOfUtcOffset)) null else _stmt.getText(_columnIndexOfUtcOffset)
                    val _item = SleepSessionEntity(_tmpStartAt, _tmpEndAt, _tmpSource, _tmpUtcOffset)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getSleepDetails(startDate: String, endDate: String): List<SleepDetailEntity> {
        // Arguments bind in order, with startDate to the first ? and endDate to the second.
        val _sql = "\n        SELECT * FROM sleep_detail WHERE date(startAt) \n        BETWEEN date(?) AND date(?) ORDER BY startAt ASC\n        "
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, startDate)
                _argIndex = 2
                _stmt.bindText(_argIndex, endDate)
                val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "startAt")
                val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "endAt")
                val _columnIndexOfSleepType: Int = getColumnIndexOrThrow(_stmt, "sleepType")
                val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
                val _result: MutableList<SleepDetailEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpStartAt: String = _stmt.getText(_columnIndexOfStartAt)
                    val _tmpEndAt: String = _stmt.getText(_columnIndexOfEndAt)
                    // Read as Long and narrowed with toInt, the reverse of bindLong in the detail
                    // adapter, so a stored 3 reads back as 3.
                    val _tmpSleepType: Int = _stmt.getLong(_columnIndexOfSleepType).toInt()
                    val _tmpUtcOffset: String? = if (_stmt.isNull(_columnIndexOfUtcOffset)) null else _stmt.getText(_columnIndexOfUtcOffset)
                    val _item = SleepDetailEntity(_tmpStartAt, _tmpEndAt, _tmpSleepType, _tmpUtcOffset)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun saveSleep(
        sessions: ArrayList<SleepSessionEntity>,
        details: ArrayList<SleepDetailEntity>,
    ): Unit = performInTransactionSuspending(__db) {
        // Calls SleepDao's default saveSleep, which inserts sessions and then details. Running it
        // inside performInTransactionSuspending makes the two inserts one unit, so an exception in
        // either leaves neither written.
        super@SleepDaoImpl.saveSleep(sessions, details)
    }
}
