package app.session3

import pod.config.PodConfigManager
import app.session.event.ExerciseEvent

/**
 * Sends the exercise metrics events through the repository, with the active pod
 * configuration's medium audio delay.
 */
suspend fun SessionEventsManager.sendEndExercise(
    stateDataLogsSession: ArrayList<ExerciseEvent>,
    durationSeconds: Int,
    repCount: Int,
    maxReps: Int,
    exerciseType: String,
    currentDay: Int,
    sessionId: String
) = run {
    // The delay comes from whichever pod configuration is active when sending, not when the events
    // were recorded.
    repository.sendEvents(
        stateDataLogsSession,
        durationSeconds,
        repCount,
        maxReps,
        exerciseType,
        currentDay,
        sessionId,
        PodConfigManager.getActivePodConfiguration().mediumAudioDelay
    )
}
