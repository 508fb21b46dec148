/*
 * Turns one of three entity types into an INSERT OR REPLACE row. The kind given at construction
 * picks both the SQL text and the binding branch, so one instance serves one table only. Room's
 * EntityInsertAdapter prepares the statement from createQuery and then calls bind for each entity.
 * The entity passed in must therefore be the class that the kind expects, or the cast in bind
 * throws ClassCastException before anything is bound. Nullable fields become SQL NULL through
 * bindNull rather than text.
 */
package app.insurance

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionHeartRateEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsurancePayerEntity
import com.talratix.guarda.storage.database.tables.steps.StepEntity
import guarda.data.converters.Converters

// kind 0 writes to `insurance_payer`, 1 to `steps`, any other value to `move_workout_session_heart_rate`
class InsurancePayerStepHeartRateInsertAdapter(val kind: Int) :
  EntityInsertAdapter<Any>() {

  /**
   * The argument is ignored and kind 2 is used, which falls into the else branches and so targets
   * the heart rate table.
   */
  constructor(dao: Any) : this(2)

  override fun createQuery(): String =
      when (kind) {
          // REPLACE deletes any existing row whose key clashes and writes the new one, so nullable
          // fields bound as NULL clear the earlier values.
          0 -> "INSERT OR REPLACE INTO `insurance_payer` (`key`,`insuranceId`,`name`) VALUES (?,?,?)"
          // Placeholders are 1-based and follow this column list, so each index in bind must match
          // a column's position here: `source` is the fourth column and is bound at index 4.
          1 -> "INSERT OR REPLACE INTO `steps` (`startAt`,`endAt`,`steps`,`source`,`utcOffset`) VALUES (?,?,?,?,?)"
          else -> "INSERT OR REPLACE INTO `move_workout_session_heart_rate` (`sessionId`,`heartRate`,`readAt`) VALUES (?,?,?)"
      }

  override fun bind(statement: SQLiteStatement, entity: Any) {
    when (kind) {
        0 -> {
          val insurancePayerEntity: InsurancePayerEntity = entity as InsurancePayerEntity
          statement.bindText(1, insurancePayerEntity.key)
          statement.bindText(2, insurancePayerEntity.insuranceId)
          statement.bindText(3, insurancePayerEntity.name)
        }
        1 -> {
          val stepEntity: StepEntity = entity as StepEntity
          statement.bindText(1, stepEntity.startAt)
          statement.bindText(2, stepEntity.endAt)
          // The Int count is widened because bindLong only takes 64-bit values; the heart rate
          // below is widened the same way.
          statement.bindLong(3, stepEntity.steps.toLong())
          val source = stepEntity.dataSource
          if (source == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, source)
          }
          val utcOffset = stepEntity.utcOffset
          if (utcOffset == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, utcOffset)
          }
        }
        else -> {
          val workoutSessionHeartRateEntity: WorkoutSessionHeartRateEntity = entity as WorkoutSessionHeartRateEntity
          statement.bindText(1, workoutSessionHeartRateEntity.sessionId)
          statement.bindLong(2, workoutSessionHeartRateEntity.heartRate.toLong())
          // readAt goes through Converters.dateToTimestamp, and a null result is stored as NULL in
          // readAt.
          val timestamp: Long? = Converters.dateToTimestamp(workoutSessionHeartRateEntity.readAt)
          if (timestamp == null) {
            statement.bindNull(3)
          } else {
            statement.bindLong(3, timestamp.toLong())
          }
        }
    }
  }
}
