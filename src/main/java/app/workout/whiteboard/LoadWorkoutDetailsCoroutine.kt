package app.workout.whiteboard

import androidx.lifecycle.viewModelScope
import app.audio2.ExoPlayerController
import app.audio2.PlaybackViewModel
import app.ext.collectUntilSuccess
import app.media2.MediaUnit
import app.model3.Activity2
import app.model3.Workout
import app.wearable.isConnected
import app.workout.player.ExercisePlayer
import app.workout.player.WorkoutControllerMove
import app.workout4.WorkoutSession
import kotlinx.coroutines.launch
import workout.audio.instructions.MoveSounds
import workout.audio.instructions.WorkoutAudioInstructionsSword
import workout.audio.instructions.WorkoutBackgroundMusicMove
import workout.audio.instructions.localized
import workout.usecase.UpdatePerformedExercisesUseCase
import workout.wearable.WelreRelCollector
import wearable.workout.WorkoutNotifier

/** Loads the workout details for the whiteboard view model. */
public suspend fun WhiteboardWorkoutViewModel.loadWorkoutDetails(workoutControllerMove: ExercisePlayer, sessionEvents: PlaybackViewModel, uiEvents: ExoPlayerController) {
        this.preferencesStore.observeWorkout(this.state.value.sessionId).collectUntilSuccess {
                val activity = it.first as Workout.Whiteboard
                val moves = activity.exercises
                val locale = this@loadWorkoutDetails.localeManager.getAppLocale()
                val session = it.second as WorkoutSession
                val isUnplanned = session.isUnplanned
                val isDemo = session.isDemo
                // The wearable workout starts only for a planned, non-demo session with a
                // connected wearable. It is launched separately so loading does not wait for it.
                if (this@loadWorkoutDetails.wearableManager.isConnected() && !isUnplanned && !isDemo) {
                    this@loadWorkoutDetails.viewModelScope.launch { this@loadWorkoutDetails.startWearableWorkout() }
                }
                // The player passed in must be a WorkoutControllerMove, or this cast throws.
                val controller = workoutControllerMove as WorkoutControllerMove
                // Clearing first makes a repeated emission replace the exercise list instead of
                // appending to it.
                controller.exercises.clear()
                controller.exercises.addAll(moves)
                controller.exerciseCountState.value = moves.size
                // This path keeps no groups, so any groups from an earlier load are dropped.
                controller.groupsState.value = emptyList()
                // Called only after the list and count are set, so exercise 0 exists when the
                // workout has any.
                controller.startExercise(0)
                this@loadWorkoutDetails.starSystemController.loadWorkout(activity, this@loadWorkoutDetails.whiteboardInfoId)
                WelreRelCollector(this@loadWorkoutDetails.starSystemController, controller, this@loadWorkoutDetails.viewModelScope)
                // Cues played before each exercise starts, keyed by exercise index and then by time in milliseconds
                val introCues = moves.mapIndexed { index, exercise ->
                    val intro = localized(
                        if (index == 0) MoveSounds.firstExercise else if (index == moves.size - 1) MoveSounds.lastExercise else MoveSounds.nextExercise,
                        locale,
                    )
                    val countdown = localized(MoveSounds.countdown, locale)
                    val cues = buildList {
                        // With a single exercise, index 0 matches the first check, so it gets the
                        // first-exercise intro.
                        add(intro)
                        addAll(
                            buildList {
                                // Each clip is preceded by a pause. A missing title or subtitle
                                // skips both the pause and the clip.
                                exercise.titleAudio?.let { MediaUnit(it, it, true) }?.let { addAll(listOf(MoveSounds.pause, it)) }
                                exercise.subtitleAudio?.let { MediaUnit(it, it, true) }?.let { addAll(listOf(MoveSounds.pause, it)) }
                            },
                        )
                    }
                    // Later puts overwrite earlier ones. If introTimeInSec is 4, the countdown
                    // replaces the intro cues at 4000.
                    index to buildMap {
                        put(exercise.introTimeInSec * 1000L, cues)
                        put(4 * 1000L, listOf(countdown))
                        put(1 * 1000L, listOf(MoveSounds.startBeep))
                    }
                }.toMap()
                // Cues played while each exercise runs, keyed by exercise index and then by time in milliseconds
                val endCues = List(moves.size) { index ->
                    val exercise = moves[index]
                    index to buildMap {
                        exercise.endAudio?.let { MediaUnit(it, it, true) }?.let {
                            // A negative offset leaves out the end clip entirely.
                            if (exercise.endAudioOffset >= 0L) {
                                // With durationInSec = 30 and endAudioOffset = 5000, the key is
                                // 1000 + 30000 - 5000 = 26000.
                                put(1 * 1000L + (exercise.durationInSec * 1000L - exercise.endAudioOffset), listOf(it))
                            }
                        }
                        // Added after the end clip so these fixed cues win if a key collides, e.g.
                        // at 11000.
                        putAll(
                            mapOf(
                                11 * 1000L to listOf(localized(MoveSounds.tenSecondsLeft, locale)),
                                4 * 1000L to listOf(localized(MoveSounds.countdown, locale)),
                                1 * 1000L to listOf(MoveSounds.endBeep),
                            ),
                        )
                    }
                }.toMap()
                WorkoutAudioInstructionsSword(sessionEvents, controller, this@loadWorkoutDetails.appSharedPreferences, introCues, endCues, this@loadWorkoutDetails.viewModelScope)
                WorkoutBackgroundMusicMove(uiEvents, controller, this@loadWorkoutDetails.appSharedPreferences, activity.key, this@loadWorkoutDetails.viewModelScope)
                WorkoutNotifier(this@loadWorkoutDetails.viewModelScope, controller, this@loadWorkoutDetails.wearWorkoutNotifier, this@loadWorkoutDetails.state.value.sessionId, this@loadWorkoutDetails.addWorkoutSessionHealthDataUseCase)
                UpdatePerformedExercisesUseCase(controller, this@loadWorkoutDetails.syncDptExerciseUseCase, this@loadWorkoutDetails.state.value.sessionId, this@loadWorkoutDetails.viewModelScope)
                // The effect is sent only after the controller and its listeners are set up.
                this@loadWorkoutDetails.onEffect(Activity2.Whiteboard(activity, session))
                val tracker = this@loadWorkoutDetails.analyticsTracker
                val value = this@loadWorkoutDetails.state.value
                // The last argument is false when workoutSession is null.
                tracker.trackSetupScreen(value.workoutSession?.activityType, value.workoutSession?.sessionType, value.activityName, value.workoutSession?.protocolItemId, value.activityId, value.sessionId, value.isUnplanned, this@loadWorkoutDetails.exerciseStore.isEnabled(), value.workoutSession?.isUnplanned == true)
                // The get-ready event is logged only when current is 0.
                if (this@loadWorkoutDetails.state.value.current == 0) {
                    val value = this@loadWorkoutDetails.state.value
                    if (tracker.isTrackingEnabled()) {
                        tracker.analytics.logEvent(
                            "MA_activity_get_ready_screen",
                            "Activity",
                            mapOf(
                                "origin" to if (value.workoutSession?.isDemo == true) "discovery" else "home",
                                "activity_type" to if (value.workoutSession?.isUnplanned == true) "unplanned" else value.workoutSession?.activityType,
                                "activity_label" to value.workoutSession?.sessionType,
                                "activity_id" to value.activityName,
                                "activity_uuid" to value.workoutSession?.protocolItemId,
                                "session_uuid" to value.sessionId,
                                "poc_activity" to value.isUnplanned.toString(),
                            ),
                            "MA_activity_get_ready_screen",
                        )
                    }
                }
        }
    }
