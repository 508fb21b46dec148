package app.workout5

import app.preferences2.MemberPreferences
import app.result.Result2
import com.talratix.guarda.domain.wearable.StartedBy
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionFromEntity
import java.util.Calendar
import util.UUIDGenerator
import workout.WorkoutContext

internal class CreateDraftWorkoutSessionUseCase(
    private val uuidGenerator: UUIDGenerator,
    private val workoutSessionDao: WorkoutSessionDao,
    private val appSharedPreferences: MemberPreferences
) {
    /**
     * Inserts an unfinished draft and returns its generated id. Nothing is caught here, so DAO
     * failures propagate to the caller.
     */
    suspend fun createDraft(
        workoutSessionParams: WorkoutContext
    ): Result2<String> {
        val id = uuidGenerator.toStringValue()
        val now = Calendar.getInstance()
        // Favorite wins over low-touch when both are set. If neither is set, the source is null.
        val from = when {
            workoutSessionParams.isFavorite -> WorkoutSessionFromEntity.From.FAVORITES
            workoutSessionParams.isLowTouch -> WorkoutSessionFromEntity.From.LOW_TOUCH
            else -> null
        }
        val entity = WorkoutSessionEntity(
            id = id,
            protocolWeek = workoutSessionParams.week,
            protocolYear = workoutSessionParams.year,
            protocolDay = workoutSessionParams.day,
            protocolRegion = appSharedPreferences.deepLinkRegion,
            protocolActivityType = workoutSessionParams.activityType,
            protocolPrescriptionId = workoutSessionParams.prescriptionId,
            protocolActivityKey = workoutSessionParams.activityKey,
            pauseCounter = null,
            finished = false,
            duration = null,
            startedAtTimeStamp = now.time,
            finishedAt = null,
            finishedAtTimeStamp = null,
            isDemo = workoutSessionParams.isDemo,
            demoIsUnplanned = workoutSessionParams.isUnplanned,
            demoIsFavorite = workoutSessionParams.isFavorite,
            startedByType = StartedBy.MOBILE_APP.id,
            sessionType = if (workoutSessionParams.isDemo) "demo" else workoutSessionParams.sessionType,
            protocolItemId = workoutSessionParams.protocolItemId,
            editReason = workoutSessionParams.editReason,
            workoutName = workoutSessionParams.activityName
        )
        workoutSessionDao.insertDraft(entity, from)
        return Result2.Success(id)
    }
}
