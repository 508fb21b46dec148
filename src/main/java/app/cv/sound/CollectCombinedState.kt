/*
 * Combines the workout state with the playing flag and passes each combined value to a
 * SessionStateCollector for this session.
 */
package app.cv.sound

import kotlinx.coroutines.flow.combine

suspend fun CvSessionAudioInstructions.CollectCombinedState() {
    sessionController.let { controller ->
        controller.workoutState
            .combine(controller.isPlaying, WorkoutRunningCombiner(3, null))
            .collect(SessionStateCollector(this))
    }
}
