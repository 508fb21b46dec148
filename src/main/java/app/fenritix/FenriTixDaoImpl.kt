/*
 * Reads and writes mind days, their areas and the areas' sessions through Room. Each single write
 * hands a callback to performSuspending, passing false, true to get a write connection inside a
 * transaction; the reads pass true, false to get a read-only connection without one.
 * observeMindDays builds a Flow that re-runs whenever any of the three tables changes. loadAreas
 * and loadSessions fill maps passed in, keyed by day id and by area id, and load the areas before
 * attaching their sessions. updateFenriTixDay and insertOrUpdateMindDay wrap the interface's
 * default bodies in one transaction.
 */
package app.fenritix

import academy.intro.MultiBranchLambda
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.callbacks2.DispatchingConsumer
import app.callbacks2.PairQueryLambda
import app.callbacks2.PairUpdateLambda
import app.dispatch.ListInsertFunction
import app.observers.DaysObserverLambda
import app.queries.KeyQueryLambda
import app.relations.AreaFetchLambda
import app.releasenotes.LanguageAndFenriTixInsertAdapter
import app.releasenotes.ListInsertLambda
import app.releasenotes.ReleaseNotesUnitInsertAdapter
import app.signup.legal.PairWriteFunction
import app.signup.legal.SessionFetchFunction
import chat.ui.ChatStateLambda
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.fenritix.MindAreaEntity
import com.talratix.guarda.storage.database.tables.fenritix.MindDayEntity
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixEntity
import kotlinx.coroutines.flow.Flow

/**
 * Holds the database and three insert adapters, all set once in init; each overridden method runs
 * its work through __db.
 */
public class FenriTixDaoImpl(
  __db: Database_Impl
) : MindDayDao {
  public val __db: RoomDatabase

  public val __insertionAdapterOfMindDayEntity: MindDayInsertionAdapter

  public val __insertionAdapterOfMindAreaEntity: ReleaseNotesUnitInsertAdapter

  public val __insertionAdapterOfFenriTixEntity: LanguageAndFenriTixInsertAdapter

  init {
    this.__db = __db
    this.__insertionAdapterOfMindDayEntity =
        MindDayInsertionAdapter()
    this.__insertionAdapterOfMindAreaEntity = ReleaseNotesUnitInsertAdapter(1)
    this.__insertionAdapterOfFenriTixEntity = LanguageAndFenriTixInsertAdapter(1)
  }

  public override suspend fun insertMindDay(mindDay: MindDayEntity) {
    // Write connection inside a transaction; the callback is given this DAO and the entity, and it
    // does the statement work.
    performSuspending(__db, false, true, DispatchingConsumer(5, this, mindDay))
  }

  public override suspend fun insertMindAreas(mindAreas: ArrayList<MindAreaEntity>) {
    // The whole list goes to one callback inside one transaction, so a row that fails rolls back
    // the rows written before it.
    performSuspending(__db, false, true, ListInsertLambda(4, this, mindAreas))
  }

  public override suspend fun insertMindSessions(mindSessions: ArrayList<FenriTixEntity>) {
    performSuspending(__db, false, true, ListInsertFunction(4, this, mindSessions))
  }

  public override suspend fun updateMindDayStatus(dayKey: String, status: String) {
    // The callback receives status before dayKey, which is the reverse of this method's parameter
    // order.
    performSuspending(__db, false, true, PairWriteFunction(5, status, dayKey))
  }

  public override suspend fun resetSessions(dayKey: String, status: String) {
    performSuspending(__db, false, true, PairUpdateLambda(9, status, dayKey))
  }

  public override fun observeMindDays(): Flow<List<MindDayCompound>> {
    val _tableNames: Array<String> = arrayOf("mind_session", "mind_area", "mind_day")
    // The true argument makes each re-run read the three tables in one transaction, so a day, its
    // areas and its sessions come from the same snapshot.
    return createFlow(__db, true, _tableNames, DaysObserverLambda(this, 6))
  }

  public override suspend fun isStatusReached(dayKey: String, status: String): Boolean =
      performSuspending(__db, true, false, PairQueryLambda(6, status, dayKey))

  /**
   * Appends to each list in mapByDay the areas whose mind_day_id equals that list's key, and pairs
   * each area with its sessions. Days with no matching areas keep their lists unchanged. An empty
   * map returns before any statement is prepared.
   */
  public fun loadAreas(_connection: SQLiteConnection, mapByDay: ArrayMap<String, MutableList<MindAreaCompound>>) {
    val keySet: Set<String> = mapByDay.keys
    if (mapByDay.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-parameter limit.
    if (mapByDay.size > 999) {
      recursiveFetchArrayMap(mapByDay, true, AreaFetchLambda(2, this, _connection))
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    val _sql: String = _stringBuilder.apply {
      append("SELECT `id`,`mind_day_id`,`type`,`title`,`activities_state` FROM `mind_area` WHERE `mind_day_id` IN (")
      val _inputSize: Int = mapByDay.size
      // Example: three day keys give IN (?,?,?). The loop below binds them to indices 1 to 3,
      // because SQLite parameter indices start at 1.
      appendPlaceholders(this, _inputSize)
      append(")")
    }.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemMindDayIdIndex: Int = getColumnIndex(_stmt, "mind_day_id")
      // With the column absent nothing is filled, and finally still closes the statement.
      if (_itemMindDayIdIndex == -1) {
        return
      }
      // Collect the area ids first so their sessions are loaded in a single pass.
      val _relationCollectionMap: ArrayMap<String, MutableList<FenriTixEntity>> =
          ArrayMap<String, MutableList<FenriTixEntity>>()
      while (_stmt.step()) {
        // Column 0 is the area's `id`, which becomes the key its sessions are grouped under.
        val _key: String = _stmt.getText(0)
        if (!_relationCollectionMap.containsKey(_key)) {
          _relationCollectionMap.put(_key, ArrayList<FenriTixEntity>())
        }
      }
      // Rewinds the same prepared query so the second loop walks the same rows; reset keeps the
      // bound keys.
      _stmt.reset()
      // Must run between the two passes. It fills each area's list in place, and the second pass
      // stores those same list objects in the compounds.
      loadSessions(_connection, _relationCollectionMap)
      while (_stmt.step()) {
        val _key_1: String = _stmt.getText(_itemMindDayIdIndex)
        val _tmpMapedColumn: MutableList<MindAreaCompound>? = mapByDay.get(_key_1)
        if (_tmpMapedColumn == null) {
          continue
        }
        val _tmpItemEntity: String = _stmt.getText(0)
        val _tmpItemMindDayId_1: String = _stmt.getText(1)
        val _tmpItemType_1: String = _stmt.getText(2)
        val _tmpItemTitle_1: String = _stmt.getText(3)
        val _tmpItemActivitiesState_1: String = _stmt.getText(4)
        val _tmpItemEntity_1: MindAreaEntity = MindAreaEntity(_tmpItemEntity, _tmpItemMindDayId_1, _tmpItemType_1, _tmpItemTitle_1, _tmpItemActivitiesState_1)
        // getValue finds an entry here because the first pass added one for every id the query
        // returned.
        val _tmpRelationEntity: MutableList<FenriTixEntity> = _relationCollectionMap.getValue(_stmt.getText(0))
        _tmpMapedColumn.add(MindAreaCompound(_tmpItemEntity_1, _tmpRelationEntity))
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to each list in mapByArea the sessions whose mind_area_id equals its key. Areas
   * without sessions keep empty lists, and an empty map returns without preparing a statement.
   */
  public fun loadSessions(_connection: SQLiteConnection, mapByArea: ArrayMap<String,
      MutableList<FenriTixEntity>>) {
    if (mapByArea.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-parameter limit.
    if (mapByArea.size > 999) {
      recursiveFetchArrayMap(mapByArea, true, SessionFetchFunction(3, this, _connection))
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    val _sql: String = _stringBuilder.apply {
      append("SELECT `uuid`,`mind_area_id`,`type`,`icon`,`name`,`duration`,`activity_status`,`is_repeatable`,`order_number`,`activity_area`,`assessment_form_token`,`duration_completed`,`result_value` FROM `mind_session` WHERE `mind_area_id` IN (")
      val _inputSize: Int = mapByArea.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in mapByArea.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemMindAreaIdIndex: Int = getColumnIndex(_stmt, "mind_area_id")
      if (_itemMindAreaIdIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_itemMindAreaIdIndex)
        val _tmpMapedColumn: MutableList<FenriTixEntity>? = mapByArea.get(_key)
        if (_tmpMapedColumn == null) {
          continue
        }
        val _tmpItemUuid: String = _stmt.getText(0)
        val _tmpItemMindAreaId_1: String = _stmt.getText(1)
        val _tmpItemType_1: String = _stmt.getText(2)
        val _tmpItemIcon_1: String = _stmt.getText(3)
        val _tmpItemName_1: String = _stmt.getText(4)
        val _tmpItemDuration_1: Int = _stmt.getLong(5).toInt()
        val _tmpItemActivityStatus_1: String = _stmt.getText(6)
        val _tmpItemIsRepeatable: Int = _stmt.getLong(7).toInt()
        // The flag is stored as an integer: any nonzero value reads as true and 0 reads as false.
        val _tmpItemIsRepeatable_1: Boolean = _tmpItemIsRepeatable != 0
        val _tmpItemOrderNumber_1: Int = _stmt.getLong(8).toInt()
        val _tmpItemActivityArea_1: String = _stmt.getText(9)
        val _tmpItemAssessmentFormToken_1: String?
        if (_stmt.isNull(10)) {
          _tmpItemAssessmentFormToken_1 = null
        } else {
          _tmpItemAssessmentFormToken_1 = _stmt.getText(10)
        }
        val _tmpItemDurationCompleted_1: Int?
        if (_stmt.isNull(11)) {
          _tmpItemDurationCompleted_1 = null
        } else {
          _tmpItemDurationCompleted_1 = _stmt.getLong(11).toInt()
        }
        val _tmpItemResultValue_1: Int?
        if (_stmt.isNull(12)) {
          _tmpItemResultValue_1 = null
        } else {
          _tmpItemResultValue_1 = _stmt.getLong(12).toInt()
        }
        val _tmpItemEntity: FenriTixEntity = FenriTixEntity(_tmpItemUuid, _tmpItemMindAreaId_1,
            _tmpItemType_1, _tmpItemIcon_1, _tmpItemName_1, _tmpItemDuration_1,
            _tmpItemActivityStatus_1, _tmpItemIsRepeatable_1, _tmpItemOrderNumber_1,
            _tmpItemActivityArea_1, _tmpItemAssessmentFormToken_1, _tmpItemDurationCompleted_1,
            _tmpItemResultValue_1)
        _tmpMapedColumn.add(_tmpItemEntity)
      }
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun updateFenriTixDay(
    dayKey: String,
    state: String,
  ) {
    performInTransactionSuspending(__db) {
      // Runs the interface's default body inside one transaction, so every statement it issues
      // commits or rolls back together.
      super@FenriTixDaoImpl.updateFenriTixDay(dayKey, state)
    }
  }

  public override suspend fun updateSessionStatus(dayKey: String): Int =
      performSuspending(__db, true, false, KeyQueryLambda(dayKey, 1))

  public override suspend fun insertOrUpdateMindDay(
    mindDay: MindDayCompound,
  ) {
    // Wrapped like updateFenriTixDay, so a failure part-way leaves the stored data as it was.
    performInTransactionSuspending(__db) {
      super@FenriTixDaoImpl.insertOrUpdateMindDay(mindDay)
    }
  }

  public override suspend fun notifyDayCompleted() {
    // Runs in a write transaction like the other writes; only the callback carries the work, and
    // no arguments are passed.
    performSuspending(__db, false, true, ChatStateLambda(7))
  }

  public override suspend fun clearMindAreas() {
    performSuspending(__db, false, true, MultiBranchLambda(8))
  }
}
