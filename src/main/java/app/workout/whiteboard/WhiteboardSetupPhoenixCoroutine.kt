/*
 * Mirrors each tracker state into screen state: the phoenix flag, false without a media unit, and
 * silence when volume is zero.
 */
package app.workout.whiteboard

private suspend fun WhiteboardWorkoutViewModel.setupPhoenix() {
    analyticsTracker.stateFlow.collect {
        setState {
            copy(isPhoenix = it.mediaUnit?.phoenix ?: false, isSilent = it.volume == 0f)
        }
    }
}
