/*
 * Implements MindfulnessDao directly on Room's connection API. findBySessionId prepares the
 * select, binds the id, maps the first row, if any, into a MindfulnessEntity column by column, and
 * closes the statement. insertAll hands the whole list to a MindfulnessInsertAdapter inside a
 * write transaction. The SQL text and column names here must match MindfulnessDao's query and the
 * mindfulness table.
 */
package mindfulness

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.mindfulness.MindfulnessEntity

class MindfulnessDaoImpl(
    __db: Database_Impl
) : MindfulnessDao {
    /**
     * Assigned once in init from the constructor's Database_Impl and used only as a RoomDatabase.
     */
    private val __db: RoomDatabase

    /**
     * One adapter serves every insertAll call; it holds the INSERT OR REPLACE text and the field
     * binding.
     */
    private val __insertAdapterOfMindfulnessEntity: EntityInsertAdapter<MindfulnessEntity> =
        MindfulnessInsertAdapter()
    init {
        this.__db = __db
    }

    public override suspend fun findBySessionId(sessionId: String): MindfulnessEntity? {
        val _sql: String =
            "SELECT * FROM mindfulness WHERE sessionId IS ? LIMIT 1"
        // The flags ask for a read-only connection without a transaction, which is enough for a
        // single select.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite placeholder indexes start at 1, so the single '?' is index 1.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                // Columns are found by name rather than position, so the mapping holds whatever
                // order SELECT * returns; a missing column throws here, before any row is read.
                val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfTotalTime: Int = getColumnIndexOrThrow(_stmt, "totalTime")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
                val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
                // Stays null when step() finds no row, which is how an unknown session id yields a
                // null result.
                val _result: MindfulnessEntity?
                if (_stmt.step()) {
                    val _tmpReadAt: String
                    // readAt is read without a null check because the entity takes it as a
                    // non-null String.
                    _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
                    // Each nullable text column is checked with isNull first, so an SQL NULL
                    // becomes Kotlin null rather than being read as text.
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpTotalTime: Double
                    _tmpTotalTime = _stmt.getDouble(_columnIndexOfTotalTime)
                    val _tmpNotes: String?
                    if (_stmt.isNull(_columnIndexOfNotes)) {
                        _tmpNotes = null
                    } else {
                        _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                    }
                    val _tmpSource: String?
                    if (_stmt.isNull(_columnIndexOfSource)) {
                        _tmpSource = null
                    } else {
                        _tmpSource = _stmt.getText(_columnIndexOfSource)
                    }
                    val _tmpSessionId: String?
                    if (_stmt.isNull(_columnIndexOfSessionId)) {
                        _tmpSessionId = null
                    } else {
                        _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
                    }
                    val _tmpUtcOffset: String?
                    if (_stmt.isNull(_columnIndexOfUtcOffset)) {
                        _tmpUtcOffset = null
                    } else {
                        _tmpUtcOffset = _stmt.getText(_columnIndexOfUtcOffset)
                    }
                    // Arguments follow the entity constructor's parameter order, not the column
                    // lookup order; a reordering of the constructor must be mirrored here.
                    _result = MindfulnessEntity(_tmpReadAt, _tmpTitle, _tmpTotalTime, _tmpNotes,
                        _tmpSource, _tmpSessionId, _tmpUtcOffset)
                } else {
                    _result = null
                }
                // Returns from the lambda only, handing the entity or null back through
                // performSuspending.
                return@performSuspending _result
            } finally {
                // Closes the statement even when a column lookup or read throws.
                _stmt.close()
            }
        }
    }

    /**
     * Runs writable and in a transaction, so the adapter's inserts for the whole list share one
     * transaction.
     */
    public override suspend fun insertAll(mindfulnesses: ArrayList<MindfulnessEntity>): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfMindfulnessEntity.insert(_connection, mindfulnesses)
    }
}
