/*
 * Implements SessionWithExercisesDao by running SQL directly on connections from Room's
 * performSuspending, whose two flags mark each call as read-only or writing and as inside a
 * transaction or not. Session rows are mapped to SessionConfigsEntity by column name in
 * readSessionConfigs. Exercise rows are mapped to ExerciseConfigsEntity by column position in two
 * places that must stay in step. Inserts go through the two insert adapters.
 * getSessionsWithExercises builds the one-to-many relation in memory: a first pass over
 * session_configs collects sessionIds as LongSparseArray keys, fetchExerciseConfigs fills each
 * key's list from exercise_configs, and a second pass over the same statement pairs each session
 * row with its list.
 */
package app.sessions

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.exerciseconfigs.ExerciseConfigsEntity
import com.talratix.guarda.storage.database.tables.sessionconfigs.SessionConfigsEntity

internal class SessionWithExercisesDaoImpl(
  __db: Database_Impl
) : SessionWithExercisesDao {
  /**
   * Kept as the RoomDatabase supertype because that is the type performSuspending and
   * performInTransactionSuspending take.
   */
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfSessionConfigsEntity: EntityInsertAdapter<SessionConfigsEntity> =
      SessionConfigsInsertAdapter()

  private val __insertAdapterOfExerciseConfigsEntity:
      EntityInsertAdapter<ExerciseConfigsEntity> = ExerciseConfigsInsertAdapter()

  /**
   * The whole list is written in one write transaction rather than one transaction per row.
   */
  public override suspend fun insertExerciseConfigs(configs: List<ExerciseConfigsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExerciseConfigsEntity.insert(_connection, configs)
  }

  public override suspend fun getSessionConfigs(): List<SessionConfigsEntity> {
    val _sql = "SELECT * FROM `session_configs`"
    // Read-only and not in a transaction. An empty table yields an empty list, and the statement
    // is closed even if a column lookup in readSessionConfigs throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<SessionConfigsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item = readSessionConfigs(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getExerciseConfigs(): List<ExerciseConfigsEntity> {
    // The positional reads below, indexes 0 through 25, follow this column order exactly. Adding
    // or reordering a column means updating these indexes and the identical SELECT in
    // fetchExerciseConfigs.
    val _sql = "SELECT `code`,`type`,`outcome`,`exerciseOrder`,`nameRes`,`descriptionRes`,`goalRes`,`headerMessageRes`,`imageRes`,`demoVideoRes`,`animationRes`,`level`,`levelCode`,`totalTargets`,`reps`,`holdSeconds`,`restSeconds`,`duration`,`targets`,`firstTime`,`exerciseUiType`,`tunnelHeight`,`bestResult`,`totalStars`,`exerciseId`,`parentSessionId` FROM `exercise_configs`"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ExerciseConfigsEntity> = mutableListOf()
        while (_stmt.step()) {
          // Targets are parsed by splitting on commas and dropping pieces that are not numbers.
          // For example, "1.5,,2,x" gives [1.5, 2.0], and an empty string gives an empty list
          // because its single empty piece does not parse.
          val _tmpTargets: String = _stmt.getText(18)
          // Columns 0 to 23 map to the 24 constructor parameters in order. Nullable columns are
          // guarded with isNull, column 19 is an integer where any non-zero value means true, and
          // column 17 is read as a double and narrowed to Float.
          val _item = ExerciseConfigsEntity(
            _stmt.getText(0),
            _stmt.getText(1),
            _stmt.getText(2),
            _stmt.getLong(3).toInt(),
            _stmt.getText(4),
            _stmt.getText(5),
            _stmt.getText(6),
            _stmt.getText(7),
            _stmt.getText(8),
            if (_stmt.isNull(9)) null else _stmt.getText(9),
            if (_stmt.isNull(10)) null else _stmt.getText(10),
            _stmt.getLong(11).toInt(),
            _stmt.getText(12),
            _stmt.getLong(13).toInt(),
            _stmt.getLong(14).toInt(),
            _stmt.getLong(15).toInt(),
            _stmt.getLong(16).toInt(),
            _stmt.getDouble(17).toFloat(),
            _tmpTargets.split(",").mapNotNull { it.toDoubleOrNull() },
            _stmt.getLong(19).toInt() != 0,
            if (_stmt.isNull(20)) null else _stmt.getText(20),
            if (_stmt.isNull(21)) null else _stmt.getDouble(21),
            if (_stmt.isNull(22)) null else _stmt.getLong(22).toInt(),
            if (_stmt.isNull(23)) null else _stmt.getLong(23).toInt()
          )
          // The last two columns are not constructor arguments. exerciseId is stored in rowId and
          // parentSessionId in version, both set after construction.
          _item.rowId = _stmt.getLong(24)
          _item.version = _stmt.getLong(25)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getSessionsWithExercises(): List<SessionWithExercisesConfigs> {
    val _sql = "SELECT * FROM `session_configs`"
    // Read-only but inside a transaction, so both passes over session_configs and the exercise
    // query run on the same connection within one transaction.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the result has no sessionId column. The index is reused by both passes.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        // Each key starts with an empty list that fetchExerciseConfigs fills in place, so a
        // session with no exercises still gets an empty list rather than null.
        val _collectionExercisesConfigs: LongSparseArray<MutableList<ExerciseConfigsEntity>> = LongSparseArray()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          // A repeated sessionId keeps the list created the first time it was seen.
          if (!_collectionExercisesConfigs.containsKey(_tmpKey)) {
            _collectionExercisesConfigs.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement so the second loop reads the same rows from the start. Without it,
        // step() would return false at once and the result would be empty.
        _stmt.reset()
        // Must run between the passes, because the second pass only reads lists that this call has
        // filled.
        fetchExerciseConfigs(_connection, _collectionExercisesConfigs)
        val _result: MutableList<SessionWithExercisesConfigs> = mutableListOf()
        while (_stmt.step()) {
          val _tmpSessionConfigs = readSessionConfigs(_stmt)
          // Every key looked up here was put in the map by the first pass over the same rows, so
          // checkNotNull expects to find a list for each one.
          val _tmpExercisesConfigs: MutableList<ExerciseConfigsEntity> =
              checkNotNull(_collectionExercisesConfigs.get(_stmt.getLong(_columnIndexOfId)))
          _result.add(SessionWithExercisesConfigs(_tmpSessionConfigs, _tmpExercisesConfigs))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteSessionConfigs(): Unit {
    val _sql = "DELETE FROM `session_configs`"
    // A single step() executes the DELETE. The statement yields no rows, and nothing about the
    // deleted count is returned.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteExerciseConfigs(): Unit {
    val _sql = "DELETE FROM `exercise_configs`"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getSessionConfigsCount(): Int {
    val _sql = "SELECT COUNT(*) FROM `session_configs`"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) yields exactly one row, so the 0 branch only covers a statement that yields
        // none. The Long count is narrowed to Int.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getExerciseConfigsCount(): Int {
    val _sql = "SELECT COUNT(*) FROM `exercise_configs`"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the id that insertAndReturnId reports for the inserted row, which is SQLite's rowid
   * for it.
   */
  public override suspend fun insertSessionConfig(config: SessionConfigsEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSessionConfigsEntity.insertAndReturnId(_connection, config)
  }

  /**
   * Runs the interface's default insertSessionWithExercises inside performInTransactionSuspending,
   * so the inserts it makes commit together, or roll back if it throws.
   */
  public override suspend fun insertSessionWithExercises(sessionWithExercises: SessionWithExercisesConfigs): Unit = performInTransactionSuspending(__db) {
    super@SessionWithExercisesDaoImpl.insertSessionWithExercises(sessionWithExercises)
  }

  /**
   * The session row at [_stmt]'s current step, read by column name (DaoQueryFunction's case 0); its sessionId goes
   * into revision, which the insert adapter binds back to the sessionId column.
   */
  private fun readSessionConfigs(_stmt: SQLiteStatement): SessionConfigsEntity {
    // Each helper looks up its column by name on every call, so the column order of SELECT * does
    // not matter. getColumnIndexOrThrow throws if a name is missing, and integer reads are
    // narrowed from Long to Int.
    fun int(column: String): Int = _stmt.getLong(getColumnIndexOrThrow(_stmt, column)).toInt()
    fun intOrNull(column: String): Int? = getColumnIndexOrThrow(_stmt, column).let { if (_stmt.isNull(it)) null else _stmt.getLong(it).toInt() }
    fun text(column: String): String = _stmt.getText(getColumnIndexOrThrow(_stmt, column))
    fun textOrNull(column: String): String? = getColumnIndexOrThrow(_stmt, column).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
    // The 23 arguments follow the constructor's parameter order. isFirstTime, isTrial and
    // isMultiSessionProgram are stored as integers where any non-zero value means true.
    val entity = SessionConfigsEntity(
      int("programCode"), text("prescriptionId"), int("sessionCode"), int("sessionOrder"),
      intOrNull("calibrationMinContraction"), intOrNull("strengthMaxLevel"), intOrNull("strengthIntervalGrams"),
      text("goal"), int("level"), int("sessionDurationInSeconds"), int("isFirstTime") != 0,
      textOrNull("newLevelMessageTitle"), textOrNull("newLevelMessageBody"), int("totalStars"), text("sessionType"),
      textOrNull("name"), textOrNull("description"), textOrNull("assetUrl"), textOrNull("sessionKey"),
      textOrNull("orientation"), int("isTrial") != 0, textOrNull("imageUrl"), int("isMultiSessionProgram") != 0
    )
    entity.revision = _stmt.getLong(getColumnIndexOrThrow(_stmt, "sessionId"))
    return entity
  }

  /**
   * Appends the exercise rows to the lists already in the map, keyed by parentSessionId, and
   * returns nothing. An empty map runs no query.
   */
  fun fetchExerciseConfigs(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ExerciseConfigsEntity>>) {
    if (!_map.isEmpty()) {
      // Up to 999 keys fit in one IN list with one bound parameter per key, which stays within
      // SQLite's usual limit of 999 host parameters.
      if (_map.size() <= 999) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `code`,`type`,`outcome`,`exerciseOrder`,`nameRes`,`descriptionRes`,`goalRes`,`headerMessageRes`,`imageRes`,`demoVideoRes`,`animationRes`,`level`,`levelCode`,`totalTargets`,`reps`,`holdSeconds`,`restSeconds`,`duration`,`targets`,`firstTime`,`exerciseUiType`,`tunnelHeight`,`bestResult`,`totalStars`,`exerciseId`,`parentSessionId` FROM `exercise_configs` WHERE `parentSessionId` IN (")
        // Appends one comma-separated "?" per key; for example, 3 keys give "?,?,?".
        appendPlaceholders(_stringBuilder, _map.size())
        val _sql: String = _stringBuilder.append(")").toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        val _inputSize: Int = _map.size()
        // SQLite bind indexes start at 1, so the key at map position i binds to parameter i + 1.
        var _argIndex = 1
        for (i in 0 until _inputSize) {
          _stmt.bindLong(_argIndex, _map.keyAt(i))
          _argIndex++
        }
        try {
          val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentSessionId")
          // With no parentSessionId column nothing can be matched. The early return still closes
          // the statement through the finally block, and the lists stay as they were.
          if (_itemKeyIndex == -1) {
            return
          }
          while (_stmt.step()) {
            // A row whose parentSessionId is not a key is skipped. Rows are appended in the order
            // the query returns them, and with no ORDER BY that order is not fixed by SQL.
            val _tmpRelation: MutableList<ExerciseConfigsEntity>? = _map.get(_stmt.getLong(_itemKeyIndex))
            if (_tmpRelation != null) {
              val _tmpCode: String = _stmt.getText(0)
              val _tmpType: String = _stmt.getText(1)
              val _tmpOutcome: String = _stmt.getText(2)
              val _tmpOrder: Int = _stmt.getLong(3).toInt()
              val _tmpNameRes: String = _stmt.getText(4)
              val _tmpDescriptionRes: String = _stmt.getText(5)
              val _tmpGoalRes: String = _stmt.getText(6)
              val _tmpHeaderMessageRes: String = _stmt.getText(7)
              val _tmpImageRes: String = _stmt.getText(8)
              val _tmpDemoVideoRes: String? = if (_stmt.isNull(9)) null else _stmt.getText(9)
              val _tmpAnimationRes: String? = if (_stmt.isNull(10)) null else _stmt.getText(10)
              val _tmpLevel: Int = _stmt.getLong(11).toInt()
              val _tmpLevelCode: String = _stmt.getText(12)
              val _tmpTotalTargets: Int = _stmt.getLong(13).toInt()
              val _tmpReps: Int = _stmt.getLong(14).toInt()
              val _tmpHoldSeconds: Int = _stmt.getLong(15).toInt()
              val _tmpRestSeconds: Int = _stmt.getLong(16).toInt()
              val _tmpDuration: Float = _stmt.getDouble(17).toFloat()
              // Targets are stored as comma separated numbers
              val _tmpTargets: List<Double> = _stmt.getText(18).split(",").mapNotNull { it.toDoubleOrNull() }
              val _tmpIsFirstTime: Boolean = _stmt.getLong(19).toInt() != 0
              val _tmpExerciseUiType: String? = if (_stmt.isNull(20)) null else _stmt.getText(20)
              val _tmpTunnelHeight: Double? = if (_stmt.isNull(21)) null else _stmt.getDouble(21)
              val _tmpBestResult: Int? = if (_stmt.isNull(22)) null else _stmt.getLong(22).toInt()
              val _tmpTotalStars: Int?
              if (_stmt.isNull(23)) {
                _tmpTotalStars = null
              } else {
                _tmpTotalStars = _stmt.getLong(23).toInt()
              }
              // Same positional mapping as getExerciseConfigs, including the rowId and version
              // assignments below.
              val _item = ExerciseConfigsEntity(_tmpCode, _tmpType, _tmpOutcome, _tmpOrder, _tmpNameRes,
                  _tmpDescriptionRes, _tmpGoalRes, _tmpHeaderMessageRes, _tmpImageRes, _tmpDemoVideoRes,
                  _tmpAnimationRes, _tmpLevel, _tmpLevelCode, _tmpTotalTargets, _tmpReps, _tmpHoldSeconds,
                  _tmpRestSeconds, _tmpDuration, _tmpTargets, _tmpIsFirstTime, _tmpExerciseUiType,
                  _tmpTunnelHeight, _tmpBestResult, _tmpTotalStars)
              _item.rowId = _stmt.getLong(24)
              _item.version = _stmt.getLong(25)
              _tmpRelation.add(_item)
            }
          }
        } finally {
          _stmt.close()
        }
        // Ends here so the batching path below runs only for maps with more than 999 keys.
        return
      }
      // Too many keys for one query: fetch in batches of at most 999 bound parameters
      val _tmpMap: LongSparseArray<MutableList<ExerciseConfigsEntity>> = LongSparseArray(999)
      val _limit: Int = _map.size()
      var _mapIndex = 0
      var _count = 0
      // For example, 2500 keys give batches of 999 and 999 inside the loop, and then 502 after it.
      // Each batch has at most 999 keys, so each recursive call takes the single-query path.
      while (_mapIndex < _limit) {
        _tmpMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _count++
        if (_count == 999) {
          fetchExerciseConfigs(_connection, _tmpMap)
          // Only the batch map is cleared. The lists it referred to keep the rows just added.
          _tmpMap.clear()
          _count = 0
        }
      }
      // Sends the last, partial batch, if there is one.
      if (_count > 0) {
        fetchExerciseConfigs(_connection, _tmpMap)
      }
    }
  }
}
