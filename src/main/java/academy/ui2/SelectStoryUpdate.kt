/*
 * Sets the loading flag on one story card and leaves the other cards unchanged.
 */
package academy.ui2

import academy3.AcademyStorySectionItem

class SelectStoryUpdate(
    val viewModel: AcademyViewModel,
    val item: AcademyStorySectionItem,
    val isLoading: Boolean
) : (AcademyUiState) -> AcademyUiState {
    override fun invoke(state: AcademyUiState): AcademyUiState {
        // The list is copied from viewModel.state.value, not from state, and a null section
        // becomes an empty list; if no element equals item, the copy comes back unchanged.
        val updatedStories = viewModel.state.value.academyStoriesSection?.toMutableList() ?: mutableListOf()
        var updatedStory: AcademyStorySectionItem? = null
        val idx = updatedStories.indexOf(item)
        if (idx >= 0) {
            updatedStory = updatedStories[idx].copy(isLoadingStory = isLoading)
            updatedStories[idx] = updatedStory
        }
        return state.copy(
            academyStoriesSection = updatedStories
        )
    }
}
