/*
 * Turns a SessionHistoryEntity into the sixteen bound parameters of an INSERT OR REPLACE into
 * move_session_history, for SessionHistoryDaoImpl.insertSessions. createQuery supplies the SQL
 * with its column list, and bind fills placeholders 1 to 16 in that same order. Each null property
 * becomes SQL NULL, each Int is widened to a Long, the Boolean becomes 1 or 0, and the reason list
 * becomes one comma-joined string. The read methods in SessionHistoryDaoImpl decode these same
 * encodings, so both sides must change together.
 */
package sessionhistory

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.movesessionhistory.SessionHistoryEntity

public class SessionHistoryInsertAdapter : EntityInsertAdapter<SessionHistoryEntity>() {
  /**
   * Performs a single bind operation from the given [entity] object
   * properties to the database statement parameters defined in [SessionHistoryEntity] table.
   *
   * @param statement the database-specific implementation of `PreparedStatement`.
   * @param entity an instance of [SessionHistoryEntity] to bind.
   */
  public override fun bind(statement: SQLiteStatement, entity: SessionHistoryEntity) {
    // Bind indexes are positional: index n fills the nth column named in createQuery. Reordering
    // that column list without renumbering these calls would store values in the wrong columns.
    // The id is bound without a null check.
    statement.bindText(1, entity.id)
    val _tmpPrescriptionId: String? = entity.prescriptionId
    if (_tmpPrescriptionId == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpPrescriptionId)
    }
    val _tmpProtocolWeek: Int? = entity.protocolWeek
    if (_tmpProtocolWeek == null) {
      statement.bindNull(3)
    } else {
      // Widening an Int to a Long is exact; the read side narrows it back with toInt.
      statement.bindLong(3, _tmpProtocolWeek.toLong())
    }
    val _tmpSessionNumber: Int? = entity.sessionNumber
    if (_tmpSessionNumber == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpSessionNumber.toLong())
    }
    val _tmpSessionKey: String? = entity.sessionKey
    if (_tmpSessionKey == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpSessionKey)
    }
    val _tmpSessionType: String? = entity.sessionType
    if (_tmpSessionType == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpSessionType)
    }
    val _tmpSessionFocus: String? = entity.sessionFocus
    if (_tmpSessionFocus == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpSessionFocus)
    }
    val _tmpSessionStartDateTime: String? = entity.sessionStartDateTime
    if (_tmpSessionStartDateTime == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpSessionStartDateTime)
    }
    val _tmpEstimatedDurationInSeconds: Int? = entity.estimatedDurationInSeconds
    if (_tmpEstimatedDurationInSeconds == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpEstimatedDurationInSeconds.toLong())
    }
    val _tmpExecutionDurationInSeconds: Int? = entity.executionDurationInSeconds
    if (_tmpExecutionDurationInSeconds == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpExecutionDurationInSeconds.toLong())
    }
    val _tmpPauseCount: Int? = entity.pauseCount
    if (_tmpPauseCount == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpPauseCount.toLong())
    }
    val _tmpLeaveSession: Boolean? = entity.leaveSession
    val _tmp: Int?
    if (_tmpLeaveSession == null) {
      _tmp = null
    } else {
      // true is stored as 1 and false as 0; the read side treats any nonzero value as true.
      _tmp = if (_tmpLeaveSession) 1 else 0
    }
    if (_tmp == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmp.toLong())
    }
    val _tmpChallenging: Int? = entity.challenging
    if (_tmpChallenging == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpChallenging.toLong())
    }
    val _tmpMsat: Int? = entity.msat
    if (_tmpMsat == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpMsat.toLong())
    }
    val _tmpMsatReasons: List<String>? = entity.msatReasons
    val _tmp_1: String?
    if (_tmpMsatReasons == null) {
      _tmp_1 = null
    } else {
      // The list is stored as one comma-joined text value. It is read back with
      // Converters.splitToList.
      _tmp_1 = _tmpMsatReasons.joinToString(",")
    }
    // For example, the reasons listOf("a", "b") reach this point as the single text a,b and fill
    // placeholder 15.
    if (_tmp_1 == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmp_1)
    }
    val _tmpMsatOtherDetails: String? = entity.msatOtherDetails
    if (_tmpMsatOtherDetails == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpMsatOtherDetails)
    }
  }

  /**
   * OR REPLACE means that a row clashing on any of the table's uniqueness constraints overwrites
   * the stored row instead of failing the insert. The sixteen placeholders line up with bind
   * indexes 1 to 16.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `move_session_history` (`sessionUuid`,`prescriptionUuid`,`protocolWeek`,`sessionNumber`,`sessionKey`,`sessionType`,`sessionFocus`,`sessionStartDateTime`,`estimatedDuration`,`executionDuration`,`pauseCount`,`leaveSession`,`challenging`,`msat`,`msatReasons`,`msatOtherDetails`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
}
