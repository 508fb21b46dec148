/*
 * Implements CaloriesDao on top of a Room database handle. Both methods go through
 * performSuspending on the same shared database: insertAll runs as a write inside a transaction,
 * and queryBySource runs as a read-only call outside one. The insert adapter is built once in init
 * and reused for every insertAll call. It maps each entity's five fields onto SQL parameters in a
 * fixed order, which the read path mirrors when it rebuilds an entity from a row.
 */
package calories

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.calories.CaloriesEntity

internal class CaloriesDaoImpl(
  __db: Database_Impl
) : CaloriesDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfCaloriesEntity: EntityInsertAdapter<CaloriesEntity>

  init {
    this.__db = __db
    this.__insertionAdapterOfCaloriesEntity = object : EntityInsertAdapter<CaloriesEntity>() {
      // OR REPLACE makes a row that clashes with a uniqueness constraint replace the existing row
      // instead of aborting the insert.
      protected override fun createQuery(): String  = "INSERT OR REPLACE INTO `calories` (`readAt`,`value`,`source`,`sessionId`,`utcOffset`) VALUES (?,?,?,?,?)"

      // Parameter positions 1 to 5 must match the column order in createQuery; readAt and value
      // are bound directly, while the three nullable strings bind SQL NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: CaloriesEntity) {
        statement.bindText(1, entity.readAt)
        statement.bindDouble(2, entity.value)
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSource)
        }

        val _tmpSessionId: String? = entity.sessionId
        if (_tmpSessionId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSessionId)
        }

        val _tmpUtcOffset: String? = entity.utcOffset
        if (_tmpUtcOffset == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpUtcOffset)
        }
      }
    }
  }

  public override suspend fun insertAll(list: ArrayList<CaloriesEntity>): Unit = performSuspending(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      // Inserts the entities in list order on the transaction's connection, so if one insert
      // throws the whole batch is rolled back; an empty list writes nothing.
      __insertionAdapterOfCaloriesEntity.insert(_connection, list)
    }
  })

  public override suspend fun queryBySource(source: String): Any? {
    val _sql: String = "SELECT * FROM calories WHERE source =:source"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, source)
        // Columns are looked up by name, so the mapping does not depend on the column order SELECT
        // * returns; a missing column throws.
        val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
        val _result: CaloriesEntity?
        if (_stmt.step()) {
          val _tmpReadAt: String = _stmt.getText(_columnIndexOfReadAt)
          val _tmpValue: Double = _stmt.getDouble(_columnIndexOfValue)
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
          _result = CaloriesEntity(_tmpReadAt, _tmpValue, _tmpSource, _tmpSessionId, _tmpUtcOffset)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }
}
