/*
 * Prepares a computer-vision session from the view model's session exercises. Exercises become
 * storage entities, and those become domain exercises that fill the UI state both as a flat list
 * and with consecutive same-code runs merged. Core and corrective audios fill the audio cache
 * list, and a separate list of exercise, corrective and bundled cue audio goes to the session
 * audio loader. A coroutine launched here then resets per-exercise state whenever the current
 * index changes.
 */
package app.garteza

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.domain.Focus
import com.talratix.guarda.storage.database.tables.gosession.GoSessionExerciseEntity
import app.model3.Equipment
import app.model3.Exercise2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import media.AudioCacheEntry
import sound.SessionAudioLoader
import app.cv.sound.SoundAssets
import java.util.concurrent.TimeUnit

/**
 * Setup CV session: builds the exercise entities and exercises, fills the audio cache entries,
 * starts observing exercise changes and loads the session audio.
 */
class SetupCvSessionCoroutine(private val viewModel: GarteZaViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is unused. The index observer is launched in the view model's own scope,
     * so it keeps running after this call returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val uiStateHolder = viewModel.uiStateHolder
        val audioCacheEntries = viewModel.audioCacheEntries
        val exercises = viewModel.sessionExercises
        val mediaCache = viewModel.exerciseEntities

        // Build GoSessionExercise list
        mediaCache.clear()
        // Entity id and session_id are always 0, and a missing patient label becomes an empty
        // name. A null material gives an empty equipment list, otherwise a one-item list.
        mediaCache.addAll(exercises.map { exercise ->
            GoSessionExerciseEntity(
                id = 0,
                exercise_id = exercise.data.id.toInt(),
                session_id = 0,
                exercise_code = exercise.exerciseMappings.code,
                session_exercise_id = exercise.data.sessionExerciseId.toInt(),
                series = exercise.data.series,
                reps = exercise.data.repeats,
                repeats_increment = exercise.data.repeatsIncrement,
                prescribed_series = exercise.data.prescribedSeries,
                name = exercise.exerciseMappings.labelPatient ?: "",
                equipment = listOfNotNull(exercise.data.material),
                video_url = exercise.data.videoUrl,
                video_duration = exercise.data.videoDuration,
                audio_url = exercise.data.audioUrl,
                audio_duration = exercise.data.audioDuration,
                order = exercise.data.order,
                sequence = exercise.data.sequence
            )
        })

        // Build domain CvExercise entities
        val cvExercises = ArrayList<Exercise2>(mediaCache.map { entity ->
            Exercise2(
                id = "${entity.id}_${entity.exercise_id}",
                code = "${entity.exercise_code}",
                name = entity.name,
                reps = entity.reps,
                repeatsIncrement = entity.repeats_increment,
                currentSeries = 0,
                sequence = entity.sequence,
                restDuration = 60,
                videoUrl = entity.video_url,
                videoDuration = entity.video_duration,
                audio = entity.audio_url,
                audioDuration = entity.audio_duration,
                focus = Focus.CALORIES,
                description = "",
                equipment = entity.equipment.map { Equipment(it, null, null) },
                audioPath = entity.audio_url
            )
        })

        // Core audios first, then each corrective audio once by id
        audioCacheEntries.clear()
        // With no session model, orEmpty yields nothing, so no core audios are added.
        for (coreAudio in viewModel.sessionModel?.coreAudios.orEmpty()) {
            audioCacheEntries.add(AudioCacheEntry(coreAudio.id, coreAudio.path))
        }
        // distinctBy keeps the first audio per id, so two exercises sharing id x add one entry.
        // This list is reused for the session audios below.
        val correctiveAudios = exercises.flatMap { it.correctiveAudios }.distinctBy { it.id }
        for (correctiveAudio in correctiveAudios) {
            audioCacheEntries.add(AudioCacheEntry(correctiveAudio.id, correctiveAudio.path))
        }

        val startIndex = viewModel.args.session.startExerciseIndex
        uiStateHolder.exercises.clear()
        uiStateHolder.exercises.addAll(cvExercises)
        uiStateHolder.exerciseCount.value = cvExercises.size
        // Epoch milliseconds are truncated to seconds: 12_345 ms gives 12.
        uiStateHolder.startTimeSeconds.value = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

        // Consecutive exercises with the same code are merged into one with sub-exercises
        val groupedExercises = ArrayList<Exercise2>()
        // Each exercise whose code matches the last group's is appended to that group's
        // subExercises, and the group keeps the first exercise's fields. For codes A, A, B, A this
        // gives three groups: A with one sub-exercise, then B, then A.
        for (exercise in cvExercises) {
            if (groupedExercises.isNotEmpty() && groupedExercises.last().code == exercise.code) {
                val subExercises = ArrayList<Exercise2>()
                subExercises.addAll(groupedExercises.last().subExercises ?: emptyList())
                subExercises.add(exercise)
                groupedExercises[groupedExercises.size - 1] = groupedExercises.last().copy(subExercises = subExercises)
            } else {
                groupedExercises.add(exercise)
            }
        }
        uiStateHolder.groupedExercises.clear()
        uiStateHolder.groupedExercises.addAll(groupedExercises)
        uiStateHolder.groupedExerciseCount.value = uiStateHolder.groupedExercises.size
        // The start index is clamped against the flat list, not the grouped one. With five
        // exercises, 9 selects 4 and -1 selects 0, and an empty list selects 0.
        uiStateHolder.selectExercise(
            if (cvExercises.isEmpty()) 0 else startIndex.coerceIn(0, cvExercises.indices.last),
            true
        )

        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(errorMessage = null)
        // The session only starts when at least one entity was built. Progress is restored at most
        // once, because the flag is cleared after the first load.
        if (mediaCache.isNotEmpty()) {
            if (viewModel.restoreOnLoad) {
                viewModel.restoreSessionProgress(true)
            }
            viewModel.restoreOnLoad = false
            viewModel.startCvSessionAfterExerciseEntitiesLoaded()
        }

        // Observe exercise changes to recreate the exercise manager
        viewModel.viewModelScope.launch {
            // Each emitted index loads the target reps from that exercise's first set, or 0 if any
            // link is null. It then clears rep, series, finished and last-result state and cancels
            // a pending rep timeout before rebuilding the manager and restarting the session.
            viewModel.uiStateHolder.currentExerciseIndex.collect { index ->
                viewModel.targetRepCount = viewModel.sessionModel?.normalExercises?.exercises?.get(index)
                    ?.setList?.firstOrNull()?.repsPrescribed ?: 0
                Logger.debug(
                    viewModel.logTag,
                    "recreateExerciseManager for exercise code: " + viewModel.currentExercise().exerciseCode
                )
                viewModel.currentRep = 0
                viewModel.currentSeries = 0
                viewModel.exerciseFinished = false
                viewModel.repTimeoutJob?.cancel(null)
                viewModel.repTimeoutJob = null
                viewModel.lastRepResult = null
                viewModel.createExerciseManager()
                viewModel.startCvSessionAfterExerciseEntitiesLoaded()
            }
        }

        // Build the session audio list for loading
        val exercisesWithAudio = cvExercises.filter { !it.audioPath.isNullOrEmpty() }
        val language = viewModel.localeManager.currentLocale().language
        val sessionAudios = ArrayList<AudioCacheEntry>()
        // Exercise audio is keyed by the domain id, such as 0_42 for exercise_id 42.
        for (exercise in exercisesWithAudio) {
            sessionAudios.add(AudioCacheEntry(exercise.id, exercise.audioPath ?: ""))
        }
        for (correctiveAudio in correctiveAudios) {
            sessionAudios.add(AudioCacheEntry(correctiveAudio.id, correctiveAudio.path))
        }
        // Only the base language code is compared. Anything outside en, es, fr and pt uses en, so
        // a de locale gets the en file.
        val countdownLanguage = if (listOf("en", "es", "fr", "pt").contains(language)) language else null
        sessionAudios.add(AudioCacheEntry("321", "asset:///sword/gen_858_${countdownLanguage ?: "en"}_v2.mp3"))
        sessionAudios.add(SoundAssets.BIP_START)
        sessionAudios.add(SoundAssets.BIP_END)
        val endLanguage = if (listOf("en", "es", "fr", "pt").contains(language)) language else null
        sessionAudios.add(AudioCacheEntry("endofexercise", "asset:///sword/gen_108_${endLanguage ?: "en"}_v2.mp3"))
        // The loader receives a copy made by toList, so later changes to sessionAudios do not
        // reach it.
        SessionAudioLoader(
            viewModel.audioCache,
            viewModel.uiStateHolder,
            viewModel.analyticsTracker,
            sessionAudios.toList(),
            viewModel.viewModelScope
        )

        // The preload runs last, after the exercise and audio lists are in place.
        uiStateHolder.preloadMedia()
    }
}
