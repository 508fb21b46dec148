/*
 * Implements the readings lookups over Room, with both methods going through performSuspending as
 * read-only calls outside a transaction. The single-row lookup runs inline on a prepared
 * statement, while the range lookup hands its work to AlroRaRangeQuery.
 */
package alrora.storage

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.alrora.AlroRaEntity

class AlroRaDao_Impl(__db: Database_Impl) : AlroRaDao {
    private val database: RoomDatabase
    init {
        database = __db
    }
    override suspend fun findByKey(readAt: String): Any? {
        return performSuspending(database, true, false) { connection ->
            val _stmt = connection.prepare("SELECT * FROM acc_alg WHERE readAt = ?")
            try {
                _stmt.bindText(1, readAt)
                // Only the first matching row is mapped; if no row matches, the lookup returns
                // null.
                if (_stmt.step()) {
                    // Reads a nullable REAL column as Float, giving null for SQL NULL;
                    // getColumnIndexOrThrow throws if the column is absent from the result.
                    fun real(name: String): Float? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getDouble(it).toFloat() }
                    AlroRaEntity(
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "readAt")),
                        real("ecmo"),
                        real("activityIndex"),
                        real("vhMeanAngleDeg"),
                        real("vhVarAngleDeg"),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "source")),
                        _stmt.getText(getColumnIndexOrThrow(_stmt, "utcOffset")),
                    )
                } else {
                    null
                }
            } finally {
                // Closing in finally releases the statement even when binding or mapping throws.
                _stmt.close()
            }
        }
    }

    override suspend fun queryRange(startMillis: Long, endMillis: Long): List<AlroRaEntity> {
        val _call = AlroRaRangeQuery(startMillis, endMillis)
        return performSuspending(database, true, false, _call)
    }
}
