/*
 * Implements the prescription DAO on top of the Room database for weekly step goals and activity
 * goals, keyed by year and week index. Single writes run through Room's performSuspending as
 * non-read-only transactional work, using the two insert adapters or per-call query objects. The
 * clear and clear-and-insert operations reuse the interface's default bodies, wrapped in one
 * suspending transaction. The step goal can also be observed as a Flow.
 */
package app.prescription

import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.storage.database.Database_Impl
import com.talratix.guarda.storage.database.tables.prescription.PrescriptionActivityGoalEntity
import com.talratix.guarda.storage.database.tables.prescription.PrescriptionStepGoalEntity
import kotlinx.coroutines.flow.Flow

internal class PrescriptionDaoImpl(
    private val database: Database_Impl,
) : PrescriptionDao {

    override suspend fun insertStepGoal(stepGoalEntity: PrescriptionStepGoalEntity) {
        // The flags mark this as a write (not read-only) that runs inside a transaction.
        performSuspending(database, false, true) { connection ->
            __adapter.insert(connection, stepGoalEntity)
        }
    }

    override suspend fun clearPrescriptionGoals(year: Int, weekIndex: Int) {
        // The interface's default body may run several statements. Wrapping it here makes them
        // commit or roll back together.
        performInTransactionSuspending(database) {
            super@PrescriptionDaoImpl.clearPrescriptionGoals(year, weekIndex)
        }
    }

    override suspend fun clearAndInsertPrescriptionGoals(
        year: Int,
        weekIndex: Int,
        stepGoal: PrescriptionStepGoalEntity,
        activityGoals: ArrayList<PrescriptionActivityGoalEntity>,
    ) {
        // Clearing and inserting share one transaction, so observers never see a week with its
        // goals removed but not yet replaced.
        performInTransactionSuspending(database) {
            super@PrescriptionDaoImpl.clearAndInsertPrescriptionGoals(year, weekIndex, stepGoal, activityGoals)
        }
    }

    override suspend fun deleteStepGoals(year: Int, weekIndex: Int) {
        performSuspending(database, false, true) { connection ->
            DeleteStepGoalsQuery(year, weekIndex)(connection)
        }
    }

    override suspend fun deleteActivityGoals(year: Int, weekIndex: Int) {
        performSuspending(database, false, true) { connection ->
            DeleteActivityGoalsQuery(year, weekIndex)(connection)
        }
    }

    override suspend fun insertActivityGoals(activityGoalEntities: List<PrescriptionActivityGoalEntity>) {
        performSuspending(database, false, true) { connection ->
            __insertAdapterOfPrescriptionActivityGoalEntity.insert(connection, activityGoalEntities)
        }
    }

    /**
     * The Flow re-runs the query and emits again whenever the prescription_step_goal table
     * changes. It emits null when there is no value.
     */
    override fun observeStepGoal(year: Int, weekIndex: Int): Flow<Int?> =
        createFlow(database, false, arrayOf("prescription_step_goal"), SelectStepGoalQuery(year, weekIndex))

    override suspend fun updateActivityGoalCompleted(
        sessionId: String,
        prescriptionUuid: String,
        week: Int,
        dayScheduler: Int,
        weekDay: WeekDay,
        internalName: String,
    ) {
        performSuspending(database, false, true, UpdateActivityGoalCompletedQuery(sessionId, prescriptionUuid, week, dayScheduler, this, weekDay, internalName))
    }

    companion object {
        /**
         * Returns the upper-case enum name, e.g. WeekDay.FRIDAY gives "FRIDAY". The when is
         * exhaustive, so adding a WeekDay constant breaks compilation until a branch is added.
         */
        fun weekDayToName(day: WeekDay): String {
            return when (day) {
                WeekDay.MONDAY -> "MONDAY"
                WeekDay.TUESDAY -> "TUESDAY"
                WeekDay.WEDNESDAY -> "WEDNESDAY"
                WeekDay.THURSDAY -> "THURSDAY"
                WeekDay.FRIDAY -> "FRIDAY"
                WeekDay.SATURDAY -> "SATURDAY"
                WeekDay.SUNDAY -> "SUNDAY"
            }
        }
    }

    /**
     * Property initializers run at construction, so both adapters exist before any insert method
     * can be called.
     */
    private val __adapter = PrescriptionStepGoalInsertAdapter()

    private val __insertAdapterOfPrescriptionActivityGoalEntity =
        PrescriptionActivityGoalInsertAdapter()

}
