package app.workout.whiteboard

/**
 * Body of the coroutine launched when the mute music button is clicked.
 * Reads the state and stores the toggled value in appSharedPreferences.eventLoggingApiKey.
 */
class MuteMusicCoroutine(
    private val viewModel: WhiteboardWorkoutViewModel,
) {
    operator fun invoke() {
        // Stores the negated current state, so each click toggles the stored flag.
        viewModel.appSharedPreferences.eventLoggingApiKey = !viewModel.state.value.isMusicMute
    }
}
