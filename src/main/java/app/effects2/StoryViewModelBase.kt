package app.effects2

import app.navigation12.BaseStateViewModel
import app.flags.FeatureToggles
import app.sound.BaseSoundController
import app.loki.ui2.BooleanUtils
import app.layout.RemappingEncoder
import story.PhoenixStory

abstract class StoryViewModelBase(
    val audioPlayer: BaseSoundController,
    val featureToggles: FeatureToggles?
) : BaseStateViewModel() {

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
            val state = viewModel.stateHolder
            // Replaces the whole state. The cast throws if the holder contains any other type.
            state.value = (viewModel.stateHolder.value as PhoenixStoryUiState).run {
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
    override fun getUiState(): RemappingEncoder {
        return PhoenixStoryUiState()
    }
}
