/*
 * Holds a wave flag and a story list, defaulting to false and empty.
 */
package app.effects2

import uistate.UiState
import story.PhoenixStory

data class PhoenixStoryUiState(
    val isWaveEnabled: Boolean = false,
    val stories: List<PhoenixStory> = emptyList()
) : UiState()
