/*
 * Serves a single workout as a flow that emits the cached copy first, then refreshes it from the
 * network and emits the stored result again. The network response is mapped by category into one
 * of three domain activity kinds, which are then turned back into database entities and written
 * through the DAO, so the DAO is the source of every success value emitted. A failed call with
 * nothing cached emits a fallback marker instead. The raw flow then passes through operators that
 * drop consecutive duplicates and non-success values, so collectors see only distinct successes.
 */
package app.workout5

import app.ext.distinctSuccess
import app.ext.filterSuccess
import app.ext.toResult
import app.featureflags.MoveRemoteFeatureToggle
import app.model3.Activity2
import app.model3.Exercise2
import app.network.ApiService
import app.result.ApiResultFallback
import app.result.Result2
import app.storage.workout.WorkoutCompound
import app.storage.workout.WorkoutDao
import app.workout.mapper.WorkoutMapper.enabledTags
import app.workout.mapper.WorkoutMapper.toStarSystemFromSummary as toStarSystem
import app.workout.mapper.WorkoutMapper.toStarSystemEntity
import app.workout.mapper.WorkoutMapper.toWorkoutDomain
import com.talratix.guarda.domain.Focus
import com.talratix.guarda.domain.Level
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutEntity
import com.talratix.guarda.storage.database.tables.moveworkout.WorkoutExerciseEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/**
 * Every workout value it emits comes from the DAO; the API is used only to refresh that cache.
 */
class WorkoutRepository(
    private val api: ApiService,
    private val workoutDao: WorkoutDao,
    moveRemoteFeatureToggle: MoveRemoteFeatureToggle
) {

    /**
     * The getter is read once at construction, and that value is passed to every cache-to-domain
     * mapping.
     */
    private val remoteFeatureEnabled = moveRemoteFeatureToggle.isStarSystemEnabled

    /**
     * This is a cold flow, so each new collector repeats the cache read, the network call and the
     * database write. Emissions come in this order: the cached value if any, then the fallback
     * only on an error with no cache, then the re-read cache value.
     */
    fun getWorkoutById(id: String): Flow<Result2<Activity2>> {
        return flow {
            // Check if the workout is cached
            val cachedWorkout = workoutDao.prepareQuery(id).firstOrNull()
            if (cachedWorkout != null) {
                // This is emitted before the network call, so a cached workout reaches the
                // collector without waiting for the response.
                emit(Result2.Success(cachedWorkout.toWorkoutDomain(remoteFeatureEnabled)))
            }

            // Only Success leads to mapping and a write, and only ErrorResult can lead to the
            // fallback; any other result does neither and goes straight to the re-read.
            val result = api.apiCall { api.getWorkout(id) }.toResult()
            if (result is Result2.Success) {
                val data = result.data
                // Matching uses the uppercased category, so "cardio" and "Cardio" both select the
                // CARDIO branch.
                val domain = when (data.category.uppercase()) {
                    "CLASS" -> {
                        // Class sessions are the only kind given a video, which defaults to empty
                        // when the response has none.
                        Activity2.ClassSession(
                            id = data.id,
                            key = data.key,
                            name = data.name,
                            level = Level.fromString(data.level.uppercase()),
                            notes = data.notes.orEmpty(),
                            approxTimeInMin = data.approxTimeInMin,
                            thumbnailUrl = data.thumbnailUrl.orEmpty(),
                            backgroundMusic = data.backgroundMusic,
                            equipment = data.equipment.enabledTags().filterNotNull(),
                            focus = Focus.findById(data.focus),
                            video = data.video.orEmpty(),
                            starSystem = data.starSystem.toStarSystem(),
                        )
                    }

                    "CARDIO" -> {
                        // Cardio drops any background music from the response by passing null, and
                        // no video is passed.
                        Activity2.Cardio(
                            id = data.id,
                            key = data.key,
                            name = data.name,
                            level = Level.fromString(data.level.uppercase()),
                            notes = data.notes.orEmpty(),
                            approxTimeInMin = data.approxTimeInMin,
                            thumbnailUrl = data.thumbnailUrl.orEmpty(),
                            backgroundMusic = null,
                            equipment = data.equipment.enabledTags().filterNotNull(),
                            focus = Focus.findById(data.focus),
                            starSystem = data.starSystem.toStarSystem(),
                        )
                    }

                    "WORKOUT" -> {
                        // Only this kind carries exercises; each response exercise maps one to one
                        // and keeps its order value.
                        Activity2.Whiteboard(
                            id = data.id,
                            key = data.key,
                            name = data.name,
                            level = Level.fromString(data.level.uppercase()),
                            notes = data.notes.orEmpty(),
                            approxTimeInMin = data.approxTimeInMin,
                            thumbnailUrl = data.thumbnailUrl.orEmpty(),
                            equipment = data.equipment.enabledTags().filterNotNull(),
                            focus = Focus.findById(data.focus),
                            backgroundMusic = data.backgroundMusic,
                            exercises = data.exercises.map {
                                // The loop start arrives as a string: "1500" becomes 1500L, and an
                                // empty or non-numeric value becomes 0L.
                                Exercise2(
                                    id = it.exerciseId,
                                    workoutId = it.workoutRefId,
                                    name = it.details.name,
                                    order = it.exerciseOrder,
                                    preparationTimeInSec = it.restTimeBeforeInSeconds,
                                    durationInSec = it.exerciseTimeInSeconds,
                                    cue2PlayTime = it.cue2PlayTime.toLong(),
                                    playingLoopFromInMillis = it.details.loopCueTimeInMillis.toLongOrNull() ?: 0L,
                                    focus = Focus.findById(it.details.focus),
                                    audioCue1 = it.details.formAudioCue1Url.orEmpty(),
                                    audioCue2 = it.details.formAudioCue2Url.orEmpty(),
                                    exerciseNameVoice = it.details.exerciseNameAudioCueUrl.orEmpty(),
                                    thumbnailUrl = it.details.thumbnailUrl.orEmpty(),
                                    video = it.details.videoUrl,
                                    equipment = it.details.equipmentResponse.enabledTags().filterNotNull(),
                                )
                            },
                            starSystem = data.starSystem.toStarSystem(),
                        )
                    }

                    else -> {
                        // An unknown category throws inside the flow builder, so collection ends
                        // with this exception: nothing is written and the re-read emission never
                        // happens, even if the cached value was already emitted.
                        throw IllegalArgumentException("Category mapper not found")
                    }
                }

                // Only the three types built above can reach here. Intensity is always stored
                // empty, and video is kept only for class sessions.
                val workout = when (domain) {
                    is Activity2.Cardio -> {
                        // Cardio rows store an empty video URL and no exercise rows.
                        WorkoutCompound(
                            workout = WorkoutEntity(
                                id = domain.id,
                                type = WorkoutEntity.Type.CARDIO,
                                internalName = domain.key,
                                name = domain.name,
                                focus = domain.focus.id,
                                intensity = "",
                                equipmentsList = domain.equipment.map { it.name },
                                notes = domain.notes,
                                thumbnailUrl = domain.thumbnailUrl,
                                backgroundMusicUrl = domain.backgroundMusic,
                                level = domain.level,
                                videoUrl = "",
                                duration = domain.approxTimeInMin
                            ),
                            starSystem = domain.starSystem.toStarSystemEntity(domain.id),
                            exercises = null,
                        )
                    }

                    is Activity2.ClassSession -> {
                        // Class rows are the only ones that keep the video URL, and they have no
                        // exercise rows.
                        WorkoutCompound(
                            workout = WorkoutEntity(
                                id = domain.id,
                                type = WorkoutEntity.Type.CLASS,
                                internalName = domain.key,
                                name = domain.name,
                                focus = domain.focus.id,
                                intensity = "",
                                equipmentsList = domain.equipment.map { it.name },
                                notes = domain.notes,
                                thumbnailUrl = domain.thumbnailUrl,
                                backgroundMusicUrl = domain.backgroundMusic,
                                level = domain.level,
                                videoUrl = domain.video,
                                duration = domain.approxTimeInMin
                            ),
                            starSystem = domain.starSystem.toStarSystemEntity(domain.id),
                            exercises = null,
                        )
                    }

                    is Activity2.Whiteboard -> {
                        // Whiteboard rows carry one exercise row per domain exercise; each row's
                        // id is the parent workout reference, and exerciseId is the exercise's own
                        // id.
                        WorkoutCompound(
                            workout = WorkoutEntity(
                                id = domain.id,
                                type = WorkoutEntity.Type.WHITEBOARD,
                                internalName = domain.key,
                                name = domain.name,
                                focus = domain.focus.id,
                                intensity = "",
                                equipmentsList = domain.equipment.map { it.name },
                                notes = domain.notes,
                                thumbnailUrl = domain.thumbnailUrl,
                                backgroundMusicUrl = domain.backgroundMusic,
                                level = domain.level,
                                videoUrl = "",
                                duration = domain.approxTimeInMin
                            ),
                            starSystem = domain.starSystem.toStarSystemEntity(domain.id),
                            exercises = domain.exercises.map {
                                // internalName is stored as the exercise name. Null cues are stored as
                                // empty strings, so the row never holds null for them.
                                WorkoutExerciseEntity(
                                    id = it.workoutId,
                                    exerciseId = it.id,
                                    name = it.name,
                                    internalName = it.name,
                                    order = it.order,
                                    focus = it.focus.id,
                                    duration = it.durationInSec,
                                    thumbnailUrl = it.thumbnailUrl,
                                    videoUrl = it.video,
                                    restTimeBefore = it.preparationTimeInSec,
                                    cue2PlayTime = it.cue2PlayTime,
                                    audioCue1 = it.audioCue1 ?: "",
                                    audioCue2 = it.audioCue2 ?: "",
                                    audioExerciseName = it.exerciseNameVoice ?: "",
                                    loopCueTimeInMillis = it.playingLoopFromInMillis,
                                    equipmentsList = it.equipment.map { it.name },
                                )
                            }
                        )
                    }
                }

                // The write comes before the re-read below, so the final emission reflects the
                // fresh server data after a round trip through the entity and toWorkoutDomain. If
                // the write throws, the flow fails before that emission.
                workoutDao.insertOrUpdateWorkout(workout)
            }
            // When a cache is present, a failed call emits nothing extra, and the cached value
            // already emitted stands.
            if (result is Result2.ErrorResult && cachedWorkout == null) {
                // If the workout is not cached and the api call failed, emit the fallback state
                emit(ApiResultFallback)
            }

            // The value is re-read rather than built from the response, so every success goes
            // through the same cache-to-domain mapping. For example, offline with a cache, this
            // emits the same workout as the first emission, and distinctUntilChanged drops it when
            // the two results compare equal.
            val updatedWorkout = workoutDao.prepareQuery(id).firstOrNull()
            // If the row is still absent, as after a failed call with no cache, no success value
            // is emitted at all.
            if (updatedWorkout != null) {
                emit(Result2.Success(updatedWorkout.toWorkoutDomain(remoteFeatureEnabled)))
            }
        }
            .distinctUntilChanged()
            .distinctSuccess() // Avoid emitting the same data twice
            .filterSuccess()   // Avoid emitting any non-success state
    }

}
