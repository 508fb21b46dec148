/*
 * Turns a details entity into one INSERT OR REPLACE row. createQuery supplies the SQL, and bind
 * fills its eleven parameters. It writes SQL NULL for each absent optional value, and 1 or 0 for
 * the two Boolean flags.
 */
package app.fenritix

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixDetailsEntity

/**
 * Binds a FenriTixDetailsEntity to the insert. Parameter indices 1 to 11 follow the column list
 * in createQuery, so both must change together.
 */
public class FenriTixDetailsInsertAdapter : EntityInsertAdapter<FenriTixDetailsEntity>() {
  /**
   * OR REPLACE deletes any row that conflicts on a unique key before inserting, so writing the
   * same key twice replaces the row instead of failing.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `mind_session_details` (`session_uuid`,`activity_details`,`activity_performed`,`user_name`,`mood_pulse`,`mood_pulse_before`,`mood_pulse_after`,`real_activity_duration`,`order_number`,`is_timer_session_on_going`,`is_audio_chat`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: FenriTixDetailsEntity) {
    statement.bindText(1, entity.sessionUuid)
    statement.bindText(2, entity.activityDetails)
    val _tmpActivityPerformed: String? = entity.activityPerformed
    // Optional fields get bindNull when absent, so getFenriTixDetails reads them back as null.
    if (_tmpActivityPerformed == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpActivityPerformed)
    }
    val _tmpUserName: String? = entity.userName
    if (_tmpUserName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpUserName)
    }
    val _tmpMoodPulse: String? = entity.moodPulse
    if (_tmpMoodPulse == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpMoodPulse)
    }
    // Ints are widened to Long because bindLong takes a Long; the read side narrows them back with
    // toInt.
    val _tmpMoodPulseBefore: Int? = entity.moodPulseBefore
    if (_tmpMoodPulseBefore == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpMoodPulseBefore.toLong())
    }
    val _tmpMoodPulseAfter: Int? = entity.moodPulseAfter
    if (_tmpMoodPulseAfter == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpMoodPulseAfter.toLong())
    }
    val _tmpRealActivityDuration: Int? = entity.realActivityDuration
    if (_tmpRealActivityDuration == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpRealActivityDuration.toLong())
    }
    val _tmpOrderNumber: Int? = entity.orderNumber
    if (_tmpOrderNumber == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpOrderNumber.toLong())
    }
    // Flags are stored as 1 or 0, so true binds 1. getFenriTixDetails maps any nonzero value back
    // to true.
    val _tmp: Int = if (entity.isTimerSessionOnGoing) 1 else 0
    statement.bindLong(10, _tmp.toLong())
    val _tmp_1: Int = if (entity.isAudioChat) 1 else 0
    statement.bindLong(11, _tmp_1.toLong())
  }
}
