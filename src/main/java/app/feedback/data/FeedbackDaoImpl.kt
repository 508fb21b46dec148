/*
 * Reads and writes feedback rows through Room's suspending connection API. The query turns the
 * first matching row into a FeedbackEntity, or returns null when no row matches. The insert hands
 * the entity to FeedbackInsertAdapter inside a write transaction, so the column layout and the
 * comma-joined reasons format are set there.
 */
package app.feedback.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import guarda.data.converters.Converters
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.feedback.FeedbackEntity

class FeedbackDaoImpl(db: Database_Impl) : FeedbackDao {
    val __db: RoomDatabase = db

    val __insertAdapterOfFeedbackEntity: FeedbackInsertAdapter =
        FeedbackInsertAdapter()

    // Read-only, outside a transaction.
    public override suspend fun queryFeedback(feedbackId: String): Any? =
        performSuspending(__db, true, false) { connection ->
            val _stmt = connection.prepare("SELECT * FROM feedback WHERE id = ?")
            try {
                _stmt.bindText(1, feedbackId)
                // Only the first matching row is read; with none, the method returns null.
                if (_stmt.step()) {
                    // Columns are found by name, so a missing column throws. challenging and msat
                    // are stored as integers and narrowed to Int. msatReasons is rebuilt by
                    // Converters.splitToList from the text the adapter joined with commas.
                    FeedbackEntity(
                        challenging = _stmt.getLong(getColumnIndexOrThrow(_stmt, "challenging")).toInt(),
                        msat = _stmt.getLong(getColumnIndexOrThrow(_stmt, "msat")).toInt(),
                        id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
                        msatOtherDetails = getColumnIndexOrThrow(_stmt, "msatOtherDetails").let { if (_stmt.isNull(it)) null else _stmt.getText(it) },
                        msatReasons = Converters.splitToList(_stmt.getText(getColumnIndexOrThrow(_stmt, "msatReasons"))),
                    )
                } else {
                    null
                }
            } finally {
                // Runs on the row path, the no-row path and when mapping throws, so the prepared
                // statement is always released.
                _stmt.close()
            }
        }

    // Writable, inside a transaction.
    public override suspend fun insertFeedback(entity: FeedbackEntity) {
        // Because the adapter's SQL is INSERT OR REPLACE, a conflicting row is replaced instead of
        // raising an error.
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfFeedbackEntity.insert(connection, entity)
        }
    }
}
