/*
 * Declares the Room queries over the heart_rate table: a bulk insert, a delete by associated_id,
 * one-shot reads by associated_id, by time window or by data source, and observable reads that
 * Room reruns whenever the table changes. Times stay as the stored readAt text and are converted
 * with SQLite date functions only where seconds or a local day are needed.
 */
package app.heartrate2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HeartRateDao {
    /**
     * A row that conflicts with an existing one on a unique or primary key replaces it, so
     * inserting the same points again overwrites them instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(points: List<HeartRateEntity>)

    /**
     * Returns at most 10000 rows strictly after readAt, oldest first; readAt is compared as text,
     * so "after" holds only while the stored format sorts in time order.
     */
    @Query("SELECT * FROM heart_rate WHERE readAt > :readAt AND dataSource IN (:dataSources) ORDER BY readAt ASC LIMIT 10000")
    suspend fun getReadingsAfterForDataSources(readAt: String, dataSources: ArrayList<String>): List<HeartRateEntity>

    @Query("DELETE FROM heart_rate WHERE associated_id = :associatedId")
    suspend fun deleteByAssociatedId(associatedId: String)

    @Query("SELECT * FROM heart_rate WHERE associated_id = :associatedId ORDER BY readAt DESC")
    suspend fun getByAssociatedIdOnce(associatedId: String): List<HeartRateEntity>

    @Query("""
        SELECT * FROM heart_rate 
        WHERE CAST(strftime('%s', readAt) as INT) BETWEEN :startTime AND :endTime
        ORDER BY readAt ASC 
    """)
    /**
     * startTime and endTime are Unix seconds, inclusive at both ends; a readAt that strftime
     * cannot parse yields NULL and is never returned.
     */
    suspend fun getBetween(
        startTime: Long,
        endTime: Long
    ): List<HeartRateEntity>

    /**
     * Emits the whole list for the id, newest first, and again after every change to heart_rate.
     */
    @Query("SELECT * FROM heart_rate WHERE associated_id = :associatedId ORDER BY readAt DESC")
    fun observeByAssociatedId(associatedId: String): Flow<List<HeartRateEntity>>

    /**
     * Emits the oldest reading for the id, or null when it has none.
     */
    @Query("SELECT * FROM heart_rate WHERE associated_id = :associatedId ORDER BY readAt ASC LIMIT 1")
    fun observeFirstReadByAssociatedId(associatedId: String): Flow<HeartRateEntity?>

    /**
     * Emits the newest reading for id from the given source, or null when none matches.
     */
    @Query("SELECT * FROM heart_rate WHERE associated_id = :id AND source = :source ORDER BY readAt DESC LIMIT 1")
    fun observeBySourceAndId(source: String, id: String): Flow<HeartRateEntity?>

    // Groups the positive readings of one local calendar day into buckets of bucketSize seconds
    @Query("""
            SELECT 
                 min(readAt) as readAt,
                 GROUP_CONCAT(read) as reads
            FROM heart_rate
            WHERE 
                CAST(strftime('%Y', DATETIME(readAt, 'localtime')) AS INTEGER) = :year
                AND CAST(strftime('%m', DATETIME(readAt, 'localtime')) AS INTEGER) = :month
                AND CAST(strftime('%d', DATETIME(readAt, 'localtime')) AS INTEGER) = :day
                AND read > 0
            GROUP BY strftime('%s', DATETIME(readAt, 'localtime')) / :bucketSize
            ORDER BY readAt ASC
        """)
    /**
     * The parameters are declared day, month, year while the SQL compares year, month, day;
     * binding by name keeps each one on its own condition.
     */
    fun observeDailyAggregates(
        day: Int,
        month: Int,
        year: Int,
        bucketSize: Long
    ): Flow<List<DailyHeartRateData>>
}
