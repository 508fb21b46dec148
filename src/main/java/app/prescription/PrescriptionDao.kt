/*
 * Room DAO for the weekly prescription goals: one step goal and a list of activity goals per year
 * and week. The transaction methods clear a week before writing, so a refresh replaces that week's
 * goals instead of adding to them, and observeStepGoal lets callers follow the step goal as it
 * changes.
 */
package app.prescription

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.storage.database.tables.prescription.PrescriptionActivityGoalEntity
import com.talratix.guarda.storage.database.tables.prescription.PrescriptionStepGoalEntity
import kotlinx.coroutines.flow.Flow

@Dao
internal interface PrescriptionDao {

    @Suppress("LongParameterList")
    @Transaction
    suspend fun clearAndInsertPrescriptionGoals(
        year: Int,
        week: Int,
        stepGoal: PrescriptionStepGoalEntity,
        activityGoals: ArrayList<PrescriptionActivityGoalEntity>
    ) {
        // Deletes run before inserts so the new rows are not wiped; inside the transaction a
        // failure part way rolls back, leaving the previous goals in place.
        deleteActivityGoals(year, week)
        deleteStepGoals(year, week)
        insertStepGoal(stepGoal)
        insertActivityGoals(activityGoals)
    }

    @Transaction
    suspend fun clearPrescriptionGoals(
        year: Int,
        week: Int
    ) {
        deleteActivityGoals(year, week)
        deleteStepGoals(year, week)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStepGoal(prescriptionStepGoalEntity: PrescriptionStepGoalEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActivityGoals(activityGoals: List<PrescriptionActivityGoalEntity>)

    /**
     * Emits null when no row matches that year and week, and Room emits again whenever
     * prescription_step_goal changes.
     */
    @Query("SELECT stepGoal FROM prescription_step_goal WHERE year=:year AND week=:week")
    fun observeStepGoal(year: Int, week: Int): Flow<Int?>

    @Query("""
                DELETE FROM prescription_activity_goal
                    WHERE year=:year 
                    AND week=:week
            """
    )
    suspend fun deleteActivityGoals(year: Int, week: Int)

    @Query("""
                DELETE FROM prescription_step_goal 
                    WHERE year=:year 
                    AND week=:week
           """
    )
    suspend fun deleteStepGoals(year: Int, week: Int)

    /**
     * The sessionId is null guard marks a goal completed at most once: after the first session
     * claims it, later calls with another session match nothing and leave the first sessionId.
     */
    @Query("""
                UPDATE prescription_activity_goal 
                SET completed=1,
                    sessionId=:sessionId
                WHERE prescriptionUuid=:prescriptionUuid AND
                        week=:week AND 
                        dayScheduler=:dayScheduler AND 
                        weekDay=:weekDay AND 
                        sessionId is null AND 
                        internalName=:internalName
            """
    )
    suspend fun updateActivityGoalCompleted(
        sessionId: String,
        prescriptionUuid: String,
        week: Int,
        dayScheduler: Int,
        weekDay: WeekDay,
        internalName: String
    )
}
