package app.effects2

import app.navigation12.BaseStateViewModel
import app.flags.FeatureToggles
import app.sound.BaseSoundController
import app.navigation18.NavDirection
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
        if (audioPlayer.localeManager.resolveAppLocale().isEnglish) {
            audioPlayer.playMedia(mediaId)
        }
    }

    /** A story is left (it ended or was skipped): its narration stops. */
    fun onSkip() {
        audioPlayer.loadSounds()
    }

    /** The stories are over: the screen closes. */
    open fun finish() {
        navigateTo(NavDirection.FinishActivity)
    }
    companion object {

        @JvmStatic
        fun updateStories(
            viewModel: StoryViewModelBase,
            stories: List<PhoenixStory>
        ) {
            val state = viewModel.state
            // Replaces the whole state. The cast throws if the holder contains any other type.
            state.value = (viewModel.state.value as PhoenixStoryUiState).run {
                PhoenixStoryUiState(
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
