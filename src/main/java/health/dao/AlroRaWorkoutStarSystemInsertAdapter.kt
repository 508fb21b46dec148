/*
 * Turns either acc_alg entities or workout star system entities into Room insert statements, so
 * one adapter type serves two tables. The kind chosen at construction fixes both the SQL that
 * createQuery returns and the branch that bind takes, so every entity passed to bind must match
 * that kind. Room prepares the statement from createQuery and then calls bind once per entity,
 * filling the 1-based placeholders in the column order of the SQL.
 */
package health.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.alrora.AlroRaEntity
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutStarSystemEntity

// kind 0 writes acc_alg rows, any other kind writes workout star system rows
class AlroRaWorkoutStarSystemInsertAdapter(
    val kind: Int
) : EntityInsertAdapter<Any>() {
    /**
     * Both statements use INSERT OR REPLACE, so a row whose key conflicts with a stored row
     * replaces it instead of failing the insert.
     */
    override fun createQuery(): String =
        when (kind) {
            0 -> "INSERT OR REPLACE INTO `acc_alg` (`readAt`,`ecmo`,`activityIndex`,`vhMeanAngleDeg`,`vhVarAngleDeg`,`source`,`utcOffset`) VALUES (?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `move_workout_star_system` (`workoutRefId`,`max`,`bonus`,`perExercise`,`perSegment`,`segments`) VALUES (?,?,?,?,?,?)"
        }

    override fun bind(
        statement: SQLiteStatement,
        entity: Any
    ) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a kind 0 adapter is given any other entity
                // type.
                entity as AlroRaEntity
                statement.bindText(1, entity.readAt)
                // Each optional measurement stores NULL when absent and is otherwise widened to a
                // double; for example, a null ecmo leaves placeholder 2 NULL.
                val _tmpEcmo = entity.ecmo
                if (_tmpEcmo == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindDouble(2, _tmpEcmo.toDouble())
                }
                val _tmpActivityIndex = entity.activityIndex
                if (_tmpActivityIndex == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindDouble(3, _tmpActivityIndex.toDouble())
                }
                val _tmpVhMeanAngleDeg = entity.vhMeanAngleDeg
                if (_tmpVhMeanAngleDeg == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindDouble(4, _tmpVhMeanAngleDeg.toDouble())
                }
                val _tmpVhVarAngleDeg = entity.vhVarAngleDeg
                if (_tmpVhVarAngleDeg == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindDouble(5, _tmpVhVarAngleDeg.toDouble())
                }
                statement.bindText(6, entity.source)
                statement.bindText(7, entity.utcOffset)
            }
            else -> {
                entity as WorkoutStarSystemEntity
                statement.bindText(1, entity.workoutRefId)
                statement.bindLong(2, entity.max.toLong())
                // bonus is the only optional column in this branch, so a null bonus stores NULL in
                // column 3 and a bonus of 5 is stored as 5.
                val _tmpBonus = entity.bonus
                if (_tmpBonus == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpBonus.toLong())
                }
                statement.bindLong(4, entity.perExercise.toLong())
                statement.bindLong(5, entity.perSegment.toLong())
                statement.bindLong(6, entity.segments.toLong())
            }
        }
    }
}
