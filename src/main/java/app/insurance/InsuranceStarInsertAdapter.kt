/*
 * Binds either an insurance row or a workout session star row to an INSERT OR REPLACE statement,
 * chosen by the kind given at construction. Room's adapter base class prepares the statement from
 * createQuery and then calls bind for each entity. Both methods switch on the same kind, so the
 * SQL and the binding branch always agree for a given instance. Passing an entity of the other
 * type makes the cast throw ClassCastException before anything is bound.
 */
package app.insurance

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionStarEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsuranceEntity

// kind 0 writes to `insurance`, any other value to `move_workout_session_star`
class InsuranceStarInsertAdapter(val kind: Int) :
  EntityInsertAdapter<Any>() {
  override fun createQuery(): String =
      when (kind) {
          // A row that clashes with an existing key is replaced whole, so a null payerKey,
          // payerName or insuranceNumber clears any value stored before.
          0 -> "INSERT OR REPLACE INTO `insurance` (`insuranceId`,`profileId`,`payerKey`,`payerName`,`insuranceNumber`) VALUES (?,?,?,?,?)"
          else -> "INSERT OR REPLACE INTO `move_workout_session_star` (`sessionId`,`max`,`bonus`,`perExercise`,`perSegment`,`segments`,`achievedStars`) VALUES (?,?,?,?,?,?,?)"
      }

  override fun bind(statement: SQLiteStatement, entity: Any) {
    when (kind) {
        0 -> {
          val insuranceEntity: InsuranceEntity = entity as InsuranceEntity
          // The property is id but the column is insuranceId; the column order in createQuery, not
          // the property names, fixes each index.
          statement.bindText(1, insuranceEntity.id)
          statement.bindText(2, insuranceEntity.profileId)
          val payerKey = insuranceEntity.payerKey
          if (payerKey == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, payerKey)
          }
          val payerName = insuranceEntity.payerName
          if (payerName == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, payerName)
          }
          val insuranceNumber = insuranceEntity.insuranceNumber
          if (insuranceNumber == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, insuranceNumber)
          }
        }
        else -> {
          val workoutSessionStarEntity: WorkoutSessionStarEntity = entity as WorkoutSessionStarEntity
          statement.bindText(1, workoutSessionStarEntity.sessionId)
          // maxStars fills the `max` column; every Int count is widened for bindLong, and bonus is
          // the only one that may be NULL.
          statement.bindLong(2, workoutSessionStarEntity.maxStars.toLong())
          val bonus = workoutSessionStarEntity.bonus
          if (bonus == null) {
            statement.bindNull(3)
          } else {
            statement.bindLong(3, bonus.toLong())
          }
          statement.bindLong(4, workoutSessionStarEntity.perExercise.toLong())
          statement.bindLong(5, workoutSessionStarEntity.perSegment.toLong())
          statement.bindLong(6, workoutSessionStarEntity.segments.toLong())
          statement.bindLong(7, workoutSessionStarEntity.achievedStars.toLong())
        }
    }
  }
}
