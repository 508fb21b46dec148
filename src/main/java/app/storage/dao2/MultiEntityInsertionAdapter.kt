/*
 * Lets one Room insertion adapter serve three tables, picking both the SQL text and the binding
 * logic from the typeId fixed at construction. Room prepares the statement from createQuery and
 * then calls bind once per entity. Every entity passed in must therefore match the typeId, because
 * a mismatch makes the cast in bind throw ClassCastException. Parameters are 1-based and are bound
 * in the same column order that the query lists. Nullable properties bind SQL NULL, and booleans
 * bind as 1 or 0.
 */
package app.storage.dao2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.distance.DistanceEntity
import com.talratix.guarda.storage.database.tables.exercises.SessionExerciseResultsEntity
import com.talratix.guarda.storage.database.tables.movefavorite.FavoriteEntity

// typeId 0: distance, 1: session exercise results, anything else: move favorites
class MultiEntityInsertionAdapter(val typeId: Int) : EntityInsertAdapter<Any>() {
    /**
     * With INSERT OR REPLACE, a row whose key already exists is replaced instead of failing on the
     * constraint.
     */
    override fun createQuery(): String = when (typeId) {
        0 -> "INSERT OR REPLACE INTO `distance` (`readAt`,`value`,`source`,`sessionId`,`utcOffset`) VALUES (?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `session_exercises_results` (`id`,`exerciseName`,`code`,`exerciseOrder`,`type`,`outcome`,`exerciseUiType`,`totalTargets`,`targetsAchieved`,`outcomePercentage`,`maxStrength`,`maxLevel`,`skipReason`,`rawBeginDate`,`rawEndDate`,`lokiMessagePlayed`,`levelCode`,`starsAchieved`,`maxStars`,`isLastExercise`,`bestResult`,`wasRestarted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `move_favorite` (`sessionKey`,`sessionName`,`sessionType`,`sessionFocus`,`estimatedDuration`) VALUES (?,?,?,?,?)"
    }

    /**
     * Placeholder n fills the nth column of the query from createQuery. A new column has to be
     * added to both places in the same position.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: Any,
    ) {
        when (typeId) {
            0 -> {
                // After this cast, entity is treated as a DistanceEntity; any other type throws
                // here before anything is bound.
                entity as DistanceEntity
                statement.bindText(1, entity.readAt)
                statement.bindDouble(2, entity.value)
                // Nullable values take an explicit bindNull, since bindText accepts only a
                // non-null string.
                if (entity.source == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, entity.source)
                }
                if (entity.sessionId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, entity.sessionId)
                }
                statement.bindText(5, entity.utcOffset)
            }
            1 -> {
                // Binds 22 parameters, one for each of the 22 columns in the
                // session_exercises_results query.
                entity as SessionExerciseResultsEntity
                // Int properties are widened to Long for bindLong. Property and column names
                // differ here (name goes to exerciseName, order to exerciseOrder), so the match is
                // by position alone.
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.code)
                statement.bindLong(4, entity.order.toLong())
                statement.bindText(5, entity.type)
                statement.bindText(6, entity.outcome)
                if (entity.exerciseUiType == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, entity.exerciseUiType)
                }
                if (entity.totalTargets == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, entity.totalTargets.toLong())
                }
                if (entity.targetsAchieved == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, entity.targetsAchieved.toLong())
                }
                if (entity.outcomePercentage == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, entity.outcomePercentage.toLong())
                }
                if (entity.maxStrength == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, entity.maxStrength.toLong())
                }
                if (entity.maxLevel == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, entity.maxLevel.toLong())
                }
                if (entity.skipReason == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, entity.skipReason)
                }
                statement.bindText(14, entity.rawBeginDate)
                statement.bindText(15, entity.rawEndDate)
                // SQLite has no boolean type, so lokiMessagePlayed = true binds 1 at position 16
                // and false binds 0.
                val tmp = if (entity.lokiMessagePlayed) 1L else 0L
                statement.bindLong(16, tmp)
                statement.bindText(17, entity.levelCode)
                if (entity.starsAchieved == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, entity.starsAchieved.toLong())
                }
                if (entity.maxStars == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, entity.maxStars.toLong())
                }
                // isLastExercise is stored the same way, as 1 or 0 at position 20.
                val tmp_1 = if (entity.isLastExercise) 1L else 0L
                statement.bindLong(20, tmp_1)
                if (entity.bestResult == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, entity.bestResult.toLong())
                }
                val tmp_2 = if (entity.wasRestarted) 1L else 0L
                statement.bindLong(22, tmp_2)
            }
            else -> {
                // Favorite rows are also matched by position: name fills sessionName and
                // estimatedDurationInSeconds fills estimatedDuration.
                entity as FavoriteEntity
                statement.bindText(1, entity.sessionKey)
                if (entity.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, entity.name)
                }
                statement.bindText(3, entity.sessionType)
                statement.bindText(4, entity.sessionFocus)
                // A duration of 90 seconds binds as 90L, and a missing duration binds NULL.
                if (entity.estimatedDurationInSeconds == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, entity.estimatedDurationInSeconds.toLong())
                }
            }
        }
    }
}
