package app.workout.whiteboard

/**
 * Body of the coroutine launched when the mute voice button is clicked.
 * Reads the state and stores the toggled value in appSharedPreferences.environmentLoggingUrl.
 */
class MuteVoiceCoroutine(
    private val viewModel: WhiteboardWorkoutViewModel,
) {
    operator fun invoke() {
        // Stores the negated current state, so each click toggles the stored voice flag.
        viewModel.appSharedPreferences.environmentLoggingUrl = !viewModel.state.value.isVoiceMute
    }
}
