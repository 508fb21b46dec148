/*
 * Declares the Room queries for the activity table: upserts of one or many rows, a live Flow of
 * one account's activities in an endAt window, blocking and suspending reads by date, by time
 * range, by account or by id, and a rename by id. updateActivityName has the only body here, and
 * it works by calling updateActivityById once per entity.
 */
package activity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ActivityDao {

    /**
     * REPLACE means a row that clashes on a unique key is removed and this one is written in its
     * place, so inserting the same activity again acts as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertActivity(activity: ActivityEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertActivities(activities: ArrayList<ActivityEntity>)

    /**
     * endAt is compared with the two strings as text, with both bounds inclusive, so the bounds
     * must use the same text format as the stored endAt values.
     */
    @Query(
        """
            select * from activity 
            where endAt between :startDate and :endDate and accountId = :accountId
            order by endAt asc
            """
    )
    abstract fun observeActivities(
        startDate: String,
        endDate: String,
        accountId: String
    ): Flow<List<ActivityEntity>>

    /**
     * date(endAt) cuts the stored timestamp down to SQLite's YYYY-MM-DD form, so :date has to be
     * given in exactly that form to match.
     */
    @Query(
        """
            SELECT * FROM activity 
            WHERE date(endAt) = :date and accountId = :accountId
            ORDER BY endAt ASC
        """
    )
    abstract fun getActivitiesForDate(date: String, accountId: String): List<ActivityEntity>

    @Query("UPDATE activity SET name = :activityName WHERE activityId = :activityId")
    abstract suspend fun updateActivityById(
        activityId: String,
        activityName: String
    )

    // Renames every given activity inside one transaction.
    @Transaction
    open suspend fun updateActivityName(activities: List<ActivityEntity>) {
        activities.forEach { activity ->
            val id = activity.id ?: ""
            updateActivityById(id, activity.name)
        }
    }

    // Activities that ended between the two bounds, skipping those without a type.
    @Query(
        """
        SELECT * FROM activity
        WHERE strftime('%s', endAt) BETWEEN 
                  strftime('%s', :startDate, 'unixepoch') 
                  AND strftime('%s', :endDate, 'unixepoch')
        AND type != ''
        ORDER BY endAt ASC
    """
    )
    /**
     * startDate and endDate are Unix seconds, and unlike observeActivities there is no accountId
     * filter, so matching rows from every account come back.
     */
    abstract fun getActivitiesBetween(startDate: Long, endDate: Long): List<ActivityEntity>

    @Query("SELECT * FROM activity WHERE accountId = :accountId")
    abstract suspend fun getActivitiesForAccount(accountId: String): List<ActivityEntity>

    @Query("SELECT * FROM activity WHERE accountId = :accountId and activityId = :activityId")
    abstract suspend fun getActivitiesById(activityId: String, accountId: String): List<ActivityEntity>
}
