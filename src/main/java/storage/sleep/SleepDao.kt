/*
 * Declares the Room queries for sleep sessions and sleep details: two list inserts, three
 * non-suspending reads, and saveSleep, which writes sessions and then details as one transaction.
 */
package storage.sleep

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.talratix.guarda.storage.database.tables.sleepdetail.SleepDetailEntity
import com.talratix.guarda.storage.database.tables.sleepsession.SleepSessionEntity

@Dao
internal interface SleepDao {

    @Insert
    suspend fun insertSessions(sessions: List<SleepSessionEntity>)

    @Insert
    suspend fun insertDetails(details: List<SleepDetailEntity>)

    @Query(
        "SELECT * FROM sleep_session WHERE endAt > :cutoff AND source IN (:sources) ORDER BY endAt ASC",
    )
    /**
     * Rows with a null source never match the IN list, and an empty sources list matches nothing.
     */
    fun getSessionsAfter(cutoff: String, sources: ArrayList<String>): List<SleepSessionEntity>

    @Query(
        """
        SELECT * FROM sleep_session 
        WHERE DATE(endAt) = :date
        """,
    )
    /**
     * DATE(endAt) yields YYYY-MM-DD, so date must use that form.
     */
    fun getSessionsByDate(date: String): List<SleepSessionEntity>

    @Query(
        """
        SELECT * FROM sleep_detail WHERE date(startAt) 
        BETWEEN date(:startDate) AND date(:endDate) ORDER BY startAt ASC
        """,
    )
    /**
     * BETWEEN is inclusive and only startAt is tested, so a detail starting on endDate is
     * returned.
     */
    fun getSleepDetails(startDate: String, endDate: String): List<SleepDetailEntity>

    @Transaction
    suspend fun saveSleep(
        sessions: ArrayList<SleepSessionEntity>,
        details: ArrayList<SleepDetailEntity>,
    ) {
        insertSessions(sessions)
        insertDetails(details)
    }
}
