/*
 * Records an analytics event for the music toggle on the setup screen, then stores the new music
 * preference derived from the current state's mute flag.
 */
package app.workout.preparation

import app.ext.orFalse

private suspend fun WorkoutPreparationViewModel.toggleMusicCoroutine() {

    // The branch reads the stored preference before the assignment at the end overwrites it, so
    // the event reflects the value held when the call starts.
    if (appSharedPreferences.isMusicEnabled) {
        // With activity-setup tracking enabled, the structured event takes session fields from
        // state, with isUnplanned and isDemo passed through orFalse and musicOn set to "music_on";
        // otherwise a plain named event with the workout title and setup screen is sent.
        if (analytics.isActivitySetupTrackingEnabled()) {
            analytics.trackActivitySetup(
                workoutType = state.value.workoutSession?.type,
                workoutId = state.value.workoutSession?.id,
                workoutTitle = state.value.workoutTitle,
                planItemId = state.value.workoutSession?.planItemId,
                hasTrainerImage = state.value.hasTrainerImageUri,
                isUnplanned = state.value.workoutSession?.isUnplanned.orFalse(),
                isDemo = state.value.workoutSession?.isDemo.orFalse(),
                musicOn = "music_on"
            )
        } else {
            analytics.track(
                "MA_activities_turn_on_music",
                mapOf(
                    "activity_id" to state.value.workoutTitle,
                    "exercise_id" to null,
                    "time" to null,
                    "screen" to "setup"
                )
            )
        }
    } else {
        // Same choice as the branch above; only the structured event's musicOn differs,
        // "music_off", while the fallback sends the same event name and payload as before.
        if (analytics.isActivitySetupTrackingEnabled()) {
            analytics.trackActivitySetup(
                workoutType = state.value.workoutSession?.type,
                workoutId = state.value.workoutSession?.id,
                workoutTitle = state.value.workoutTitle,
                planItemId = state.value.workoutSession?.planItemId,
                hasTrainerImage = state.value.hasTrainerImageUri,
                isUnplanned = state.value.workoutSession?.isUnplanned.orFalse(),
                isDemo = state.value.workoutSession?.isDemo.orFalse(),
                musicOn = "music_off"
            )
        } else {
            analytics.track(
                "MA_activities_turn_on_music",
                mapOf(
                    "activity_id" to state.value.workoutTitle,
                    "exercise_id" to null,
                    "time" to null,
                    "screen" to "setup"
                )
            )
        }
    }
    // The stored preference is the inverse of isMusicMute, e.g. isMusicMute false stores true.
    appSharedPreferences.isMusicEnabled =
        !state.value.isMusicMute
}
