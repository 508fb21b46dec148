/*
 * Turns an ActivityEntity into the parameters of one INSERT OR REPLACE on the activity table.
 * EntityInsertAdapter prepares the text returned by createQuery and calls bind for each entity it
 * writes, so the seventeen column names and bind positions 1 to 17 must stay aligned.
 */
package activity.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity

class ActivityInsertAdapter : EntityInsertAdapter<ActivityEntity>() {
    /**
     * OR REPLACE means a clash on a unique key deletes the old row and writes this one, matching
     * the REPLACE strategy declared on the DAO's insert methods.
     */
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `activity` (`startAt`,`endAt`,`type`,`name`,`activityId`,`sessionKey`,`focus`,`duration`,`calories`,`startedBy`,`maxStars`,`achievedStars`,`exerciseCount`,`source`,`activityOrigin`,`accountId`,`utcOffset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Positions are 1-based and follow the column list in createQuery. Position 5 is activityId,
     * which is filled from the entity's id property.
     */
    override fun bind(statement: SQLiteStatement, entity: ActivityEntity) {
        // The first four values are non-null properties and are bound directly as text, which the
        // readers in ActivityDaoImpl also assume.
        statement.bindText(1, entity.startAt)
        statement.bindText(2, entity.endAt)
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.name)
        // Each nullable property is bound as SQL NULL when it is absent, so reading it back
        // through the isNull checks in ActivityDaoImpl returns null again.
        val _tmpActivityId: String? = entity.id
        if (_tmpActivityId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpActivityId)
        }
        val _tmpSessionKey: String? = entity.sessionKey
        if (_tmpSessionKey == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpSessionKey)
        }
        val _tmpFocus: String? = entity.focus
        if (_tmpFocus == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpFocus)
        }
        // Int values are widened with toLong, which is exact, so a value stored here and read back
        // with toInt gives the same number.
        val _tmpDuration: Int? = entity.duration
        if (_tmpDuration == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpDuration.toLong())
        }
        val _tmpCalories: Int? = entity.calories
        if (_tmpCalories == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpCalories.toLong())
        }
        val _tmpStartedBy: String? = entity.startedBy
        if (_tmpStartedBy == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpStartedBy)
        }
        val _tmpMaxStars: Int? = entity.maxStars
        if (_tmpMaxStars == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmpMaxStars.toLong())
        }
        val _tmpAchievedStars: Int? = entity.achievedStars
        if (_tmpAchievedStars == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpAchievedStars.toLong())
        }
        val _tmpExerciseCount: Int? = entity.exerciseCount
        if (_tmpExerciseCount == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmpExerciseCount.toLong())
        }
        val _tmpSource: String? = entity.source
        if (_tmpSource == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpSource)
        }
        val _tmpActivityOrigin: String? = entity.activityOrigin
        if (_tmpActivityOrigin == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmpActivityOrigin)
        }
        val _tmpAccountId: String? = entity.accountId
        if (_tmpAccountId == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpAccountId)
        }
        // utcOffset takes position 17, the last placeholder. A new column has to be added to both
        // the column list and the bind steps.
        val _tmpUtcOffset: String? = entity.utcOffset
        if (_tmpUtcOffset == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpUtcOffset)
        }
    }
}
