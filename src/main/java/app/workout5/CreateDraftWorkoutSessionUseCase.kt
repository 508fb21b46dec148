/*
 * Creates and stores a new draft workout session from a workout context and returns its generated
 * id. The row starts uncompleted, with no end time, duration, calories or exercise count. It is
 * stamped with the current time, the stored user id and the mobile app as starter. An origin tag
 * derived from the context is passed to the DAO with it.
 */
package app.workout5

import app.preferences2.MemberPreferences
import app.result.Result2
import com.talratix.guarda.domain.wearable.StartedBy
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionFromEntity
import java.util.Calendar
import utils.UuidGenerator as UUIDGenerator
import workout.WorkoutContext

internal class CreateDraftWorkoutSessionUseCase(
    private val uuidGenerator: UUIDGenerator,
    private val workoutSessionDao: WorkoutSessionDao,
    private val appSharedPreferences: MemberPreferences
) {
    suspend fun createDraft(
        workoutSessionParams: WorkoutContext
    ): Result2<String> {
        val id = uuidGenerator.generate()
        val now = Calendar.getInstance()
        // Favorite takes precedence over low touch, so a context with both flags is recorded as
        // from favorites; with neither flag, no origin is passed.
        val from = when {
            workoutSessionParams.isFavorite -> WorkoutSessionFromEntity.From.FAVORITES
            workoutSessionParams.isLowTouch -> WorkoutSessionFromEntity.From.LOW_TOUCH
            else -> null
        }
        // Demo sessions always get the session type "demo", overriding the type the context
        // carries.
        val entity = WorkoutSessionEntity(
            id = id,
            week = workoutSessionParams.week,
            year = workoutSessionParams.year,
            day = workoutSessionParams.day,
            patientId = appSharedPreferences.userId,
            activityType = workoutSessionParams.activityType,
            prescription = workoutSessionParams.prescriptionId,
            internalName = workoutSessionParams.activityKey,
            calories = null,
            completed = false,
            durationInSeconds = null,
            startedAt = now.time,
            endedAt = null,
            exerciseCount = null,
            isDemo = workoutSessionParams.isDemo,
            isUnplanned = workoutSessionParams.isUnplanned,
            isFavorite = workoutSessionParams.isFavorite,
            startedBy = StartedBy.MOBILE_APP.id,
            sessionType = if (workoutSessionParams.isDemo) "demo" else workoutSessionParams.sessionType,
            protocolItemId = workoutSessionParams.protocolItemId,
            editReason = workoutSessionParams.editReason,
            activityName = workoutSessionParams.activityName
        )
        // Exceptions from the insert are not caught here, so they reach the caller.
        workoutSessionDao.insertDraft(entity, from)
        return Result2.Success(id)
    }
}
