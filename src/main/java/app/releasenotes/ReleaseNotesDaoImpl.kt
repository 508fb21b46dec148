/*
 * Implements ReleaseNotesDao with Room. Each write goes through performSuspending as a
 * non-read-only call inside a transaction. The two queries return Flows from createFlow that
 * re-run whenever release_notes, release_notes_unit or release_notes_language changes. Single-row
 * inserts go through the three adapter fields, and the unit-table clear and unit insert are handed
 * to the function classes ReleaseNotesDaoLambda and ReleaseNotesUpdateLambda. replaceReleaseNotes
 * and deleteAllReleaseNotes run the interface's own default bodies wrapped in one transaction.
 */
package app.releasenotes

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.model3.ReleaseNote
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.releasenotes.ReleaseNotesEntity
import com.talratix.guarda.storage.database.tables.releasenotes.ReleaseNotesLanguageEntity
import com.talratix.guarda.storage.database.tables.releasenotes.ReleaseNotesUnitEntity
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class ReleaseNotesDaoImpl(
    __db: Database_Impl,
) : ReleaseNotesDao {
    /**
     * Kept as the RoomDatabase base type and set in init; every helper call below takes this
     * handle.
     */
    private val __db: RoomDatabase

    /**
     * Internal rather than private because ReleaseNotesUpdateLambda reads it from outside this
     * class.
     */
    internal val __insertAdapterOfReleaseNotesUnitEntity: EntityInsertAdapter<ReleaseNotesUnitEntity> =
        ReleaseNotesUnitInsertAdapter()

    private val __insertAdapterOfReleaseNotesLanguageEntity: EntityInsertAdapter<ReleaseNotesLanguageEntity> =
        ReleaseNotesLanguageInsertAdapter()

    private val __insertAdapterOfReleaseNotesEntity: EntityInsertAdapter<ReleaseNotesEntity> =
        ReleaseNotesInsertAdapter()

    init {
        this.__db = __db
    }

    /**
     * Calls the interface's default implementation through super inside one transaction, so all
     * statements it issues commit together or are rolled back if it throws.
     */
    override suspend fun replaceReleaseNotes(releaseNotes: Map<String, Map<String, List<ReleaseNote>>>) {
        performInTransactionSuspending(__db) {
            super@ReleaseNotesDaoImpl.replaceReleaseNotes(releaseNotes)
        }
    }

    /**
     * A note matches if its language is either argument, so notes stored in both are counted
     * twice: with 3 notes in language and the same 3 in fallbackLanguage, the result is 6.
     */
    override fun countReleaseNotes(unit: String, language: String, fallbackLanguage: String): Flow<Int> {
        val _sql: String = "SELECT COUNT(*) FROM release_notes R INNER JOIN release_notes_unit U ON R.unitId = U.unitId INNER JOIN release_notes_language L ON R.languageId = L.languageId WHERE U.unit = ? AND (L.language = ? OR L.language = ?)"
        return createFlow(__db, false, arrayOf("release_notes", "release_notes_unit", "release_notes_language")) { _connection: SQLiteConnection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, unit)
                _stmt.bindText(2, language)
                _stmt.bindText(3, fallbackLanguage)
                // COUNT(*) yields exactly one row, so the 0 branch is reached only if step finds
                // no row at all.
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun insertReleaseNotes(notes: ReleaseNotesEntity): Long {
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _result: Long = this@ReleaseNotesDaoImpl.__insertAdapterOfReleaseNotesEntity.insertAndReturnId(_connection, notes)
            _result
        }
    }

    /**
     * Uses the same join and filter as countReleaseNotes, so both language variants come back
     * together, and with no ORDER BY the row order is left to SQLite. The true flag makes
     * createFlow read inside a transaction.
     */
    override fun getReleaseNotes(unit: String, language: String, fallbackLanguage: String): Flow<List<ReleaseNotesEntity>> {
        val _sql: String = "SELECT R.* FROM release_notes R INNER JOIN release_notes_unit U ON R.unitId = U.unitId INNER JOIN release_notes_language L ON R.languageId = L.languageId WHERE U.unit = ? AND (L.language = ? OR L.language = ?)"
        return createFlow(__db, true, arrayOf("release_notes", "release_notes_unit", "release_notes_language")) { _connection: SQLiteConnection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, unit)
                _stmt.bindText(2, language)
                _stmt.bindText(3, fallbackLanguage)
                // Indexes are resolved by column name once before the loop; a missing column
                // throws instead of reading the wrong position.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
                val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "languageId")
                val _columnIndexOfUnitId: Int = getColumnIndexOrThrow(_stmt, "unitId")
                val _result: MutableList<ReleaseNotesEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
                    // title, description and image are nullable, so isNull is checked first and
                    // NULL maps to null; the id columns are read as plain longs and narrowed to
                    // Int.
                    val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                    val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                    val _tmpImage: String? = if (_stmt.isNull(_columnIndexOfImage)) null else _stmt.getText(_columnIndexOfImage)
                    val _tmpLanguageId: Int = _stmt.getLong(_columnIndexOfLanguageId).toInt()
                    val _tmpUnitId: Int = _stmt.getLong(_columnIndexOfUnitId).toInt()
                    _result.add(ReleaseNotesEntity(_tmpId, _tmpTitle, _tmpDescription, _tmpImage, _tmpLanguageId, _tmpUnitId))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The DELETE needs one step to run; the null returned from use is only the block result and is
     * discarded.
     */
    override suspend fun clearReleaseNotesTable() {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _sql: String = "DELETE FROM release_notes"
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
                null
            }
        }
    }

    override suspend fun clearReleaseNotesLanguageTable() {
        performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _sql: String = "DELETE FROM release_notes_language"
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
                null
            }
        }
    }

    override suspend fun deleteAllReleaseNotes() {
        performInTransactionSuspending(__db) {
            super@ReleaseNotesDaoImpl.deleteAllReleaseNotes()
        }
    }

    override suspend fun insertReleaseLanguage(language: ReleaseNotesLanguageEntity): Long {
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _result: Long = this@ReleaseNotesDaoImpl.__insertAdapterOfReleaseNotesLanguageEntity.insertAndReturnId(_connection, language)
            _result
        }
    }

    /**
     * ReleaseNotesDaoLambda runs DELETE FROM release_notes_unit in the same write-and-transaction
     * mode as the inline clears above.
     */
    override suspend fun clearReleaseNotesUnitTable() {
        performSuspending(__db, false, true, ReleaseNotesDaoLambda())
    }

    /**
     * ReleaseNotesUpdateLambda inserts through __insertAdapterOfReleaseNotesUnitEntity and returns
     * the row id from insertAndReturnId.
     */
    override suspend fun insertReleaseNotesUnit(units: ReleaseNotesUnitEntity): Long {
        return performSuspending(__db, false, true, ReleaseNotesUpdateLambda(this, units))
    }
}
