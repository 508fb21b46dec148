/*
 * Implements ActivityDao by running its SQL directly on Room connections. Writes go through
 * performSuspending inside a transaction: the insert methods hand entities to one shared
 * ActivityInsertAdapter, and updateActivityName wraps the inherited per-row loop in a single outer
 * transaction. Each read prepares its statement, binds its parameters by 1-based position, looks
 * up the seventeen columns by name, steps through the rows building ActivityEntity objects, and
 * closes the statement in a finally block. observeActivities returns a Flow that createFlow runs
 * again whenever the activity table is invalidated, such as after the writes here. The other reads
 * each return a single snapshot list.
 */
package activity.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity
import kotlinx.coroutines.flow.Flow

/**
 * The database passed in is kept only as a RoomDatabase, which is the type that every perform
 * helper and createFlow call in this class takes.
 */
class ActivityDaoImpl(
    __db: Database_Impl,
) : ActivityDao() {
  /**
   * Assigned once in init and passed to every helper call below, which supplies the connection
   * that each block runs on.
   */
  private val __db: RoomDatabase

  /**
   * A single adapter serves both insert methods. It owns the INSERT OR REPLACE text and the order
   * in which columns are bound.
   */
  private val __insertAdapterOfActivityEntity: EntityInsertAdapter<ActivityEntity>

  /**
   * The constructor parameter and this field share the name __db, so this.__db is needed to reach
   * the field rather than the parameter.
   */
  init {
    this.__db = __db
    // The adapter class has no fields, so this one instance can be reused for every insert call on
    // this DAO.
    this.__insertAdapterOfActivityEntity = ActivityInsertAdapter()
  }

  /**
   * isReadOnly is false and inTransaction is true, so the single insert runs as a write in its own
   * transaction, and a failure leaves the table unchanged.
   */
  override suspend fun insertActivity(activity: ActivityEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfActivityEntity.insert(_connection, activity)
    }
  }

  /**
   * The whole list goes to the adapter inside one transaction, so if any row throws, the rows
   * already written in this call are rolled back too. An empty list writes nothing.
   */
  override suspend fun insertActivities(activities: ArrayList<ActivityEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfActivityEntity.insert(_connection, activities)
    }
  }

  /**
   * This is not a suspend function because it only builds the Flow. The query runs when the Flow
   * is collected and again after each change to the activity table.
   */
  override fun observeActivities(
    startDate: String,
    endDate: String,
    accountId: String,
  ): Flow<List<ActivityEntity>> {
    // The three ? placeholders take startDate, endDate and accountId in that order, matching the
    // named parameters of the @Query text.
    val _sql: String =
        "\n" +
            "            select * from activity \n" +
            "            where endAt between ? and ? and accountId = ?\n" +
            "            order by endAt asc\n" +
            "            "
    // inTransaction is false and the watched tables are just activity, so each emission comes from
    // a fresh run of the block below, triggered only by changes to that table.
    return createFlow(__db, false, arrayOf("activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // try/finally closes the prepared statement even when a column lookup or a row read throws,
      // so the connection is not left holding it.
      try {
        // Placeholders are numbered from 1: position 1 gets startDate, 2 gets endDate and 3 gets
        // accountId, following their order in the SQL.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, startDate)
        _argIndex = 2
        _stmt.bindText(_argIndex, endDate)
        _argIndex = 3
        _stmt.bindText(_argIndex, accountId)
        // Each index is found by column name once, before stepping, and reused for every row, so
        // the reads do not depend on the column order of select *. A missing column makes the
        // lookup throw before any row is read.
        val _cursorIndexOfStartAt: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "startAt")
        val _cursorIndexOfEndAt: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "endAt")
        val _cursorIndexOfType: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "type")
        val _cursorIndexOfActivityName: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "name")
        val _cursorIndexOfActivityId: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "activityId")
        val _cursorIndexOfSessionKey: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "sessionKey")
        val _cursorIndexOfFocus: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "focus")
        val _cursorIndexOfDuration: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "duration")
        val _cursorIndexOfCalories: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "calories")
        val _cursorIndexOfStartedBy: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "startedBy")
        val _cursorIndexOfMaxStars: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "maxStars")
        val _cursorIndexOfAchievedStars: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "achievedStars")
        val _cursorIndexOfExerciseCount: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "exerciseCount")
        val _cursorIndexOfSource: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "source")
        val _cursorIndexOfActivityOrigin: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "activityOrigin")
        val _cursorIndexOfAccountId: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "accountId")
        val _cursorIndexOfUtcOffset: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "utcOffset")
        // The list stays empty when no row matches, so collectors receive an empty list rather
        // than no emission for that run.
        val _result: MutableList<ActivityEntity> = mutableListOf<ActivityEntity>()
        // step() returns true while a row is available and false after the last one, so the loop
        // reads each matching row once, in ascending endAt order.
        while (_stmt.step()) {
          // _item is declared without a value and assigned once after all seventeen fields are
          // read, which Kotlin allows for a val.
          val _item: ActivityEntity
          // startAt, endAt, type and name are read with no isNull check, unlike the columns below,
          // so these four are treated as always holding text.
          val _tmpStartAt: String
          _tmpStartAt = _stmt.getText(_cursorIndexOfStartAt)
          val _tmpEndAt: String
          _tmpEndAt = _stmt.getText(_cursorIndexOfEndAt)
          val _tmpType: String
          _tmpType = _stmt.getText(_cursorIndexOfType)
          val _tmpActivityName: String
          _tmpActivityName = _stmt.getText(_cursorIndexOfActivityName)
          // Each nullable column follows the same pattern: check isNull first, then call getText
          // or getLong, so SQL NULL becomes Kotlin null rather than an empty string or zero.
          val _tmpActivityId: String?
          if (_stmt.isNull(_cursorIndexOfActivityId)) {
            _tmpActivityId = null
          } else {
            _tmpActivityId = _stmt.getText(_cursorIndexOfActivityId)
          }
          val _tmpSessionKey: String?
          if (_stmt.isNull(_cursorIndexOfSessionKey)) {
            _tmpSessionKey = null
          } else {
            _tmpSessionKey = _stmt.getText(_cursorIndexOfSessionKey)
          }
          val _tmpFocus: String?
          if (_stmt.isNull(_cursorIndexOfFocus)) {
            _tmpFocus = null
          } else {
            _tmpFocus = _stmt.getText(_cursorIndexOfFocus)
          }
          // Integer columns come back as Long and are narrowed with toInt, which keeps the low 32
          // bits: 120 stays 120, but 4294967297 would become 1.
          val _tmpDuration: Int?
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
          }
          val _tmpCalories: Int?
          if (_stmt.isNull(_cursorIndexOfCalories)) {
            _tmpCalories = null
          } else {
            _tmpCalories = _stmt.getLong(_cursorIndexOfCalories).toInt()
          }
          val _tmpStartedBy: String?
          if (_stmt.isNull(_cursorIndexOfStartedBy)) {
            _tmpStartedBy = null
          } else {
            _tmpStartedBy = _stmt.getText(_cursorIndexOfStartedBy)
          }
          val _tmpMaxStars: Int?
          if (_stmt.isNull(_cursorIndexOfMaxStars)) {
            _tmpMaxStars = null
          } else {
            _tmpMaxStars = _stmt.getLong(_cursorIndexOfMaxStars).toInt()
          }
          val _tmpAchievedStars: Int?
          if (_stmt.isNull(_cursorIndexOfAchievedStars)) {
            _tmpAchievedStars = null
          } else {
            _tmpAchievedStars = _stmt.getLong(_cursorIndexOfAchievedStars).toInt()
          }
          val _tmpExerciseCount: Int?
          if (_stmt.isNull(_cursorIndexOfExerciseCount)) {
            _tmpExerciseCount = null
          } else {
            _tmpExerciseCount = _stmt.getLong(_cursorIndexOfExerciseCount).toInt()
          }
          val _tmpSource: String?
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_cursorIndexOfSource)
          }
          val _tmpActivityOrigin: String?
          if (_stmt.isNull(_cursorIndexOfActivityOrigin)) {
            _tmpActivityOrigin = null
          } else {
            _tmpActivityOrigin = _stmt.getText(_cursorIndexOfActivityOrigin)
          }
          val _tmpAccountId: String?
          if (_stmt.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null
          } else {
            _tmpAccountId = _stmt.getText(_cursorIndexOfAccountId)
          }
          val _tmpUtcOffset: String?
          if (_stmt.isNull(_cursorIndexOfUtcOffset)) {
            _tmpUtcOffset = null
          } else {
            _tmpUtcOffset = _stmt.getText(_cursorIndexOfUtcOffset)
          }
          // Arguments are positional, so their order must match ActivityEntity's constructor
          // parameters. Column name feeds the fourth argument and activityId the fifth.
          _item =
              ActivityEntity(_tmpStartAt,_tmpEndAt,_tmpType,_tmpActivityName,_tmpActivityId,_tmpSessionKey,_tmpFocus,_tmpDuration,_tmpCalories,_tmpStartedBy,_tmpMaxStars,_tmpAchievedStars,_tmpExerciseCount,_tmpSource,_tmpActivityOrigin,_tmpAccountId,_tmpUtcOffset,)
          // Rows are appended in step order, so the list keeps the ORDER BY of the SQL.
          _result.add(_item)
        }
        // The list is the value of the block, and createFlow emits it to collectors.
        _result
      } finally {
        // Closing here releases the statement at the end of each Flow run. The next run, after an
        // invalidation, prepares a new statement.
        _stmt.close()
      }
    }
  }

  /**
   * This is the blocking variant: performBlocking holds the calling thread until every row has
   * been read, so a caller on a UI thread waits for the query.
   */
  override fun getActivitiesForDate(
    date: String,
    accountId: String,
  ): List<ActivityEntity> {
    // date() turns endAt into a YYYY-MM-DD string before the comparison, so the time of day is
    // ignored and the date argument must be in that exact form.
    val _sql: String =
        "\n" +
            "            SELECT * FROM activity \n" +
            "            WHERE date(endAt) = ? and accountId = ?\n" +
            "            ORDER BY endAt ASC\n" +
            "        "
    // isReadOnly is true and inTransaction is false, so this is a plain read with no transaction
    // around it.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // date binds to the first ? and accountId to the second, following their order in the SQL.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, date)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountId)
        // This is the same name-based lookup as in observeActivities, so a column rename in the
        // table has to be reflected in every reader here.
        val _cursorIndexOfStartAt: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "startAt")
        val _cursorIndexOfEndAt: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "endAt")
        val _cursorIndexOfType: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "type")
        val _cursorIndexOfActivityName: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "name")
        val _cursorIndexOfActivityId: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "activityId")
        val _cursorIndexOfSessionKey: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "sessionKey")
        val _cursorIndexOfFocus: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "focus")
        val _cursorIndexOfDuration: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "duration")
        val _cursorIndexOfCalories: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "calories")
        val _cursorIndexOfStartedBy: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "startedBy")
        val _cursorIndexOfMaxStars: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "maxStars")
        val _cursorIndexOfAchievedStars: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "achievedStars")
        val _cursorIndexOfExerciseCount: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "exerciseCount")
        val _cursorIndexOfSource: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "source")
        val _cursorIndexOfActivityOrigin: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "activityOrigin")
        val _cursorIndexOfAccountId: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "accountId")
        val _cursorIndexOfUtcOffset: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "utcOffset")
        val _result: MutableList<ActivityEntity> = mutableListOf<ActivityEntity>()
        // Rows arrive sorted by the full endAt value, so activities within the day keep their time
        // order. With no match, the loop body never runs.
        while (_stmt.step()) {
          val _item: ActivityEntity
          val _tmpStartAt: String
          _tmpStartAt = _stmt.getText(_cursorIndexOfStartAt)
          val _tmpEndAt: String
          _tmpEndAt = _stmt.getText(_cursorIndexOfEndAt)
          val _tmpType: String
          _tmpType = _stmt.getText(_cursorIndexOfType)
          val _tmpActivityName: String
          _tmpActivityName = _stmt.getText(_cursorIndexOfActivityName)
          val _tmpActivityId: String?
          if (_stmt.isNull(_cursorIndexOfActivityId)) {
            _tmpActivityId = null
          } else {
            _tmpActivityId = _stmt.getText(_cursorIndexOfActivityId)
          }
          val _tmpSessionKey: String?
          if (_stmt.isNull(_cursorIndexOfSessionKey)) {
            _tmpSessionKey = null
          } else {
            _tmpSessionKey = _stmt.getText(_cursorIndexOfSessionKey)
          }
          val _tmpFocus: String?
          if (_stmt.isNull(_cursorIndexOfFocus)) {
            _tmpFocus = null
          } else {
            _tmpFocus = _stmt.getText(_cursorIndexOfFocus)
          }
          val _tmpDuration: Int?
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
          }
          val _tmpCalories: Int?
          if (_stmt.isNull(_cursorIndexOfCalories)) {
            _tmpCalories = null
          } else {
            _tmpCalories = _stmt.getLong(_cursorIndexOfCalories).toInt()
          }
          val _tmpStartedBy: String?
          if (_stmt.isNull(_cursorIndexOfStartedBy)) {
            _tmpStartedBy = null
          } else {
            _tmpStartedBy = _stmt.getText(_cursorIndexOfStartedBy)
          }
          val _tmpMaxStars: Int?
          if (_stmt.isNull(_cursorIndexOfMaxStars)) {
            _tmpMaxStars = null
          } else {
            _tmpMaxStars = _stmt.getLong(_cursorIndexOfMaxStars).toInt()
          }
          val _tmpAchievedStars: Int?
          if (_stmt.isNull(_cursorIndexOfAchievedStars)) {
            _tmpAchievedStars = null
          } else {
            _tmpAchievedStars = _stmt.getLong(_cursorIndexOfAchievedStars).toInt()
          }
          val _tmpExerciseCount: Int?
          if (_stmt.isNull(_cursorIndexOfExerciseCount)) {
            _tmpExerciseCount = null
          } else {
            _tmpExerciseCount = _stmt.getLong(_cursorIndexOfExerciseCount).toInt()
          }
          val _tmpSource: String?
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_cursorIndexOfSource)
          }
          val _tmpActivityOrigin: String?
          if (_stmt.isNull(_cursorIndexOfActivityOrigin)) {
            _tmpActivityOrigin = null
          } else {
            _tmpActivityOrigin = _stmt.getText(_cursorIndexOfActivityOrigin)
          }
          val _tmpAccountId: String?
          if (_stmt.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null
          } else {
            _tmpAccountId = _stmt.getText(_cursorIndexOfAccountId)
          }
          val _tmpUtcOffset: String?
          if (_stmt.isNull(_cursorIndexOfUtcOffset)) {
            _tmpUtcOffset = null
          } else {
            _tmpUtcOffset = _stmt.getText(_cursorIndexOfUtcOffset)
          }
          // The fields are built in the same order as in the other readers, so a change to
          // ActivityEntity's constructor must be applied in all of them.
          _item =
              ActivityEntity(_tmpStartAt,_tmpEndAt,_tmpType,_tmpActivityName,_tmpActivityId,_tmpSessionKey,_tmpFocus,_tmpDuration,_tmpCalories,_tmpStartedBy,_tmpMaxStars,_tmpAchievedStars,_tmpExerciseCount,_tmpSource,_tmpActivityOrigin,_tmpAccountId,_tmpUtcOffset,)
          _result.add(_item)
        }
        // An empty list is returned when the account has no activity that ended on that date.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Binding follows the order of the SQL, not the order of the parameter list: the name fills the
   * first ? and the id fills the second.
   */
  override suspend fun updateActivityById(activityId: String, activityName: String) {
    val _sql: String = "UPDATE activity SET name = ? WHERE activityId = ?"
    // This runs as a write in a transaction. When called from updateActivityName, it runs inside
    // the outer transaction opened there.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // activityName goes to position 1 because SET name = ? comes before WHERE activityId = ?
        // in the SQL.
        _stmt.bindText(_argIndex, activityName)
        _argIndex = 2
        _stmt.bindText(_argIndex, activityId)
        // step() executes the UPDATE once. An activityId that matches no row changes nothing and
        // raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Wraps the inherited loop so that every rename runs in one transaction: if one update throws,
   * none of the renames in this call are kept. An empty list commits a transaction that changes
   * nothing.
   */
  override suspend fun updateActivityName(activities: List<ActivityEntity>) {
    performInTransactionSuspending(__db) {
      // super@ActivityDaoImpl reaches ActivityDao's body. Calling updateActivityName on this
      // instead would re-enter this override and recurse without end.
      super@ActivityDaoImpl.updateActivityName(activities)
    }
  }

  /**
   * Blocking read over a time window in Unix seconds. Both bounds are inclusive because the SQL
   * uses BETWEEN.
   */
  override fun getActivitiesBetween(startDate: Long, endDate: Long): List<ActivityEntity> {
    // strftime('%s', ...) brings endAt and both bounds into epoch-second form before BETWEEN
    // compares them. An endAt that strftime cannot parse gives NULL, so that row is dropped.
    val _sql: String =
        "\n" +
            "        SELECT * FROM activity\n" +
            "        WHERE strftime('%s', endAt) BETWEEN \n" +
            "                  strftime('%s', ?, 'unixepoch') \n" +
            "                  AND strftime('%s', ?, 'unixepoch')\n" +
            "        AND type != ''\n" +
            "        ORDER BY endAt ASC\n" +
            "    "
    // Read-only and outside a transaction, and it blocks the caller in the same way as
    // getActivitiesForDate.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The bounds are bound as numbers because the 'unixepoch' modifier reads them as seconds,
        // so 86400 is read as one day after the epoch start.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startDate)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endDate)
        val _cursorIndexOfStartAt: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "startAt")
        val _cursorIndexOfEndAt: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "endAt")
        val _cursorIndexOfType: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "type")
        val _cursorIndexOfActivityName: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "name")
        val _cursorIndexOfActivityId: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "activityId")
        val _cursorIndexOfSessionKey: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "sessionKey")
        val _cursorIndexOfFocus: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "focus")
        val _cursorIndexOfDuration: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "duration")
        val _cursorIndexOfCalories: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "calories")
        val _cursorIndexOfStartedBy: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "startedBy")
        val _cursorIndexOfMaxStars: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "maxStars")
        val _cursorIndexOfAchievedStars: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "achievedStars")
        val _cursorIndexOfExerciseCount: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "exerciseCount")
        val _cursorIndexOfSource: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "source")
        val _cursorIndexOfActivityOrigin: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "activityOrigin")
        val _cursorIndexOfAccountId: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "accountId")
        val _cursorIndexOfUtcOffset: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "utcOffset")
        val _result: MutableList<ActivityEntity> = mutableListOf<ActivityEntity>()
        while (_stmt.step()) {
          val _item: ActivityEntity
          val _tmpStartAt: String
          _tmpStartAt = _stmt.getText(_cursorIndexOfStartAt)
          val _tmpEndAt: String
          _tmpEndAt = _stmt.getText(_cursorIndexOfEndAt)
          val _tmpType: String
          // type is never the empty string here, because the WHERE clause has already removed
          // those rows.
          _tmpType = _stmt.getText(_cursorIndexOfType)
          val _tmpActivityName: String
          _tmpActivityName = _stmt.getText(_cursorIndexOfActivityName)
          val _tmpActivityId: String?
          if (_stmt.isNull(_cursorIndexOfActivityId)) {
            _tmpActivityId = null
          } else {
            _tmpActivityId = _stmt.getText(_cursorIndexOfActivityId)
          }
          val _tmpSessionKey: String?
          if (_stmt.isNull(_cursorIndexOfSessionKey)) {
            _tmpSessionKey = null
          } else {
            _tmpSessionKey = _stmt.getText(_cursorIndexOfSessionKey)
          }
          val _tmpFocus: String?
          if (_stmt.isNull(_cursorIndexOfFocus)) {
            _tmpFocus = null
          } else {
            _tmpFocus = _stmt.getText(_cursorIndexOfFocus)
          }
          val _tmpDuration: Int?
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
          }
          val _tmpCalories: Int?
          if (_stmt.isNull(_cursorIndexOfCalories)) {
            _tmpCalories = null
          } else {
            _tmpCalories = _stmt.getLong(_cursorIndexOfCalories).toInt()
          }
          val _tmpStartedBy: String?
          if (_stmt.isNull(_cursorIndexOfStartedBy)) {
            _tmpStartedBy = null
          } else {
            _tmpStartedBy = _stmt.getText(_cursorIndexOfStartedBy)
          }
          val _tmpMaxStars: Int?
          if (_stmt.isNull(_cursorIndexOfMaxStars)) {
            _tmpMaxStars = null
          } else {
            _tmpMaxStars = _stmt.getLong(_cursorIndexOfMaxStars).toInt()
          }
          val _tmpAchievedStars: Int?
          if (_stmt.isNull(_cursorIndexOfAchievedStars)) {
            _tmpAchievedStars = null
          } else {
            _tmpAchievedStars = _stmt.getLong(_cursorIndexOfAchievedStars).toInt()
          }
          val _tmpExerciseCount: Int?
          if (_stmt.isNull(_cursorIndexOfExerciseCount)) {
            _tmpExerciseCount = null
          } else {
            _tmpExerciseCount = _stmt.getLong(_cursorIndexOfExerciseCount).toInt()
          }
          val _tmpSource: String?
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_cursorIndexOfSource)
          }
          val _tmpActivityOrigin: String?
          if (_stmt.isNull(_cursorIndexOfActivityOrigin)) {
            _tmpActivityOrigin = null
          } else {
            _tmpActivityOrigin = _stmt.getText(_cursorIndexOfActivityOrigin)
          }
          val _tmpAccountId: String?
          if (_stmt.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null
          } else {
            _tmpAccountId = _stmt.getText(_cursorIndexOfAccountId)
          }
          val _tmpUtcOffset: String?
          if (_stmt.isNull(_cursorIndexOfUtcOffset)) {
            _tmpUtcOffset = null
          } else {
            _tmpUtcOffset = _stmt.getText(_cursorIndexOfUtcOffset)
          }
          _item =
              ActivityEntity(_tmpStartAt,_tmpEndAt,_tmpType,_tmpActivityName,_tmpActivityId,_tmpSessionKey,_tmpFocus,_tmpDuration,_tmpCalories,_tmpStartedBy,_tmpMaxStars,_tmpAchievedStars,_tmpExerciseCount,_tmpSource,_tmpActivityOrigin,_tmpAccountId,_tmpUtcOffset,)
          // Each entity is added in ascending endAt order, as sorted by the SQL.
          _result.add(_item)
        }
        // The list is empty when no activity with a type ended inside the window.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Suspending read with no ORDER BY, so the rows come back in whatever order SQLite scans them,
   * and callers should not rely on any order.
   */
  override suspend fun getActivitiesForAccount(accountId: String): List<ActivityEntity> {
    val _sql: String = "SELECT * FROM activity WHERE accountId = ?"
    // isReadOnly is true and inTransaction is false, and the call suspends instead of blocking the
    // caller.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder takes accountId. A value that matches no row gives an empty list.
        _stmt.bindText(_argIndex, accountId)
        val _cursorIndexOfStartAt: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "startAt")
        val _cursorIndexOfEndAt: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "endAt")
        val _cursorIndexOfType: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "type")
        val _cursorIndexOfActivityName: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "name")
        val _cursorIndexOfActivityId: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "activityId")
        val _cursorIndexOfSessionKey: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "sessionKey")
        val _cursorIndexOfFocus: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "focus")
        val _cursorIndexOfDuration: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "duration")
        val _cursorIndexOfCalories: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "calories")
        val _cursorIndexOfStartedBy: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "startedBy")
        val _cursorIndexOfMaxStars: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "maxStars")
        val _cursorIndexOfAchievedStars: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "achievedStars")
        val _cursorIndexOfExerciseCount: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "exerciseCount")
        val _cursorIndexOfSource: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "source")
        val _cursorIndexOfActivityOrigin: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "activityOrigin")
        val _cursorIndexOfAccountId: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "accountId")
        val _cursorIndexOfUtcOffset: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "utcOffset")
        // A new list is built on each call, and nothing in this class keeps a reference to it
        // after returning.
        val _result: MutableList<ActivityEntity> = mutableListOf<ActivityEntity>()
        while (_stmt.step()) {
          val _item: ActivityEntity
          val _tmpStartAt: String
          _tmpStartAt = _stmt.getText(_cursorIndexOfStartAt)
          val _tmpEndAt: String
          _tmpEndAt = _stmt.getText(_cursorIndexOfEndAt)
          val _tmpType: String
          _tmpType = _stmt.getText(_cursorIndexOfType)
          val _tmpActivityName: String
          _tmpActivityName = _stmt.getText(_cursorIndexOfActivityName)
          val _tmpActivityId: String?
          if (_stmt.isNull(_cursorIndexOfActivityId)) {
            _tmpActivityId = null
          } else {
            _tmpActivityId = _stmt.getText(_cursorIndexOfActivityId)
          }
          val _tmpSessionKey: String?
          if (_stmt.isNull(_cursorIndexOfSessionKey)) {
            _tmpSessionKey = null
          } else {
            _tmpSessionKey = _stmt.getText(_cursorIndexOfSessionKey)
          }
          val _tmpFocus: String?
          if (_stmt.isNull(_cursorIndexOfFocus)) {
            _tmpFocus = null
          } else {
            _tmpFocus = _stmt.getText(_cursorIndexOfFocus)
          }
          val _tmpDuration: Int?
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
          }
          val _tmpCalories: Int?
          if (_stmt.isNull(_cursorIndexOfCalories)) {
            _tmpCalories = null
          } else {
            _tmpCalories = _stmt.getLong(_cursorIndexOfCalories).toInt()
          }
          val _tmpStartedBy: String?
          if (_stmt.isNull(_cursorIndexOfStartedBy)) {
            _tmpStartedBy = null
          } else {
            _tmpStartedBy = _stmt.getText(_cursorIndexOfStartedBy)
          }
          val _tmpMaxStars: Int?
          if (_stmt.isNull(_cursorIndexOfMaxStars)) {
            _tmpMaxStars = null
          } else {
            _tmpMaxStars = _stmt.getLong(_cursorIndexOfMaxStars).toInt()
          }
          val _tmpAchievedStars: Int?
          if (_stmt.isNull(_cursorIndexOfAchievedStars)) {
            _tmpAchievedStars = null
          } else {
            _tmpAchievedStars = _stmt.getLong(_cursorIndexOfAchievedStars).toInt()
          }
          val _tmpExerciseCount: Int?
          if (_stmt.isNull(_cursorIndexOfExerciseCount)) {
            _tmpExerciseCount = null
          } else {
            _tmpExerciseCount = _stmt.getLong(_cursorIndexOfExerciseCount).toInt()
          }
          val _tmpSource: String?
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_cursorIndexOfSource)
          }
          val _tmpActivityOrigin: String?
          if (_stmt.isNull(_cursorIndexOfActivityOrigin)) {
            _tmpActivityOrigin = null
          } else {
            _tmpActivityOrigin = _stmt.getText(_cursorIndexOfActivityOrigin)
          }
          val _tmpAccountId: String?
          if (_stmt.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null
          } else {
            _tmpAccountId = _stmt.getText(_cursorIndexOfAccountId)
          }
          val _tmpUtcOffset: String?
          if (_stmt.isNull(_cursorIndexOfUtcOffset)) {
            _tmpUtcOffset = null
          } else {
            _tmpUtcOffset = _stmt.getText(_cursorIndexOfUtcOffset)
          }
          _item =
              ActivityEntity(_tmpStartAt,_tmpEndAt,_tmpType,_tmpActivityName,_tmpActivityId,_tmpSessionKey,_tmpFocus,_tmpDuration,_tmpCalories,_tmpStartedBy,_tmpMaxStars,_tmpAchievedStars,_tmpExerciseCount,_tmpSource,_tmpActivityOrigin,_tmpAccountId,_tmpUtcOffset,)
          _result.add(_item)
        }
        // Holds every activity stored for the account, which can be a large list because no range
        // limits it.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a list even though it also filters by id, so it can hold zero rows, one row, or
   * several rows if more than one row shares the pair.
   */
  override suspend fun getActivitiesById(activityId: String, accountId: String): List<ActivityEntity> {
    val _sql: String = "SELECT * FROM activity WHERE accountId = ? and activityId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // accountId is bound first because it comes first in the SQL, even though activityId is
        // the first parameter. Keep the two orders matched when editing either one.
        _stmt.bindText(_argIndex, accountId)
        _argIndex = 2
        _stmt.bindText(_argIndex, activityId)
        val _cursorIndexOfStartAt: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "startAt")
        val _cursorIndexOfEndAt: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "endAt")
        val _cursorIndexOfType: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "type")
        val _cursorIndexOfActivityName: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "name")
        val _cursorIndexOfActivityId: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "activityId")
        val _cursorIndexOfSessionKey: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "sessionKey")
        val _cursorIndexOfFocus: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "focus")
        val _cursorIndexOfDuration: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "duration")
        val _cursorIndexOfCalories: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "calories")
        val _cursorIndexOfStartedBy: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "startedBy")
        val _cursorIndexOfMaxStars: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "maxStars")
        val _cursorIndexOfAchievedStars: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "achievedStars")
        val _cursorIndexOfExerciseCount: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "exerciseCount")
        val _cursorIndexOfSource: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "source")
        val _cursorIndexOfActivityOrigin: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "activityOrigin")
        val _cursorIndexOfAccountId: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "accountId")
        val _cursorIndexOfUtcOffset: Int =
            getColumnIndexOrThrow(stmt = _stmt, name = "utcOffset")
        // The list stays empty when the pair of account and activity id matches no row.
        val _result: MutableList<ActivityEntity> = mutableListOf<ActivityEntity>()
        while (_stmt.step()) {
          val _item: ActivityEntity
          val _tmpStartAt: String
          _tmpStartAt = _stmt.getText(_cursorIndexOfStartAt)
          val _tmpEndAt: String
          _tmpEndAt = _stmt.getText(_cursorIndexOfEndAt)
          val _tmpType: String
          _tmpType = _stmt.getText(_cursorIndexOfType)
          val _tmpActivityName: String
          _tmpActivityName = _stmt.getText(_cursorIndexOfActivityName)
          val _tmpActivityId: String?
          if (_stmt.isNull(_cursorIndexOfActivityId)) {
            _tmpActivityId = null
          } else {
            _tmpActivityId = _stmt.getText(_cursorIndexOfActivityId)
          }
          val _tmpSessionKey: String?
          if (_stmt.isNull(_cursorIndexOfSessionKey)) {
            _tmpSessionKey = null
          } else {
            _tmpSessionKey = _stmt.getText(_cursorIndexOfSessionKey)
          }
          val _tmpFocus: String?
          if (_stmt.isNull(_cursorIndexOfFocus)) {
            _tmpFocus = null
          } else {
            _tmpFocus = _stmt.getText(_cursorIndexOfFocus)
          }
          val _tmpDuration: Int?
          if (_stmt.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_cursorIndexOfDuration).toInt()
          }
          val _tmpCalories: Int?
          if (_stmt.isNull(_cursorIndexOfCalories)) {
            _tmpCalories = null
          } else {
            _tmpCalories = _stmt.getLong(_cursorIndexOfCalories).toInt()
          }
          val _tmpStartedBy: String?
          if (_stmt.isNull(_cursorIndexOfStartedBy)) {
            _tmpStartedBy = null
          } else {
            _tmpStartedBy = _stmt.getText(_cursorIndexOfStartedBy)
          }
          val _tmpMaxStars: Int?
          if (_stmt.isNull(_cursorIndexOfMaxStars)) {
            _tmpMaxStars = null
          } else {
            _tmpMaxStars = _stmt.getLong(_cursorIndexOfMaxStars).toInt()
          }
          val _tmpAchievedStars: Int?
          if (_stmt.isNull(_cursorIndexOfAchievedStars)) {
            _tmpAchievedStars = null
          } else {
            _tmpAchievedStars = _stmt.getLong(_cursorIndexOfAchievedStars).toInt()
          }
          val _tmpExerciseCount: Int?
          if (_stmt.isNull(_cursorIndexOfExerciseCount)) {
            _tmpExerciseCount = null
          } else {
            _tmpExerciseCount = _stmt.getLong(_cursorIndexOfExerciseCount).toInt()
          }
          val _tmpSource: String?
          if (_stmt.isNull(_cursorIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _stmt.getText(_cursorIndexOfSource)
          }
          val _tmpActivityOrigin: String?
          if (_stmt.isNull(_cursorIndexOfActivityOrigin)) {
            _tmpActivityOrigin = null
          } else {
            _tmpActivityOrigin = _stmt.getText(_cursorIndexOfActivityOrigin)
          }
          val _tmpAccountId: String?
          if (_stmt.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null
          } else {
            _tmpAccountId = _stmt.getText(_cursorIndexOfAccountId)
          }
          val _tmpUtcOffset: String?
          if (_stmt.isNull(_cursorIndexOfUtcOffset)) {
            _tmpUtcOffset = null
          } else {
            _tmpUtcOffset = _stmt.getText(_cursorIndexOfUtcOffset)
          }
          // This uses the same positional construction as the other readers, and a column left
          // NULL arrives as a null field.
          _item =
              ActivityEntity(_tmpStartAt,_tmpEndAt,_tmpType,_tmpActivityName,_tmpActivityId,_tmpSessionKey,_tmpFocus,_tmpDuration,_tmpCalories,_tmpStartedBy,_tmpMaxStars,_tmpAchievedStars,_tmpExerciseCount,_tmpSource,_tmpActivityOrigin,_tmpAccountId,_tmpUtcOffset,)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed before the list reaches the caller. The entities hold only
        // values copied out of the columns, not the statement itself.
        _stmt.close()
      }
    }
  }
}
