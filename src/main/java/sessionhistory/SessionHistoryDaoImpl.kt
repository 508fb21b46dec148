/*
 * Implements SessionHistoryDao on a Room database by running SQL against the move_session_history
 * table through performSuspending. Writes go through SessionHistoryInsertAdapter, which binds each
 * entity's sixteen fields into an INSERT OR REPLACE. Both read methods run SELECT * and rebuild a
 * SessionHistoryEntity from each row field by field, turning SQL NULL into Kotlin null. The only
 * shared state is the database handle and one insert adapter, both set in init, so calls need no
 * particular order. Every prepared statement is closed in a finally block before the call returns.
 */
package sessionhistory

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.movesessionhistory.SessionHistoryEntity
import guarda.data.converters.Converters

/**
 * The generated database subclass is taken in but kept only as a plain RoomDatabase, which is the
 * type performSuspending takes.
 */
public class SessionHistoryDaoImpl(
  __db: Database_Impl,
) : SessionHistoryDao {
  private val __db: RoomDatabase

  /**
   * The adapter subclass declares no fields of its own, so this one instance, built in init,
   * serves every insertSessions call.
   */
  private val __insertAdapterOfSessionHistoryEntity: SessionHistoryInsertAdapter

  init {
    this.__db = __db
    this.__insertAdapterOfSessionHistoryEntity = SessionHistoryInsertAdapter()
  }

  /**
   * The flags ask for a writable connection inside a transaction, so the whole list is written as
   * one transaction. An empty list inserts nothing. A row that clashes on a uniqueness constraint
   * replaces the stored one because the adapter's SQL is INSERT OR REPLACE.
   */
  public override suspend fun insertSessions(sessions: List<SessionHistoryEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSessionHistoryEntity.insert(_connection, sessions)
  }

  public override suspend fun readSessions(): List<SessionHistoryEntity> {
    // SELECT * lets the column set follow the table, which is why each column index below is
    // looked up by name instead of assumed by position.
    val _sql: String = "SELECT * FROM move_session_history"
    // The flags are read-only true and transaction false, so this read runs on a read-only
    // connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a column lookup or a row conversion
      // throws.
      try {
        // Each lookup throws if the result has no column of that name, so a renamed table column
        // fails here, before any row is read. Several column names differ from the property names:
        // sessionUuid feeds id, and estimatedDuration feeds estimatedDurationInSeconds.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "sessionUuid")
        val _columnIndexOfPrescriptionId: Int = getColumnIndexOrThrow(_stmt, "prescriptionUuid")
        val _columnIndexOfProtocolWeek: Int = getColumnIndexOrThrow(_stmt, "protocolWeek")
        val _columnIndexOfSessionNumber: Int = getColumnIndexOrThrow(_stmt, "sessionNumber")
        val _columnIndexOfSessionKey: Int = getColumnIndexOrThrow(_stmt, "sessionKey")
        val _columnIndexOfSessionType: Int = getColumnIndexOrThrow(_stmt, "sessionType")
        val _columnIndexOfSessionFocus: Int = getColumnIndexOrThrow(_stmt, "sessionFocus")
        val _columnIndexOfSessionStartDateTime: Int =
            getColumnIndexOrThrow(_stmt, "sessionStartDateTime")
        val _columnIndexOfEstimatedDurationInSeconds: Int =
            getColumnIndexOrThrow(_stmt, "estimatedDuration")
        val _columnIndexOfExecutionDurationInSeconds: Int =
            getColumnIndexOrThrow(_stmt, "executionDuration")
        val _columnIndexOfPauseCount: Int = getColumnIndexOrThrow(_stmt, "pauseCount")
        val _columnIndexOfLeaveSession: Int = getColumnIndexOrThrow(_stmt, "leaveSession")
        val _columnIndexOfChallenging: Int = getColumnIndexOrThrow(_stmt, "challenging")
        val _columnIndexOfMsat: Int = getColumnIndexOrThrow(_stmt, "msat")
        val _columnIndexOfMsatReasons: Int = getColumnIndexOrThrow(_stmt, "msatReasons")
        val _columnIndexOfMsatOtherDetails: Int = getColumnIndexOrThrow(_stmt, "msatOtherDetails")
        // Stays empty when the table has no rows, so an empty table yields an empty list rather
        // than null.
        val _result: MutableList<SessionHistoryEntity> = mutableListOf()
        // step() advances one row per call and returns false after the last row, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: SessionHistoryEntity
          val _tmpId: String
          // Unlike every other column, the id is read without a NULL check and held as a non-null
          // String.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPrescriptionId: String?
          if (_stmt.isNull(_columnIndexOfPrescriptionId)) {
            _tmpPrescriptionId = null
          } else {
            _tmpPrescriptionId = _stmt.getText(_columnIndexOfPrescriptionId)
          }
          val _tmpProtocolWeek: Int?
          if (_stmt.isNull(_columnIndexOfProtocolWeek)) {
            _tmpProtocolWeek = null
          } else {
            // Integers come back as Long and are narrowed with toInt, which keeps only the low 32
            // bits: a stored 4294967297 would read as 1. The same narrowing applies to every Int
            // column in this loop.
            _tmpProtocolWeek = _stmt.getLong(_columnIndexOfProtocolWeek).toInt()
          }
          val _tmpSessionNumber: Int?
          if (_stmt.isNull(_columnIndexOfSessionNumber)) {
            _tmpSessionNumber = null
          } else {
            _tmpSessionNumber = _stmt.getLong(_columnIndexOfSessionNumber).toInt()
          }
          val _tmpSessionKey: String?
          if (_stmt.isNull(_columnIndexOfSessionKey)) {
            _tmpSessionKey = null
          } else {
            _tmpSessionKey = _stmt.getText(_columnIndexOfSessionKey)
          }
          val _tmpSessionType: String?
          if (_stmt.isNull(_columnIndexOfSessionType)) {
            _tmpSessionType = null
          } else {
            _tmpSessionType = _stmt.getText(_columnIndexOfSessionType)
          }
          val _tmpSessionFocus: String?
          if (_stmt.isNull(_columnIndexOfSessionFocus)) {
            _tmpSessionFocus = null
          } else {
            _tmpSessionFocus = _stmt.getText(_columnIndexOfSessionFocus)
          }
          val _tmpSessionStartDateTime: String?
          if (_stmt.isNull(_columnIndexOfSessionStartDateTime)) {
            _tmpSessionStartDateTime = null
          } else {
            _tmpSessionStartDateTime = _stmt.getText(_columnIndexOfSessionStartDateTime)
          }
          val _tmpEstimatedDurationInSeconds: Int?
          if (_stmt.isNull(_columnIndexOfEstimatedDurationInSeconds)) {
            _tmpEstimatedDurationInSeconds = null
          } else {
            _tmpEstimatedDurationInSeconds =
                _stmt.getLong(_columnIndexOfEstimatedDurationInSeconds).toInt()
          }
          val _tmpExecutionDurationInSeconds: Int?
          if (_stmt.isNull(_columnIndexOfExecutionDurationInSeconds)) {
            _tmpExecutionDurationInSeconds = null
          } else {
            _tmpExecutionDurationInSeconds =
                _stmt.getLong(_columnIndexOfExecutionDurationInSeconds).toInt()
          }
          val _tmpPauseCount: Int?
          if (_stmt.isNull(_columnIndexOfPauseCount)) {
            _tmpPauseCount = null
          } else {
            _tmpPauseCount = _stmt.getLong(_columnIndexOfPauseCount).toInt()
          }
          val _tmpLeaveSession: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfLeaveSession)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLeaveSession).toInt()
          }
          // Turns the stored integer back into a Boolean: 0 gives false, any other value such as 1
          // or 2 gives true, and NULL stays null.
          _tmpLeaveSession = _tmp?.let { it != 0 }
          val _tmpChallenging: Int?
          if (_stmt.isNull(_columnIndexOfChallenging)) {
            _tmpChallenging = null
          } else {
            _tmpChallenging = _stmt.getLong(_columnIndexOfChallenging).toInt()
          }
          val _tmpMsat: Int?
          if (_stmt.isNull(_columnIndexOfMsat)) {
            _tmpMsat = null
          } else {
            _tmpMsat = _stmt.getLong(_columnIndexOfMsat).toInt()
          }
          val _tmpMsatReasons: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfMsatReasons)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMsatReasons)
          }
          // The raw text, or null when the column is NULL, is handed to
          // Converters.splitToList.
          _tmpMsatReasons = Converters.splitToList(_tmp_1)
          val _tmpMsatOtherDetails: String?
          if (_stmt.isNull(_columnIndexOfMsatOtherDetails)) {
            _tmpMsatOtherDetails = null
          } else {
            _tmpMsatOtherDetails = _stmt.getText(_columnIndexOfMsatOtherDetails)
          }
          // The arguments are positional and must follow the constructor's parameter order. A swap
          // between two fields of the same type, such as sessionType and sessionFocus, would still
          // compile and would mix up the values.
          _item = SessionHistoryEntity(_tmpId,_tmpPrescriptionId,_tmpProtocolWeek,_tmpSessionNumber,_tmpSessionKey,_tmpSessionType,_tmpSessionFocus,_tmpSessionStartDateTime,_tmpEstimatedDurationInSeconds,_tmpExecutionDurationInSeconds,_tmpPauseCount,_tmpLeaveSession,_tmpChallenging,_tmpMsat,_tmpMsatReasons,_tmpMsatOtherDetails)
          _result.add(_item)
        }
        // As the lambda's last expression this list becomes performSuspending's result, and the
        // statement is closed in finally before the caller receives it.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query and the same row mapping as readSessions, with the same read-only,
   * no-transaction flags, so both return equal lists for the same table contents. A change to one
   * mapping has to be copied into the other.
   */
  public override suspend fun loadSessionsInTransaction(): List<SessionHistoryEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM move_session_history")
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "sessionUuid")
      val _columnIndexOfPrescriptionId: Int = getColumnIndexOrThrow(_stmt, "prescriptionUuid")
      val _columnIndexOfProtocolWeek: Int = getColumnIndexOrThrow(_stmt, "protocolWeek")
      val _columnIndexOfSessionNumber: Int = getColumnIndexOrThrow(_stmt, "sessionNumber")
      val _columnIndexOfSessionKey: Int = getColumnIndexOrThrow(_stmt, "sessionKey")
      val _columnIndexOfSessionType: Int = getColumnIndexOrThrow(_stmt, "sessionType")
      val _columnIndexOfSessionFocus: Int = getColumnIndexOrThrow(_stmt, "sessionFocus")
      val _columnIndexOfSessionStartDateTime: Int =
          getColumnIndexOrThrow(_stmt, "sessionStartDateTime")
      val _columnIndexOfEstimatedDurationInSeconds: Int =
          getColumnIndexOrThrow(_stmt, "estimatedDuration")
      val _columnIndexOfExecutionDurationInSeconds: Int =
          getColumnIndexOrThrow(_stmt, "executionDuration")
      val _columnIndexOfPauseCount: Int = getColumnIndexOrThrow(_stmt, "pauseCount")
      val _columnIndexOfLeaveSession: Int = getColumnIndexOrThrow(_stmt, "leaveSession")
      val _columnIndexOfChallenging: Int = getColumnIndexOrThrow(_stmt, "challenging")
      val _columnIndexOfMsat: Int = getColumnIndexOrThrow(_stmt, "msat")
      val _columnIndexOfMsatReasons: Int = getColumnIndexOrThrow(_stmt, "msatReasons")
      val _columnIndexOfMsatOtherDetails: Int = getColumnIndexOrThrow(_stmt, "msatOtherDetails")
      val _result: MutableList<SessionHistoryEntity> = mutableListOf()
      // Each row yields exactly one entity, in the order the query returns them; nothing is
      // filtered or merged.
      while (_stmt.step()) {
        val _item: SessionHistoryEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpPrescriptionId: String?
        if (_stmt.isNull(_columnIndexOfPrescriptionId)) {
          _tmpPrescriptionId = null
        } else {
          _tmpPrescriptionId = _stmt.getText(_columnIndexOfPrescriptionId)
        }
        val _tmpProtocolWeek: Int?
        if (_stmt.isNull(_columnIndexOfProtocolWeek)) {
          _tmpProtocolWeek = null
        } else {
          _tmpProtocolWeek = _stmt.getLong(_columnIndexOfProtocolWeek).toInt()
        }
        val _tmpSessionNumber: Int?
        if (_stmt.isNull(_columnIndexOfSessionNumber)) {
          _tmpSessionNumber = null
        } else {
          _tmpSessionNumber = _stmt.getLong(_columnIndexOfSessionNumber).toInt()
        }
        val _tmpSessionKey: String?
        if (_stmt.isNull(_columnIndexOfSessionKey)) {
          _tmpSessionKey = null
        } else {
          _tmpSessionKey = _stmt.getText(_columnIndexOfSessionKey)
        }
        val _tmpSessionType: String?
        if (_stmt.isNull(_columnIndexOfSessionType)) {
          _tmpSessionType = null
        } else {
          _tmpSessionType = _stmt.getText(_columnIndexOfSessionType)
        }
        val _tmpSessionFocus: String?
        if (_stmt.isNull(_columnIndexOfSessionFocus)) {
          _tmpSessionFocus = null
        } else {
          _tmpSessionFocus = _stmt.getText(_columnIndexOfSessionFocus)
        }
        val _tmpSessionStartDateTime: String?
        if (_stmt.isNull(_columnIndexOfSessionStartDateTime)) {
          _tmpSessionStartDateTime = null
        } else {
          _tmpSessionStartDateTime = _stmt.getText(_columnIndexOfSessionStartDateTime)
        }
        val _tmpEstimatedDurationInSeconds: Int?
        if (_stmt.isNull(_columnIndexOfEstimatedDurationInSeconds)) {
          _tmpEstimatedDurationInSeconds = null
        } else {
          _tmpEstimatedDurationInSeconds =
              _stmt.getLong(_columnIndexOfEstimatedDurationInSeconds).toInt()
        }
        val _tmpExecutionDurationInSeconds: Int?
        if (_stmt.isNull(_columnIndexOfExecutionDurationInSeconds)) {
          _tmpExecutionDurationInSeconds = null
        } else {
          _tmpExecutionDurationInSeconds =
              _stmt.getLong(_columnIndexOfExecutionDurationInSeconds).toInt()
        }
        val _tmpPauseCount: Int?
        if (_stmt.isNull(_columnIndexOfPauseCount)) {
          _tmpPauseCount = null
        } else {
          _tmpPauseCount = _stmt.getLong(_columnIndexOfPauseCount).toInt()
        }
        val _tmpLeaveSession: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfLeaveSession)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfLeaveSession).toInt()
        }
        // The rule is the same as in readSessions: 0 becomes false, any other value becomes true,
        // and NULL stays null. It matches the adapter writing true as 1 and false as 0.
        _tmpLeaveSession = _tmp?.let { it != 0 }
        val _tmpChallenging: Int?
        if (_stmt.isNull(_columnIndexOfChallenging)) {
          _tmpChallenging = null
        } else {
          _tmpChallenging = _stmt.getLong(_columnIndexOfChallenging).toInt()
        }
        val _tmpMsat: Int?
        if (_stmt.isNull(_columnIndexOfMsat)) {
          _tmpMsat = null
        } else {
          _tmpMsat = _stmt.getLong(_columnIndexOfMsat).toInt()
        }
        val _tmpMsatReasons: List<String>?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfMsatReasons)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfMsatReasons)
        }
        _tmpMsatReasons = Converters.splitToList(_tmp_1)
        val _tmpMsatOtherDetails: String?
        if (_stmt.isNull(_columnIndexOfMsatOtherDetails)) {
          _tmpMsatOtherDetails = null
        } else {
          _tmpMsatOtherDetails = _stmt.getText(_columnIndexOfMsatOtherDetails)
        }
        _item = SessionHistoryEntity(_tmpId,_tmpPrescriptionId,_tmpProtocolWeek,_tmpSessionNumber,_tmpSessionKey,_tmpSessionType,_tmpSessionFocus,_tmpSessionStartDateTime,_tmpEstimatedDurationInSeconds,_tmpExecutionDurationInSeconds,_tmpPauseCount,_tmpLeaveSession,_tmpChallenging,_tmpMsat,_tmpMsatReasons,_tmpMsatOtherDetails)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row of move_session_history and inserts nothing. It uses the same writable,
   * in-transaction flags as insertSessions, and new rows come only from a separate insertSessions
   * call.
   */
  public override suspend fun replaceSessions(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM move_session_history")
    try {
      // A DELETE returns no rows, so a single step() runs it to completion and its return value is
      // not needed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
