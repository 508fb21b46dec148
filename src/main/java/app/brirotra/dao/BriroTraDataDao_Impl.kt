/*
 * Implements the data access interface by running SQL statements on connections obtained through
 * performSuspending. Inserts use an insert adapter that the constructor builds once. The query
 * maps each result row to an entity column by column. The update binds two arguments and runs
 * once. Each statement prepared here is closed in a finally block.
 */
package app.brirotra.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.rawmotiondata.BriroTraDataEntity
import com.talratix.guarda.storage.database.tables.rawmotiondata.BriroTraDataSyncStatus

public class BriroTraDataDao_Impl(
  __db: Database_Impl,
) : BriroTraDataDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfBriroTraDataEntity: EntityInsertAdapter<BriroTraDataEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfBriroTraDataEntity = object : EntityInsertAdapter<BriroTraDataEntity>() {
      // nullif(?, 0) binds NULL in place of an id of 0, leaving the key to the table; any other
      // id, such as 7, overwrites an existing row 7 through OR REPLACE.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `raw_motion_data` (`id`,`program_id`,`session_group_id`,`exercise_id`,`files_path`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BriroTraDataEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.programId.toLong())
        statement.bindText(3, entity.sessionGroupId)
        statement.bindLong(4, entity.exerciseId.toLong())
        statement.bindText(5, entity.filesPath)
        // The status is stored as its enum constant name; getUnsynced reads it back with valueOf,
        // and the 'SYNCED' literal in the query must match it.
        statement.bindText(6, entity.syncStatus.name)
      }
    }
  }

  /**
   * Runs as a write inside a transaction, with isReadOnly false and inTransaction true.
   */
  public override suspend fun insert(data: BriroTraDataEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertionAdapterOfBriroTraDataEntity.insert(_connection, data)
  }

  public override suspend fun getUnsynced(): List<BriroTraDataEntity> {
    val _sql: String = "SELECT * FROM raw_motion_data WHERE sync_status != 'SYNCED' ORDER BY id ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each column position is looked up by name once, before the loop; a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProgramId: Int = getColumnIndexOrThrow(_stmt, "program_id")
        val _columnIndexOfSessionGroupId: Int = getColumnIndexOrThrow(_stmt, "session_group_id")
        val _columnIndexOfExerciseId: Int = getColumnIndexOrThrow(_stmt, "exercise_id")
        val _columnIndexOfFilesPath: Int = getColumnIndexOrThrow(_stmt, "files_path")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
        val _result: MutableList<BriroTraDataEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BriroTraDataEntity
          val _tmpId: Int
          // Integer columns are read as Long and narrowed with toInt, the reverse of the toLong
          // widening in bind.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpProgramId: Int
          _tmpProgramId = _stmt.getLong(_columnIndexOfProgramId).toInt()
          val _tmpSessionGroupId: String
          _tmpSessionGroupId = _stmt.getText(_columnIndexOfSessionGroupId)
          val _tmpExerciseId: Int
          _tmpExerciseId = _stmt.getLong(_columnIndexOfExerciseId).toInt()
          val _tmpFilesPath: String
          _tmpFilesPath = _stmt.getText(_columnIndexOfFilesPath)
          val _tmpSyncStatus: BriroTraDataSyncStatus
          // valueOf throws if the stored text is not the name of a BriroTraDataSyncStatus
          // constant.
          _tmpSyncStatus = BriroTraDataSyncStatus.valueOf(_stmt.getText(_columnIndexOfSyncStatus))
          _item = BriroTraDataEntity(_tmpId,_tmpProgramId,_tmpSessionGroupId,_tmpExerciseId,_tmpFilesPath,_tmpSyncStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateSyncStatus(id: Int, syncStatus: BriroTraDataSyncStatus) {
    val _sql: String = "UPDATE raw_motion_data SET sync_status = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, syncStatus.name)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        // One step runs the update; an id with no matching row changes nothing and raises no
        // error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
