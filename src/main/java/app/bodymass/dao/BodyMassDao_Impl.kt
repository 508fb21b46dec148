/*
 * Implements the body-mass DAO on Room. Batch inserts go through the shared insertion adapter in
 * one writable transaction. The latest-row lookup prepares its own statement, reads at most one
 * row and maps its columns into an entity. Both methods suspend and run their work on a connection
 * supplied by performSuspending.
 */
package app.bodymass.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.bodymass.BodyMassEntity

class BodyMassDao_Impl(
    __db: Database_Impl
) : BodyMassDao {
  /**
   * Held as the base RoomDatabase type, which is the type performSuspending takes.
   */
  private val db: RoomDatabase = __db

  private val insertionAdapter: BodyMassInsertionAdapter = BodyMassInsertionAdapter()

  override suspend fun insertAll(bodyMasses: ArrayList<BodyMassEntity>) {
        // writable, inside a transaction
        performSuspending(db, false, true) { connection ->
            insertionAdapter.insert(connection, bodyMasses)
        }
      }

  override suspend fun findLatest(deviceId: String): BodyMassEntity? {
        // Sorting readAt in descending order and keeping one row gives the newest reading, and no
        // match yields null below.
        val _sql: String = "SELECT * FROM body_mass WHERE sessionId = ? ORDER BY readAt DESC LIMIT 1"
        // read-only, outside a transaction
        return performSuspending(db, true, false) { connection ->
            val statement = connection.prepare(_sql)
            try {
              statement.bindText(1, deviceId)
              val _result: BodyMassEntity?
              if (statement.step()) {
                val columns = statement.getColumnNames()
                val sourceIndex = columns.indexOf("source")
                val sessionIdIndex = columns.indexOf("sessionId")
                _result = BodyMassEntity(
                    readAt = statement.getText(columns.indexOf("readAt")),
                    value = statement.getDouble(columns.indexOf("value")),
                    source = if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex),
                    sessionId = if (statement.isNull(sessionIdIndex)) null else statement.getText(sessionIdIndex),
                    utcOffset = statement.getText(columns.indexOf("utcOffset"))
                )
              } else {
                _result = null
              }
              _result
            } finally {
              statement.close()
            }
        }
      }
}
