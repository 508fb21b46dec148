/*
 * Records the slider index as the mood pulse and looks up its description in the scale under the
 * key index plus selectedIndex. For keys "1" to "5", index 0 maps to "1". The view model's details
 * must already be loaded.
 */
package app.mood.session

class SessionIndexStateUpdate(
    private val index: Int,
    private val viewModel: MoodSessionViewModel
) : (MoodSessionUiState)->MoodSessionUiState {
    override fun invoke(currentState: MoodSessionUiState): MoodSessionUiState {
        val scale = viewModel.fenriTixDetails.activityDetails.scale

        return currentState.copy(
            moodPulse = index,
            selectedMoodDescription = scale?.get(
                (index + viewModel.selectedIndex).toString()
            )
        )
    }
}
