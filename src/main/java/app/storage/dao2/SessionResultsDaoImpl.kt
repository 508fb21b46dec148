/*
 * Implements SessionResultsDao against the distance table. Inserts go through a
 * MultiEntityInsertionAdapter fixed to typeId 0, so every element passed to insertAll must be a
 * DistanceEntity. findByKey reads a single row matched on readAt. Both methods run their work
 * through Room's performSuspending, which supplies a connection for the given read-only and
 * transaction flags.
 */
package app.storage.dao2

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import com.talratix.guarda.storage.database.tables.distance.DistanceEntity
import com.talratix.guarda.storage.database.Database_Impl

internal class SessionResultsDaoImpl(database: Database_Impl) :
    SessionResultsDao {
    private val db: RoomDatabase

    /**
     * Type 0 selects the distance INSERT query and the DistanceEntity binding.
     */
    private val adapter: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(0)

    init {
        this.db = database
    }

    override suspend fun insertAll(difficulties: ArrayList<Any>) {
        // Uses a writable connection, and the whole batch runs inside one transaction.
        performSuspending(db, false, true) {
            adapter.insert(it, difficulties)
        }
    }

    override suspend fun findByKey(key: String): Any? {
        // Uses a read-only connection without a transaction.
        return performSuspending(db, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM distance WHERE readAt = ?")
            try {
                statement.bindText(1, key)
                if (statement.step()) {
                    // Looks up the column by name and returns its text, or null when the cell is
                    // SQL NULL.
                    fun text(name: String): String? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }
                    // readAt and utcOffset are asserted non-null, and value is read as a double.
                    // Only the first matching row is returned.
                    DistanceEntity(
                        text("readAt")!!,
                        statement.getDouble(getColumnIndexOrThrow(statement, "value")),
                        text("source"),
                        text("sessionId"),
                        text("utcOffset")!!,
                    )
                } else {
                    // When no row has this readAt, the result is null.
                    null
                }
            } finally {
                // Closing in finally releases the prepared statement even when binding or reading
                // throws.
                statement.close()
            }
        }
    }
}
