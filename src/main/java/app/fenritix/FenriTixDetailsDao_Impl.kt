package app.fenritix

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import app.loki.ui2.SessionStateUpdater
import app.question.ui.EventLambda
import bluetooth.commands.CommandTransform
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
    performSuspending(__db, false, true, EventLambda(4, this, fenriTixDetails))
  }

  public override suspend fun clearAll() {
    performSuspending(__db, false, true, SessionStateUpdater(5))
  }

  public override suspend fun getFenriTixDetails(): FenriTixDetailsEntity? =
      performSuspending(__db, true, false, CommandTransform(10))

  public override suspend fun insertOrUpdateFenriTixDetails(fenriTixDetails: FenriTixDetailsEntity) {
    // Runs the interface's clear-then-insert body in one transaction. If the insert fails, the
    // delete is rolled back and the previous row remains.
    performInTransactionSuspending(__db) {
      super@FenriTixDetailsDao_Impl.insertOrUpdateFenriTixDetails(fenriTixDetails)
    }
  }
}
