/*
 * Carries out the details DAO. clearAll and the insert each prepare and run one statement, and the
 * read turns the first result row into an entity, with null when there is no row.
 * insertOrUpdateFenriTixDetails places the interface's clear-then-insert body inside an outer
 * transaction.
 */
package app.fenritix

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixDetailsEntity

/**
 * Room implementation of FenriTixDetailsDao. Writes run in a transaction on a write connection;
 * the single read runs on a read-only one.
 */
public class FenriTixDetailsDao_Impl(
  __db: Database_Impl
) : FenriTixDetailsDao {
  public val __db: RoomDatabase

  public val __insertAdapterOfFenriTixDetailsEntity: FenriTixDetailsInsertAdapter

  init {
    this.__db = __db
    this.__insertAdapterOfFenriTixDetailsEntity = FenriTixDetailsInsertAdapter()
  }

  public override suspend fun insertOrUpdateInTransaction(fenriTixDetails: FenriTixDetailsEntity) {
    // Runs the adapter's INSERT OR REPLACE on this write connection.
    performSuspending(__db, false, true) { connection ->
      __insertAdapterOfFenriTixDetailsEntity.insert(connection, fenriTixDetails)
    }
  }

  public override suspend fun clearAll() {
    performSuspending(__db, false, true) { connection ->
      val statement = connection.prepare("DELETE FROM mind_session_details")
      try {
        statement.step()
      } finally {
        statement.close()
      }
    }
  }

  public override suspend fun getFenriTixDetails(): FenriTixDetailsEntity? =
      performSuspending(__db, true, false) { connection ->
        // The first row only; null when the table is empty.
        val statement = connection.prepare("SELECT * FROM mind_session_details")
        try {
          // Both helpers throw when the column is absent from the result, and return null for SQL
          // NULL.
          fun text(name: String): String? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }
          fun int(name: String): Int? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getLong(it).toInt() }
          if (statement.step()) {
            // The two !! calls throw if session_uuid or activity_details is NULL. For the two
            // flags, a NULL read gives null, which compares unequal to 0, so it maps to true.
            FenriTixDetailsEntity(
              text("session_uuid")!!,
              text("activity_details")!!,
              text("activity_performed"),
              text("user_name"),
              text("mood_pulse"),
              int("mood_pulse_before"),
              int("mood_pulse_after"),
              int("real_activity_duration"),
              int("order_number"),
              int("is_timer_session_on_going") != 0,
              int("is_audio_chat") != 0,
            )
          } else {
            null
          }
        } finally {
          statement.close()
        }
      }

  public override suspend fun insertOrUpdateFenriTixDetails(fenriTixDetails: FenriTixDetailsEntity) {
    // super runs the interface's clearAll-then-insert body, and wrapping it here makes both steps
    // commit or roll back together.
    performInTransactionSuspending(__db) {
      super@FenriTixDetailsDao_Impl.insertOrUpdateFenriTixDetails(fenriTixDetails)
    }
  }
}
