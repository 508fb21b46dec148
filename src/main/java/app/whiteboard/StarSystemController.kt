/*
 * Turns a workout's star configuration into a StarSystemState and updates it as progress comes in.
 * loadWorkout builds one ExerciseStar per whiteboard exercise, or a single one for cardio and
 * class sessions, and resets the position to -1. advanceExercise then moves to the next exercise,
 * and updateProgress marks segments of the current exercise and saves through the two use cases.
 * All three methods share the state flow, sessionId and the whiteboard flag.
 */
package app.whiteboard

import app.audio2.PlaybackViewModel
import app.model3.Activity2
import app.model3.Activity2.Cardio
import app.model3.Activity2.ClassSession
import app.model3.Activity2.Whiteboard
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.workout.star.UpdateWorkoutSessionExerciseStarUseCase
import app.workout.star.UpdateWorkoutSessionStarUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineDispatcher

class StarSystemController(
    playbackViewModel: PlaybackViewModel,
    appSharedPreferences: AppSharedPreferences,
    private val progressStore: UpdateWorkoutSessionStarUseCase,
    private val exerciseStore: UpdateWorkoutSessionExerciseStarUseCase,
    dispatcher: CoroutineDispatcher
) {
    /**
     * This is the mutable source of truth, and stateFlow exposes the same value read-only to
     * observers.
     */
    val state = MutableStateFlow(StarSystemState())
    val stateFlow: StateFlow<StarSystemState> = state.asStateFlow()
    /**
     * Set by loadWorkout and passed with every save; it is empty until a workout is loaded.
     */
    var sessionId: String = ""
    private var isWhiteboard: Boolean = false

    fun advanceExercise() {
        val newExercise = state.value.currentPosition + 1
        // Stays on the last exercise instead of moving past the list; from the initial -1 the
        // first call selects index 0.
        if (newExercise < state.value.exercises.size) {
            state.update { it.copyWith(currentPosition = newExercise) }
        }
    }

    fun loadWorkout(
        workout: Activity2,
        sessionId: String
    ) {
        this.sessionId = sessionId
        // Only whiteboard workouts also save per-exercise stars in updateProgress.
        this.isWhiteboard = workout is Whiteboard
        state.value = with(workout) {
            // starSystem, and below it perSegment, segments, perExercise, max and bonus, are read
            // from the workout and its star configuration; a workout without one yields the
            // disabled default state.
            starSystem?.run {
                val anim = StarSegments.starAchievement
                val exercises = when (workout) {
                    is Whiteboard -> workout.exercises.map {
                        ExerciseStar(
                            ref = it.id,
                            order = it.order,
                            total = perExercise,
                            segments = StarSegments.createSegments(segments, perSegment)
                        )
                    }

                    is Cardio, is ClassSession -> listOf(
                        ExerciseStar(
                            ref = workout.id,
                            order = 0,
                            total = perExercise,
                            segments = StarSegments.createSegments(segments, perSegment)
                        )
                    )
                }
                // Replaces the whole state, so currentPosition goes back to -1 and advanceExercise
                // must run before progress counts.
                StarSystemState(
                    enabled = true,
                    perSegment = perSegment,
                    perExercise = perExercise,
                    bonus = bonus ?: 0,
                    total = max,
                    segments = segments,
                    exercises = exercises
                )
            } ?: StarSystemState()
        }
    }

    /**
     * progress is a percentage that is compared with each segment's mark.
     */
    suspend fun updateProgress(progress: Float) {
        val current = state.value
        val enabled = current.enabled
        val currentExercise = current.currentPosition
        val exercises = current.exercises
        // When the state is disabled, the method returns without saving anything.
        if(!enabled) return
        // With currentPosition at -1 or past the end of the list, nothing is marked, but the
        // session state below is still saved.
        exercises.getOrNull(currentExercise)?.run {
            val oldAchievedSegments = segments.filter { it.isAchieved }
            val newSegments = segments.map {
                // Achievement is recomputed from scratch, so lower progress can un-achieve
                // segments; for example, with 3 segments a progress of 50 achieves only the first.
                it.copy(isAchieved = progress >= it.mark)
            }
            val newExerciseStar = copy(segments = newSegments)
            val newAchievedSegments = newSegments.filter { it.isAchieved }
            if (newAchievedSegments.size > oldAchievedSegments.size) {

            }
            state.update {
                val newExercises = if (currentExercise in exercises.indices) {
                    exercises.mapIndexed { index, star -> if (index == currentExercise) newExerciseStar else star }
                } else exercises
                it.copyWith(
                    exercises = newExercises
                )
            }
            // Saves the updated exercise star for whiteboard sessions; other workouts save only
            // the overall state.
            if (isWhiteboard) exerciseStore(
                workoutSessionId = sessionId,
                exercise = newExerciseStar
            )
        }
        // Saves the state after the update, read again from the flow.
        progressStore(
            workoutSessionId = sessionId,
            state = state.value
        )
    }

    init {
        // Loads the star-achievement video into the player once, when the controller is built.
        playbackViewModel.setPlaylist(listOf(StarSegments.starAchievement), false)
    }
}
