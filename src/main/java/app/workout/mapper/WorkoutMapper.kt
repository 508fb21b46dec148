/*
 * Converts workout storage records into domain models and back, as extension functions grouped in
 * one object. A WorkoutCompound becomes one of three Activity2 subtypes, chosen by the stored
 * workout type. Along the way, equipment names are resolved against EquipmentCatalog and
 * star-system data is attached on request. Session entities, star-system responses and star-system
 * entities convert field by field. Exercise media are flattened into MediaUnit lists.
 */
package app.workout.mapper

import app.media2.MediaUnit
import app.model3.Activity2
import app.model3.Equipment
import app.model3.EquipmentCatalog
import app.model3.Exercise2
import app.model3.StarSystem
import app.storage.workout.WorkoutCompound
import app.workout4.WorkoutSession
import com.talratix.guarda.domain.Focus
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutEntity
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutStarSystemEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import workout.data.StarSystemResponse

object WorkoutMapper {

    /**
     * With withStarSystem false, the star system is dropped even when the compound has one. A true
     * flag still gives null when the stored entity is null.
     */
    fun WorkoutCompound.toWorkoutDomain(withStarSystem: Boolean): Activity2 {
        val sysEntity = starSystem

        // This when is an expression with no else branch, so every Type value needs a branch here,
        // and a new value will not compile until it is mapped.
        return when (workout.type) {
            // Only this branch maps exercises. exerciseId becomes id, the row id becomes
            // workoutId, and restTimeBefore becomes the preparation time. The list is sorted by
            // order, e.g. orders 3, 1, 2 come out 1, 2, 3. Null exercises give an empty list.
            WorkoutEntity.Type.WHITEBOARD -> Activity2.Whiteboard(
                id = workout.id,
                key = workout.internalName,
                name = workout.name,
                level = workout.level,
                notes = workout.notes,
                approxTimeInMin = workout.duration,
                thumbnailUrl = workout.thumbnailUrl,
                backgroundMusic = workout.backgroundMusicUrl,
                equipment = workout.equipmentsList.resolveTags(),
                focus = Focus.findById(workout.focus),
                starSystem = sysEntity.takeIf { withStarSystem }?.toStarSystem(),
                exercises = exercises?.map { e ->
                    Exercise2(
                        id = e.exerciseId,
                        workoutId = e.id,
                        name = e.name,
                        preparationTimeInSec = e.restTimeBefore,
                        durationInSec = e.duration,
                        thumbnailUrl = e.thumbnailUrl,
                        video = e.videoUrl,
                        focus = Focus.findById(e.focus),
                        equipment = e.equipmentsList.resolveTags(),
                        order = e.order,
                        exerciseNameVoice = e.audioExerciseName,
                        audioCue1 = e.audioCue1,
                        audioCue2 = e.audioCue2,
                        playingLoopFromInMillis = e.loopCueTimeInMillis,
                        cue2PlayTime = e.cue2PlayTime
                    )
                }?.sortedBy { it.order } ?: emptyList()
            )

            // Cardio carries neither exercises nor a video.
            WorkoutEntity.Type.CARDIO -> Activity2.Cardio(
                id = workout.id,
                key = workout.internalName,
                name = workout.name,
                level = workout.level,
                equipment = workout.equipmentsList.resolveTags(),
                approxTimeInMin = workout.duration,
                notes = workout.notes,
                thumbnailUrl = workout.thumbnailUrl,
                backgroundMusic = workout.backgroundMusicUrl,
                focus = Focus.findById(workout.focus),
                starSystem = sysEntity.takeIf { withStarSystem }?.toStarSystem()
            )

            // Only class sessions keep the workout's videoUrl.
            WorkoutEntity.Type.CLASS -> Activity2.ClassSession(
                id = workout.id,
                key = workout.internalName,
                name = workout.name,
                level = workout.level,
                equipment = workout.equipmentsList.resolveTags(),
                approxTimeInMin = workout.duration,
                notes = workout.notes,
                thumbnailUrl = workout.thumbnailUrl,
                backgroundMusic = workout.backgroundMusicUrl,
                video = workout.videoUrl,
                focus = Focus.findById(workout.focus),
                starSystem = sysEntity.takeIf { withStarSystem }?.toStarSystem()
            )
        }
    }

    /**
     * Fields carry over by name; prescription becomes prescriptionId and durationInSeconds duration.
     */
    fun WorkoutSessionEntity.toSessionDomain() = WorkoutSession(
        id = id,
        prescriptionId = prescription,
        week = week,
        year = year,
        day = day,
        patientId = patientId,
        activityType = activityType,
        internalName = internalName,
        calories = calories,
        duration = durationInSeconds,
        startedAt = startedAt,
        endedAt = endedAt,
        exerciseCount = exerciseCount,
        isDemo = isDemo,
        isUnplanned = isUnplanned,
        isFavorite = isFavorite,
        editReason = editReason,
        sessionType = sessionType,
        protocolItemId = protocolItemId
    )

    /**
     * The same five-field copy as toStarSystemFromSummary, but from the stored entity; a null
     * receiver gives null.
     */
    private fun WorkoutStarSystemEntity?.toStarSystem(): StarSystem? = this?.let {
        StarSystem(
            max = it.max,
            bonus = it.bonus,
            perSegment = it.perSegment,
            perExercise = it.perExercise,
            segments = it.segments
        )
    }

    /**
     * A null response gives null.
     */
    fun StarSystemResponse?.toStarSystemFromSummary(): StarSystem? {
        return this?.let { summaryEntity ->
            StarSystem(
                max = summaryEntity.max,
                bonus = summaryEntity.bonus,
                perSegment = summaryEntity.perSegment,
                perExercise = summaryEntity.perExercise,
                segments = summaryEntity.segments
            )
        }
    }

    /**
     * A null star system gives no entity.
     */
    fun StarSystem?.toStarSystemEntity(workoutRefId: String): WorkoutStarSystemEntity? {
        // The new entity is tied to its workout only through the workoutRefId the caller supplies.
        return this?.let { 
            WorkoutStarSystemEntity(
                max = max,
                perExercise = perExercise,
                perSegment = perSegment,
                segments = segments,
                bonus = bonus,
                workoutRefId = workoutRefId
            )
        }
    }

    /**
     * Names must match the catalog exactly, and the first catalog match wins. Unknown names are
     * dropped and repeated names repeat, e.g. ["mat", "unknown", "mat"] gives two mat entries.
     */
    private fun List<String>.resolveTags(): ArrayList<Equipment> {
        return mapNotNull { tagName ->
            EquipmentCatalog.allEquipment.firstOrNull { it.name == tagName }
        }.toCollection(arrayListOf())
    }

    /**
     * Unlike resolveTags, unknown names stay in the result as null entries: {mat=true, x=true,
     * band=false} gives [mat, null]. The order follows the map's iteration order.
     */
    fun Map<String, Boolean>.enabledTags(): List<Equipment?> =
        filterValues { isEnabled -> isEnabled }
            .map { (name, _) -> EquipmentCatalog.allEquipment.firstOrNull { it.name == name } }
            .toList()

    /**
     * listOfNotNull filters the units themselves, so the video unit is always kept and only absent
     * audio entries are skipped. Each unit uses the same string as id and uri, and the result has
     * one to four items.
     */
    internal fun Exercise2.toLocalizedLabels(): List<MediaUnit> {
        return listOfNotNull(
            MediaUnit(id = this.video, uri = this.video),
            exerciseNameVoice?.let { MediaUnit(id = it, uri = it) },
            audioCue1?.let { MediaUnit(id = it, uri = it) },
            audioCue2?.let { MediaUnit(id = it, uri = it) }
        )
    }
}
