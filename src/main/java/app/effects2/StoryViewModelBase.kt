package app.effects2

import app.navigation12.BaseStateViewModel
import app.flags.FeatureToggles
import app.sound.BaseSoundController
import app.loki.ui2.BooleanUtils
import story.PhoenixStory

abstract class StoryViewModelBase(
    val audioPlayer: BaseSoundController,
    val featureToggles: FeatureToggles?
) : BaseStateViewModel<PhoenixStoryUiState>() {

    open fun onPageSelected(position: Int) {

    }
    open fun clearState() {

    }

    fun playNarration(mediaId: String) {
        // Narration is only played when the current language is English.
        if (audioPlayer.localeManager.currentLanguage().isEnglish()) {
            audioPlayer.playMedia(mediaId)
        }
    }
    companion object {

        @JvmStatic
        fun updateStories(
            viewModel: StoryViewModelBase,
            stories: List<PhoenixStory>
        ) {
            // With no feature toggles, null is what orFalse receives.
            val waveEnabled = BooleanUtils.orFalse(viewModel.featureToggles?.isWaveEnabled())
            val state = viewModel.state
            // Replaces the whole state. The cast throws if the holder contains any other type.
            state.value = (viewModel.state.value as PhoenixStoryUiState).run {
                PhoenixStoryUiState(
                    isWaveEnabled = waveEnabled,
                    stories = stories
                )
            }
        }
    }


    /**
     * Starts with wave disabled and no stories.
     */
    override val uiState: PhoenixStoryUiState get() {
        return PhoenixStoryUiState()
    }
}
