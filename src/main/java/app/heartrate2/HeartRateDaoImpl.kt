/*
 * Implements HeartRateDao on Room's connection API by running each query's SQL on a prepared
 * statement. One-shot calls go through performSuspending, read-only and outside a transaction for
 * selects, writable and inside a transaction for the insert and the delete. Observing calls go
 * through createFlow, which reruns the block whenever heart_rate is invalidated. Every block binds
 * arguments in placeholder order, decodes rows column by column into HeartRateEntity or
 * DailyHeartRateData, and closes its statement in finally; the database and the insert adapter are
 * set once in init and shared by all methods.
 */
package app.heartrate2

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import health.dao.UvHeartRateInsertAdapter
import kotlinx.coroutines.flow.Flow

/**
 * Takes the concrete Database_Impl but keeps it as RoomDatabase, the type the Room helpers used
 * below accept.
 */
public class HeartRateDaoImpl(
    __db: Database_Impl,
) : HeartRateDao {
  private val __db: RoomDatabase

  /**
   * Built once in init with the argument 1 and reused by every insertAll call.
   */
  private val __insertAdapterOfHeartRateEntity: UvHeartRateInsertAdapter

  init {
    // The constructor parameter has the same name as the field, so the explicit this. is what
    // assigns the field.
    this.__db = __db
    this.__insertAdapterOfHeartRateEntity = UvHeartRateInsertAdapter(1)
  }

  public override suspend fun insertAll(points: List<HeartRateEntity>) {
    // Writable and inside a transaction, so the whole list is written as one unit, which Room
    // rolls back if the adapter throws.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfHeartRateEntity.insert(_connection, points)
    }
  }

  public override suspend fun deleteByAssociatedId(associatedId: String) {
    // The delete is built as a lambda and handed to performSuspending with the same writable,
    // transactional flags as insertAll.
    val _stmtAndReturn: (SQLiteConnection) -> Unit = { _connection ->
      val _sql: String = "DELETE FROM heart_rate WHERE associated_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, associatedId)
        // One step executes the DELETE; it produces no rows, so its return value is not needed.
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws; every
        // method below follows the same pattern.
        _stmt.close()
      }
    }
    return performSuspending(__db, false, true, _stmtAndReturn)
  }

  public override suspend fun getByAssociatedIdOnce(associatedId: String): List<HeartRateEntity> {
    val _sql: String = "SELECT * FROM heart_rate WHERE associated_id = ? ORDER BY readAt DESC"
    // Read-only and without a transaction, as for every plain select here.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding before looking up columns is fine, because column indices depend on the prepared
        // statement's result columns, not on the bound values.
        _stmt.bindText(_argIndex, associatedId)
        // Columns are looked up by name once per run; a renamed or dropped column throws here
        // instead of decoding the wrong field.
        val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDataSource: Int = getColumnIndexOrThrow(_stmt, "dataSource")
        val _columnIndexOfAssociatedId: Int = getColumnIndexOrThrow(_stmt, "associated_id")
        val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
        val _result: MutableList<HeartRateEntity> = mutableListOf()
        // step returns false after the last row, so an id with no rows gives an empty list, never
        // null.
        while (_stmt.step()) {
          val _tmpReadAt: String
          // readAt, read and source are decoded as non-null values with no isNull check.
          _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
          val _tmpRead: Int
          // SQLite integers come back as Long and are narrowed with toInt to match the entity's
          // Int field.
          _tmpRead = _stmt.getLong(_columnIndexOfRead).toInt()
          val _tmpSource: Int
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          // The nullable columns go through isNull first so that a SQL NULL becomes a Kotlin null.
          val _tmpDataSource: String?
          if (_stmt.isNull(_columnIndexOfDataSource)) {
            _tmpDataSource = null
          } else {
            _tmpDataSource = _stmt.getText(_columnIndexOfDataSource)
          }
          val _tmpAssociatedId: String?
          if (_stmt.isNull(_columnIndexOfAssociatedId)) {
            _tmpAssociatedId = null
          } else {
            _tmpAssociatedId = _stmt.getText(_columnIndexOfAssociatedId)
          }
          val _tmpUtcOffset: String?
          if (_stmt.isNull(_columnIndexOfUtcOffset)) {
            _tmpUtcOffset = null
          } else {
            _tmpUtcOffset = _stmt.getText(_columnIndexOfUtcOffset)
          }
          // The constructor order is read, source, readAt, dataSource, associatedId, utcOffset,
          // which differs from the order the columns are fetched in; it must stay aligned with
          // HeartRateEntity's parameters.
          _result.add(HeartRateEntity(_tmpRead, _tmpSource, _tmpReadAt, _tmpDataSource,
              _tmpAssociatedId, _tmpUtcOffset))
        }
        // The list is the lambda's last expression and therefore the value returned by
        // performSuspending.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBetween(startTime: Long, endTime: Long):
      List<HeartRateEntity> {
    // The same SQL as the interface, newlines included; rows come back sorted by the readAt text,
    // not by the computed seconds.
    val _sql: String = "\n        SELECT * FROM heart_rate \n        WHERE CAST(strftime('%s', readAt) as INT) BETWEEN ? AND ?\n        ORDER BY readAt ASC \n    "
    val _stmtAndReturn: (SQLiteConnection) -> List<HeartRateEntity> = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // bindLong supplies epoch seconds to compare with CAST(strftime('%s', readAt)); for
        // example, readAt 1970-01-01 00:01:00 compares as 60.
        _stmt.bindLong(_argIndex, startTime)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endTime)
        val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDataSource: Int = getColumnIndexOrThrow(_stmt, "dataSource")
        val _columnIndexOfAssociatedId: Int = getColumnIndexOrThrow(_stmt, "associated_id")
        val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
        val _result: MutableList<HeartRateEntity> = mutableListOf()
        // The row decoding is the same as in getByAssociatedIdOnce; a change to HeartRateEntity
        // has to be made in each method that builds one.
        while (_stmt.step()) {
          val _tmpReadAt: String
          _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
          val _tmpRead: Int
          _tmpRead = _stmt.getLong(_columnIndexOfRead).toInt()
          val _tmpSource: Int
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          val _tmpDataSource: String?
          if (_stmt.isNull(_columnIndexOfDataSource)) {
            _tmpDataSource = null
          } else {
            _tmpDataSource = _stmt.getText(_columnIndexOfDataSource)
          }
          val _tmpAssociatedId: String?
          if (_stmt.isNull(_columnIndexOfAssociatedId)) {
            _tmpAssociatedId = null
          } else {
            _tmpAssociatedId = _stmt.getText(_columnIndexOfAssociatedId)
          }
          val _tmpUtcOffset: String?
          if (_stmt.isNull(_columnIndexOfUtcOffset)) {
            _tmpUtcOffset = null
          } else {
            _tmpUtcOffset = _stmt.getText(_columnIndexOfUtcOffset)
          }
          _result.add(HeartRateEntity(_tmpRead, _tmpSource, _tmpReadAt, _tmpDataSource,
              _tmpAssociatedId, _tmpUtcOffset))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // Runs the lambda read-only and outside a transaction.
    return performSuspending(__db, true, false, _stmtAndReturn)
  }

  public override fun observeByAssociatedId(associatedId: String):
      Flow<List<HeartRateEntity>> {
    val _sql: String = "SELECT * FROM heart_rate WHERE associated_id = ? ORDER BY readAt DESC"
    // createFlow runs the block at once and again each time heart_rate is invalidated, emitting a
    // new result each time; false means the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("heart_rate")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, associatedId)
        val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDataSource: Int = getColumnIndexOrThrow(_stmt, "dataSource")
        val _columnIndexOfAssociatedId: Int = getColumnIndexOrThrow(_stmt, "associated_id")
        val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
        val _result: MutableList<HeartRateEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpReadAt: String
          _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
          val _tmpRead: Int
          _tmpRead = _stmt.getLong(_columnIndexOfRead).toInt()
          val _tmpSource: Int
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          val _tmpDataSource: String?
          if (_stmt.isNull(_columnIndexOfDataSource)) {
            _tmpDataSource = null
          } else {
            _tmpDataSource = _stmt.getText(_columnIndexOfDataSource)
          }
          val _tmpAssociatedId: String?
          if (_stmt.isNull(_columnIndexOfAssociatedId)) {
            _tmpAssociatedId = null
          } else {
            _tmpAssociatedId = _stmt.getText(_columnIndexOfAssociatedId)
          }
          val _tmpUtcOffset: String?
          if (_stmt.isNull(_columnIndexOfUtcOffset)) {
            _tmpUtcOffset = null
          } else {
            _tmpUtcOffset = _stmt.getText(_columnIndexOfUtcOffset)
          }
          _result.add(HeartRateEntity(_tmpRead, _tmpSource, _tmpReadAt, _tmpDataSource,
              _tmpAssociatedId, _tmpUtcOffset))
        }
        // Each rerun builds a fresh list, so a list that has already been emitted is not changed
        // by later runs.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeFirstReadByAssociatedId(associatedId: String):
      Flow<HeartRateEntity?> {
    val _sql: String =
        "SELECT * FROM heart_rate WHERE associated_id = ? ORDER BY readAt ASC LIMIT 1"
    return createFlow(__db, false, arrayOf("heart_rate")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, associatedId)
        val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDataSource: Int = getColumnIndexOrThrow(_stmt, "dataSource")
        val _columnIndexOfAssociatedId: Int = getColumnIndexOrThrow(_stmt, "associated_id")
        val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
        // With LIMIT 1, a single step decides the result: a row gives an entity and no row gives
        // null.
        val _result: HeartRateEntity?
        if (_stmt.step()) {
          val _tmpReadAt: String
          _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
          val _tmpRead: Int
          _tmpRead = _stmt.getLong(_columnIndexOfRead).toInt()
          val _tmpSource: Int
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          val _tmpDataSource: String?
          if (_stmt.isNull(_columnIndexOfDataSource)) {
            _tmpDataSource = null
          } else {
            _tmpDataSource = _stmt.getText(_columnIndexOfDataSource)
          }
          val _tmpAssociatedId: String?
          if (_stmt.isNull(_columnIndexOfAssociatedId)) {
            _tmpAssociatedId = null
          } else {
            _tmpAssociatedId = _stmt.getText(_columnIndexOfAssociatedId)
          }
          val _tmpUtcOffset: String?
          if (_stmt.isNull(_columnIndexOfUtcOffset)) {
            _tmpUtcOffset = null
          } else {
            _tmpUtcOffset = _stmt.getText(_columnIndexOfUtcOffset)
          }
          _result = HeartRateEntity(_tmpRead, _tmpSource, _tmpReadAt, _tmpDataSource,
              _tmpAssociatedId, _tmpUtcOffset)
        } else {
          // An id with no readings emits null, so collectors must handle a null value.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeBySourceAndId(source: String, id: String):
      Flow<HeartRateEntity?> {
    val _sql: String =
        "SELECT * FROM heart_rate WHERE associated_id = ? AND source = ? ORDER BY readAt DESC LIMIT 1"
    return createFlow(__db, false, arrayOf("heart_rate")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1 takes id and index 2 takes source, following the placeholder order in the SQL
        // rather than the method's parameter order; swapping them would compare each value against
        // the wrong column.
        _stmt.bindText(_argIndex, id)
        _argIndex = 2
        _stmt.bindText(_argIndex, source)
        val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDataSource: Int = getColumnIndexOrThrow(_stmt, "dataSource")
        val _columnIndexOfAssociatedId: Int = getColumnIndexOrThrow(_stmt, "associated_id")
        val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
        val _result: HeartRateEntity?
        if (_stmt.step()) {
          val _tmpReadAt: String
          _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
          val _tmpRead: Int
          _tmpRead = _stmt.getLong(_columnIndexOfRead).toInt()
          val _tmpSource: Int
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          val _tmpDataSource: String?
          if (_stmt.isNull(_columnIndexOfDataSource)) {
            _tmpDataSource = null
          } else {
            _tmpDataSource = _stmt.getText(_columnIndexOfDataSource)
          }
          val _tmpAssociatedId: String?
          if (_stmt.isNull(_columnIndexOfAssociatedId)) {
            _tmpAssociatedId = null
          } else {
            _tmpAssociatedId = _stmt.getText(_columnIndexOfAssociatedId)
          }
          val _tmpUtcOffset: String?
          if (_stmt.isNull(_columnIndexOfUtcOffset)) {
            _tmpUtcOffset = null
          } else {
            _tmpUtcOffset = _stmt.getText(_columnIndexOfUtcOffset)
          }
          _result = HeartRateEntity(_tmpRead, _tmpSource, _tmpReadAt, _tmpDataSource,
              _tmpAssociatedId, _tmpUtcOffset)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeDailyAggregates(
    day: Int,
    month: Int,
    year: Int,
    bucketSize: Long,
  ): Flow<List<DailyHeartRateData>> {
    // Year, month and day are matched on readAt shifted to the local time zone, so a reading
    // stored near the end of a UTC day can belong to the next or the previous local date.
    val _sql: String = "\n            SELECT \n                 min(readAt) as readAt,\n                 GROUP_CONCAT(read) as reads\n            FROM heart_rate\n            WHERE \n                CAST(strftime('%Y', DATETIME(readAt, 'localtime')) AS INTEGER) = ?\n                AND CAST(strftime('%m', DATETIME(readAt, 'localtime')) AS INTEGER) = ?\n                AND CAST(strftime('%d', DATETIME(readAt, 'localtime')) AS INTEGER) = ?\n                AND read > 0\n            GROUP BY strftime('%s', DATETIME(readAt, 'localtime')) / ?\n            ORDER BY readAt ASC\n        "
    return createFlow(__db, false, arrayOf("heart_rate")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The placeholders take year, month, day in that order, the reverse of the parameter list.
        _stmt.bindLong(_argIndex, year.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, month.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, day.toLong())
        _argIndex = 4
        // bucketSize divides the local epoch seconds. With 300, local seconds 1000 and 1199 both
        // give key 3 and 1200 gives 4, so each group is one five-minute slot on the local clock. A
        // value of zero makes SQLite's division return NULL, which puts the whole day into one
        // group.
        _stmt.bindLong(_argIndex, bucketSize)
        val _result: MutableList<DailyHeartRateData> = mutableListOf()
        // Each step is one bucket holding at least one positive reading, because groups form only
        // from rows that passed the WHERE clause.
        while (_stmt.step()) {
          val _tmpReadAt: String
          // Columns are read by position, 0 for min(readAt) and 1 for the GROUP_CONCAT text,
          // matching the SELECT order rather than a lookup by name.
          _tmpReadAt = _stmt.getText(0)
          val _tmpReads: String
          // The bucket's values joined with commas, such as "72,75,71"; the query does not fix
          // their order within the bucket.
          _tmpReads = _stmt.getText(1)
          // readAt is the stored text of the bucket's earliest row, not the local-time value used
          // for matching.
          _result.add(DailyHeartRateData(_tmpReadAt, _tmpReads))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getReadingsAfterForDataSources(readAt: String,
      dataSources: ArrayList<String>): List<HeartRateEntity> {
    // The IN list needs one placeholder per data source, so the SQL is built on each call rather
    // than kept as a constant.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM heart_rate WHERE readAt > ? AND dataSource IN (")
    val _inputSize: Int = dataSources.size
    // For three sources this adds ?,?,? to give IN (?,?,?); an empty list gives IN (), which
    // SQLite accepts and which matches no row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The LIMIT caps a single call at 10000 rows; later rows need another call with a later
    // readAt.
    _stringBuilder.append(" ORDER BY readAt ASC LIMIT 10000")
    val _sql: String = _stringBuilder.toString()
    val _stmtAndReturn: (SQLiteConnection) -> List<HeartRateEntity> = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // readAt takes index 1 and the data sources follow from 2, so three sources occupy indices
        // 2 to 4.
        _stmt.bindText(_argIndex, readAt)
        _argIndex = 2
        // Items are bound in list order; a duplicate source only repeats a value in the IN list
        // and adds no rows.
        for (_item: String in dataSources) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfReadAt: Int = getColumnIndexOrThrow(_stmt, "readAt")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _columnIndexOfDataSource: Int = getColumnIndexOrThrow(_stmt, "dataSource")
        val _columnIndexOfAssociatedId: Int = getColumnIndexOrThrow(_stmt, "associated_id")
        val _columnIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
        val _result: MutableList<HeartRateEntity> = mutableListOf()
        // The row decoding is the same as in getByAssociatedIdOnce.
        while (_stmt.step()) {
          val _tmpReadAt: String
          _tmpReadAt = _stmt.getText(_columnIndexOfReadAt)
          val _tmpRead: Int
          _tmpRead = _stmt.getLong(_columnIndexOfRead).toInt()
          val _tmpSource: Int
          _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
          val _tmpDataSource: String?
          if (_stmt.isNull(_columnIndexOfDataSource)) {
            _tmpDataSource = null
          } else {
            _tmpDataSource = _stmt.getText(_columnIndexOfDataSource)
          }
          val _tmpAssociatedId: String?
          if (_stmt.isNull(_columnIndexOfAssociatedId)) {
            _tmpAssociatedId = null
          } else {
            _tmpAssociatedId = _stmt.getText(_columnIndexOfAssociatedId)
          }
          val _tmpUtcOffset: String?
          if (_stmt.isNull(_columnIndexOfUtcOffset)) {
            _tmpUtcOffset = null
          } else {
            _tmpUtcOffset = _stmt.getText(_columnIndexOfUtcOffset)
          }
          _result.add(HeartRateEntity(_tmpRead, _tmpSource, _tmpReadAt, _tmpDataSource,
              _tmpAssociatedId, _tmpUtcOffset))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return performSuspending(__db, true, false, _stmtAndReturn)
  }
}
