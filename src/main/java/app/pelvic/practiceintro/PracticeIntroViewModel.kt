package app.pelvic.practiceintro

import androidx.lifecycle.viewModelScope
import app.effects2.StoryViewModelBase
import app.flags.FeatureToggles
import app.navigation17.GameIntroSteps
import app.sound.ProvidedSoundController
import com.talratix.guarda.bloom.navigation.SessionDestinations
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
    private val galvoLixAudioPlayer: ProvidedSoundController,
    lokiConfigs: FeatureToggles,
) : StoryViewModelBase(galvoLixAudioPlayer, lokiConfigs) {

    init {
        // Loading in viewModelScope stops the work if the view model is cleared before the stories
        // are ready. Durations come from the audio player.
        viewModelScope.launch {
            updateStories(this@PracticeIntroViewModel, listOf(getPracticeIntroStory(galvoLixAudioPlayer.soundPoolPlayer::getMediaDuration)))
        }
    }

    /**
     * Clearing the state here means leaving for the practice session: the pod's game, not built (its graph is
     * GameActivity's), whose way in, the pod's intro steps, this graph holds.
     */
    override fun clearState() {
        navigateTo(
            SessionDestinations.destinationOf(GameIntroSteps(true), toCloseCurrentRoute = false),
        )
    }
}
