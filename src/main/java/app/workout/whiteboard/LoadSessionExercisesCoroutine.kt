package app.workout.whiteboard

import androidx.lifecycle.viewModelScope
import app.model3.Equipment
import app.model3.Exercise2
import app.workout.player.ExercisePlayerImpl
import com.talratix.guarda.domain.Focus
import download.MediaDurationReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the session exercises for the whiteboard view model: a DPT member's Go session, as the rotate-phone step
 * keeps it, played one exercise after the other as a Move workout is.
 */
public suspend fun WhiteboardWorkoutViewModel.loadSessionExercises(workoutControllerMove: ExercisePlayerImpl, mediaHelper: MediaDurationReader) {
        // NonCancellable lets loading finish even if the caller is cancelled, so the exercises
        // and loading flag are never left half set.
        withContext(NonCancellable) {
            // first() takes a single snapshot, and addAll appends to what goSessionExercises already holds.
            this@loadSessionExercises.goSessionExercises.addAll(this@loadSessionExercises.goSessionDao.observeExercises().first())
            val exercises = this@loadSessionExercises.goSessionExercises.map {
                // Its video plays once a repetition (sided sequences once a pair), as the DPT player loops it; a
                // duration the rotate-phone step did not read (past the third exercise) is read here.
                val videoDuration = it.videoDuration ?: withContext(Dispatchers.IO) { mediaHelper.getDurationFromUrl(it.videoUrl) }
                val loops = if (it.sequence == "left_right" || it.sequence == "right_left" || it.sequence == "both") {
                    it.reps / it.repeatsIncrement
                } else {
                    it.reps
                }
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
                    durationInSec = (videoDuration * loops / 1000).toInt(),
                    video = it.videoUrl,
                    videoDuration = it.videoDuration,
                    audio = it.audioUrl,
                    audioDuration = it.audioDuration,
                    equipment = it.equipment.map { Equipment(it, null, null) },
                    focus = Focus.CALORIES,
                    audioCue1 = it.audioUrl,
                )
            }
            val controller = workoutControllerMove
            controller.history.clear()
            controller.history.addAll(exercises)
            this@loadSessionExercises.exercises.addAll(exercises)
            // The DPT player's groups (consecutive exercises with the same equipment played as sets of one) are not
            // built: each exercise plays on its own.
            controller.loadExercise(0)
            this@loadSessionExercises.updateState { copy(isLoadingWorkout = false, total = exercises.size) }
            // Each exercise's result is sent as it ends, played or skipped (an entry past the last has none).
            this@loadSessionExercises.viewModelScope.launch {
                var sent = 0
                controller.historyList.collect { history ->
                    history.drop(sent).forEach { entry ->
                        this@loadSessionExercises.goSessionExercises.getOrNull(sent++)?.let { syncDptExerciseData(it, entry) }
                    }
                }
            }
            // The audio instructions (the exercises' cues, the countdown and the start beep) are not built yet.
            // The workout starts after the 3 second countdown.
            this@loadSessionExercises.startCountdown()
        }
    }
