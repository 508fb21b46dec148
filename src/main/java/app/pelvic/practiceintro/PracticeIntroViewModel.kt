package app.pelvic.practiceintro

import androidx.lifecycle.viewModelScope
import app.audio.GalvoLixAudioPlayer
import app.config.LokiConfigs
import app.navigation.direction.toNavigationDirection
import app.stories.BaseStoryViewModel
import app.util.listOrEmpty
import com.talratix.guarda.bloom.navigation.BloomDestinations
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for the practice intro stories of the pelvic profile session.
 *
 * @property galvoLixAudioPlayer audio player used to get the media durations of the stories.
 */
@HiltViewModel
class PracticeIntroViewModel @Inject constructor(
    private val galvoLixAudioPlayer: GalvoLixAudioPlayer,
    lokiConfigs: LokiConfigs,
) : BaseStoryViewModel(galvoLixAudioPlayer, lokiConfigs) {

    init {
        // Loading in viewModelScope stops the work if the view model is cleared before the stories
        // are ready. Durations come from the audio player.
        viewModelScope.launch {
            populateStories(listOrEmpty(getPracticeIntroStory(galvoLixAudioPlayer::getMediaDuration)))
        }
    }

    /**
     * Clearing the state here means leaving for the practice session.
     */
    override fun clearState() {
        navigateTo(
            BloomDestinations.practiceSession().toNavigationDirection(),
        )
    }
}
