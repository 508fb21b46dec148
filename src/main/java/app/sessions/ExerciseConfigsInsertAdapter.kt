/*
 * Writes one exercise config entity into the exercise_configs table through Room's insert adapter:
 * createQuery supplies a 26-column INSERT OR REPLACE, and bind fills its positional parameters
 * from the entity's fields in the same order. Nullable fields are bound as SQL NULL, booleans as 1
 * or 0, and the targets collection is flattened to comma-separated text.
 */
package app.sessions

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import com.talratix.guarda.storage.database.tables.exerciseconfigs.ExerciseConfigsEntity

class ExerciseConfigsInsertAdapter : EntityInsertAdapter<ExerciseConfigsEntity>() {
    /**
     * INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary key and
     * inserts the new one; nullif(?, 0) stores NULL in exerciseId whenever the bound rowId is 0.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `exercise_configs` (`code`,`type`,`outcome`,`exerciseOrder`,`nameRes`,`descriptionRes`,`goalRes`,`headerMessageRes`,`imageRes`,`demoVideoRes`,`animationRes`,`level`,`levelCode`,`totalTargets`,`reps`,`holdSeconds`,`restSeconds`,`duration`,`targets`,`firstTime`,`exerciseUiType`,`tunnelHeight`,`bestResult`,`totalStars`,`exerciseId`,`parentSessionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)"

    override fun bind(statement: SQLiteStatement, entity: ExerciseConfigsEntity) {
        statement.bindText(1, entity.code)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.outcome)
        statement.bindLong(4, entity.order.toLong())
        statement.bindText(5, entity.nameRes)
        statement.bindText(6, entity.descriptionRes)
        statement.bindText(7, entity.goalRes)
        statement.bindText(8, entity.headerMessageRes)
        statement.bindText(9, entity.imageRes)
        // The nullable field is read into a local once so the null test and the bind see the same
        // value.
        val _tmpDemoVideoRes = entity.demoVideoRes
        if (_tmpDemoVideoRes == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpDemoVideoRes)
        }
        val _tmpAnimationRes = entity.animationRes
        if (_tmpAnimationRes == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpAnimationRes)
        }
        statement.bindLong(12, entity.level.toLong())
        statement.bindText(13, entity.levelCode)
        statement.bindLong(14, entity.totalTargets.toLong())
        statement.bindLong(15, entity.reps.toLong())
        statement.bindLong(16, entity.holdSeconds.toLong())
        statement.bindLong(17, entity.restSeconds.toLong())
        // Duration is widened to a double before binding, so the column receives a floating-point
        // value even for whole numbers.
        statement.bindDouble(18, entity.duration.toDouble())
        val _tmpTargets = entity.targets
        // Targets become one text value joined by commas, so elements 3 and 5 are stored as "3,5";
        // any reader has to split on commas to rebuild them.
        statement.bindText(19, _tmpTargets.joinToString(","))
        // Stored as 1 for true and 0 for false, which the readers in this package decode as
        // nonzero meaning true.
        val _tmp = if (entity.isFirstTime) 1L else 0L
        statement.bindLong(20, _tmp)
        val _tmpExerciseUiType = entity.exerciseUiType
        if (_tmpExerciseUiType == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, _tmpExerciseUiType)
        }
        val _tmpTunnelHeight = entity.tunnelHeight
        if (_tmpTunnelHeight == null) {
            statement.bindNull(22)
        } else {
            statement.bindDouble(22, _tmpTunnelHeight)
        }
        val _tmpBestResult = entity.bestResult
        if (_tmpBestResult == null) {
            statement.bindNull(23)
        } else {
            statement.bindLong(23, _tmpBestResult.toLong())
        }
        val _tmpTotalStars = entity.totalStars
        if (_tmpTotalStars == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, _tmpTotalStars.toLong())
        }
        // Parameter 25 feeds the nullif wrapper above, so a rowId of 0 is written as NULL, while
        // parameter 26 puts version into parentSessionId.
        statement.bindLong(25, entity.rowId)
        statement.bindLong(26, entity.version)
    }
}
