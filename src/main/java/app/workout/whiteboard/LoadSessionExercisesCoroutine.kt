package app.workout.whiteboard

import androidx.lifecycle.viewModelScope
import app.audio2.PlaybackViewModel
import app.media2.MediaUnit
import app.model3.Equipment
import app.model3.Exercise2
import app.workout.player.ExercisePlayer
import app.workout.player.WorkoutControllerSword
import com.talratix.guarda.domain.Focus
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import workout.audio.instructions.SwordAudio
import workout.audio.instructions.WorkoutAudioInstructions
import java.util.concurrent.TimeUnit

/** Loads the session exercises for the whiteboard view model. */
public suspend fun WhiteboardWorkoutViewModel.loadSessionExercises(workoutControllerMove: ExercisePlayer, sessionEvents: PlaybackViewModel) {
        // NonCancellable lets loading finish even if the caller is cancelled, so the exercises,
        // groups and loading flag are never left half set.
        withContext(NonCancellable) {
            // first() takes a single snapshot, and addAll appends to what exercises already holds.
            this@loadSessionExercises.exercises.addAll(this@loadSessionExercises.goSessionRepository.dao.observeExercises().first())
            val exercises = this@loadSessionExercises.exercises.map {
                // Row id 7 with exerciseId 42 gives the id "7_42".
                Exercise2(
                    id = "${it.id}_${it.exerciseId}",
                    name = it.name,
                    code = it.exerciseCode.toString(),
                    reps = it.reps,
                    repeatsIncrement = it.repeatsIncrement,
                    order = 0,
                    sequence = it.sequence,
                    preparationTimeInSec = 4,
                    video = it.videoUrl,
                    videoDuration = it.videoDuration,
                    audio = it.audioUrl,
                    audioDuration = it.audioDuration,
                    equipment = it.equipment.map { Equipment(it, type = null, status = null) },
                    focus = Focus.CALORIES,
                    description = "",
                    audioCue1 = it.audioUrl,
                )
            }
            val controller = workoutControllerMove as WorkoutControllerSword
            controller.exercises.clear()
            controller.exercises.addAll(exercises)
            controller.exerciseCountState.value = exercises.size
            // Wall-clock epoch seconds, e.g. 1700000000000 ms becomes 1700000000.
            controller.elapsedSecondsState.value = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val groups = controller.groups
            val groupedMoves = mutableListOf<Exercise2>()

            // Consecutive exercises with the same equipment are merged into one group
            for (exercise in exercises) {
                // Only adjacent exercises merge. Equipment A, A, B, A gives three groups: A with
                // one similar set, then B, then A. The first exercise stays the head, and later
                // ones collect in its similarSets.
                if (groupedMoves.isNotEmpty() && groupedMoves.last().equipment == exercise.equipment) {
                    val similarExercises = mutableListOf<Exercise2>()
                    similarExercises.addAll(groupedMoves.last().similarSets.orEmpty())
                    similarExercises.add(exercise)
                    // Elements are replaced with copies rather than changed in place.
                    groupedMoves[groupedMoves.lastIndex] = groupedMoves.last().copy(similarSets = similarExercises)
                } else {
                    groupedMoves.add(exercise)
                }
            }

            groups.clear()
            groups.addAll(groupedMoves)
            // This counts groups, which can be fewer than exercises.
            controller.groupCountState.value = groups.size
            // Started only after the groups are filled.
            controller.startExercise(0)
            this@loadSessionExercises.mutableState.value =
                this@loadSessionExercises.mutableState.value.copy(isLoadingWorkout = false)
            val language = this@loadSessionExercises.localeManager.getAppLocale().language
            // Audio is bound to workoutController, not to the player passed in.
            val audioInstructionsMove = this@loadSessionExercises.workoutController as WorkoutControllerSword
            WorkoutAudioInstructions(
                sessionEvents,
                audioInstructionsMove,
                this@loadSessionExercises.appSharedPreferences,
                mutableMapOf(3 to SwordAudio.forLanguage(language), 0 to SwordAudio.bipStart),
                listOf(
                    *exercises.map { MediaUnit(it.id, it.audioCue1.orEmpty()) }.toTypedArray(),
                    SwordAudio.forLanguage(language),
                    SwordAudio.bipStart,
                ),
                this@loadSessionExercises.viewModelScope,
            )
            // Media preloads last, on the controller's dispatcher, after everything else is set.
            withContext(controller.dispatcher) { controller.preloadMedia() }
        }
    }
