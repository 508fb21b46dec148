/*
 * Room DAO that writes a mind day with its areas and sessions, and records session completion.
 * updateFenriTixDay passes fixed status strings to updateFenriTixDayImpl inside a transaction. The
 * impl deselects unfinished sessions and checks whether the given session is completed. It then
 * sets that session's day to the all or partial status. insertOrUpdateMindDay likewise wraps a
 * clear-then-insert write in a transaction.
 */
package app.fenritix

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talratix.guarda.storage.database.tables.fenritix.MindAreaEntity
import com.talratix.guarda.storage.database.tables.fenritix.MindDayEntity
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MindDayDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMindDay(mindDay: MindDayEntity)

    /**
     * Deselects each session of the date not in the completed state; completed ones keep their
     * flag.
     */
    @Query(
        """
        UPDATE mind_session 
        SET isSelected = 0
        WHERE dateKey = :dateKey AND status != :completedState
    """
    )
    suspend fun resetSessions(dateKey: String, completedState: String)

    /**
     * If no session has this uuid, the subquery yields NULL and no day row is updated.
     */
    @Query(
        """ UPDATE mind_day SET day_status = :completedState
            WHERE date_key = (SELECT dateKey FROM mind_session WHERE sessionUuid = :sessionUuid)
        """
    )
    suspend fun updateMindDayStatus(sessionUuid: String, completedState: String)

    /**
     * Only reads: true when the session exists with the completed status.
     */
    @Query("""SELECT EXISTS(SELECT 1 FROM mind_session WHERE sessionUuid = :sessionUuid AND status = :completedState)""")
    suspend fun updateSessionStatus(sessionUuid: String, completedState: String): Boolean

    /**
     * Looks at every mind_day row, not just one day.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM mind_day WHERE day_status = :state)")
    suspend fun isStatusReached(state: String): Boolean

    @Query("SELECT * FROM mind_day")
    fun observeMindDays() : Flow<List<MindDayCompound>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMindSessions(mindSessions : List<FenriTixEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMindAreas(mindAreas : List<MindAreaEntity>)

    /**
     * Deletes area rows of all days.
     */
    @Query("DELETE from mind_area WHERE 1")
    suspend fun clearMindAreas()

    @Query("UPDATE journey_resources_navigation SET isDayCompleted = 1 WHERE 1")
    suspend fun notifyDayCompleted()

    @Transaction
    suspend fun updateFenriTixDay(dayUuid: String, sessionUuid: String) {
        updateFenriTixDayImpl(
            dayUuid,
            sessionUuid,
            "COMPLETED",
            "ALL_COMPLETED",
            "PARTIALLY_COMPLETED"
        )
    }


    suspend fun updateFenriTixDayImpl(
        dayUuid: String,
        sessionUuid: String,
        completedState: String,
        allCompletedState: String,
        partialState: String
    ) {
        // dayUuid is matched against the session dateKey column.
        resetSessions(dayUuid, completedState)
        val status = updateSessionStatus(sessionUuid, completedState)
        // Example: a session not yet COMPLETED marks its day PARTIALLY_COMPLETED, while a
        // COMPLETED one marks it ALL_COMPLETED.
        if(status.not()) {
            updateMindDayStatus(sessionUuid, partialState)
        } else {
            updateMindDayStatus(sessionUuid, allCompletedState)
            // True as soon as any day holds the all-completed status, including the day just
            // updated.
            if(isStatusReached(allCompletedState)) {
                notifyDayCompleted()
            }
        }
    }

    @Transaction
    suspend fun insertOrUpdateMindDay(mindDay: MindDayCompound) {
        insertOrUpdateMindDayImpl(mindDay)
    }

    suspend fun insertOrUpdateMindDayImpl(mindDay: MindDayCompound) {
        // Clearing first leaves only this compound's areas. Sessions are not cleared.
        clearMindAreas()
        insertMindDay(mindDay.mindDay)
        insertMindAreas(mindDay.areas.map { it.area })
        // The activities of all areas go into one batch insert.
        insertMindSessions(mindDay.areas.flatMap { it.activities })
    }
}
