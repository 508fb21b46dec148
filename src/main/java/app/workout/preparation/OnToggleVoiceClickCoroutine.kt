/*
 * Handles the voice toggle on the workout setup screen by recording an analytics event for the
 * audio-cue state and then storing the new preference. The stored triggerAudio flag chooses
 * between the on and off events. The analytics object chooses between a structured setup record
 * and a named event. Both branches draw their values from one snapshot of the UI state taken at
 * entry.
 */
package app.workout.preparation

suspend fun onToggleVoiceClickCoroutine(viewModel: WorkoutPreparationViewModel) {
    // This value is read before the preference is written at the end, so the logged event reflects
    // it: true yields voiceover_on or the turn_on event.
    val triggerAudio = viewModel.appSharedPreferences.triggerAudio
    val uiSnapshot = viewModel.uiState.value

    if (triggerAudio) {
        // Null-safe calls on workoutSession pass null for missing fields, and the == true
        // comparisons turn a missing session into false.
        if (viewModel.analytics.isSetupTrackingEnabled()) {
            viewModel.analytics.trackSetup(
                activityType = uiSnapshot.workoutSession?.activityType,
                sessionKind = uiSnapshot.workoutSession?.sessionKind,
                activityName = uiSnapshot.workoutTitle,
                activityExternalId = uiSnapshot.workoutSession?.protocolItemId,
                activitySource = uiSnapshot.workoutSession?.isUnplanned == true,
                randomColorActive = uiSnapshot.hasTrainerImageUri,
                isDemo = uiSnapshot.workoutSession?.isDemo == true,
                audioCuesLabel = "voiceover_on"
            )
        } else {
            viewModel.analytics.trackEvent(
                "MA_activities_turn_on_audio_cues",
                mapOf(
                    "session_id" to uiSnapshot.sessionId,
                    "session_group" to uiSnapshot.sessionGroup,
                    "exercise_code" to null,
                    "activity_id" to uiSnapshot.workoutTitle,
                    "exercise_id" to null,
                    "time" to null,
                    "screen" to "setup"
                )
            )
        }
    } else {
        if (viewModel.analytics.isSetupTrackingEnabled()) {
            viewModel.analytics.trackSetup(
                activityType = uiSnapshot.workoutSession?.activityType,
                sessionKind = uiSnapshot.workoutSession?.sessionKind,
                activityName = uiSnapshot.workoutTitle,
                activityExternalId = uiSnapshot.workoutSession?.protocolItemId,
                activitySource = uiSnapshot.workoutSession?.isUnplanned == true,
                randomColorActive = uiSnapshot.hasTrainerImageUri,
                isDemo = uiSnapshot.workoutSession?.isDemo == true,
                audioCuesLabel = "voiceover_off"
            )
        } else {
            viewModel.analytics.trackEvent(
                "MA_activities_turn_off_audio_cues",
                mapOf(
                    "session_id" to uiSnapshot.sessionId,
                    "session_group" to uiSnapshot.sessionGroup,
                    "exercise_code" to null,
                    "activity_id" to uiSnapshot.workoutTitle,
                    "exercise_id" to null,
                    "time" to null,
                    "screen" to "setup"
                )
            )
        }
    }
    // Reads uiState afresh instead of using uiSnapshot, so the stored flag becomes the inverse of
    // whatever isVoiceMute holds after tracking, not of the flag read above.
    viewModel.appSharedPreferences.triggerAudio = !viewModel.uiState.value.isVoiceMute
}
