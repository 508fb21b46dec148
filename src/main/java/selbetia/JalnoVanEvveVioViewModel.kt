/*
 * Drives a story-style intro screen for a JalnoVan form read from the navigation route. On
 * creation it loads the stories in a coroutine, preloads one sound per form question and records a
 * session start. clearState hands the phoenixCentricOnboardingShown preference and false to
 * launchInViewModel, then navigates to the questions route with the same form. Page changes log an
 * event for one story id only.
 */
package selbetia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.effects2.StoryViewModelBase
import app.flags.FeatureToggles
import app.navigation17.JalnoVanEvveVioRoute
import app.navigation17.JalnoVanSessionQuestionsRoute
import app.navigation18.TransitionFactory
import app.reflect.getJalnoVanEvveVioStories
import app.sound.ProvidedSoundController
import app.storage.bloom.BloomPreferences
import app.viewmodel.launchInViewModel
import bloom.navigation.model.JalnoVanForm
import kotlinx.coroutines.launch
import pelvic.profile.questions.AudioMediaItem
import session.logging.SessionEvents

class JalnoVanEvveVioViewModel(
    private val galvoLixAudioPlayer: ProvidedSoundController,
    private val bloomPreferences: BloomPreferences,
    private val analytics: SessionEvents,
    lokiConfigs: FeatureToggles,
    savedStateHandle: SavedStateHandle,
) : StoryViewModelBase(galvoLixAudioPlayer, lokiConfigs) {

    /**
     * Read from saved state through JalnoVanForm.navTypes, and used by both init and clearState.
     */
    private val jalnoVanForm = savedStateHandle.toRoute<JalnoVanEvveVioRoute>(JalnoVanForm.navTypes).jalnoVanForm
    init {
        viewModelScope.launch {
            // Story durations come from the sound pool player's getMediaDuration, so this runs
            // after the constructor returns.
            updateStories(this@JalnoVanEvveVioViewModel, getJalnoVanEvveVioStories(galvoLixAudioPlayer.soundPoolPlayer::getMediaDuration))
        }

        // AUDIO Load Sounds
        val audioItems = jalnoVanForm.questions.map { AudioMediaItem(it) }
        val allMediaUnits = audioItems.map { it.toMediaUnit() }
        galvoLixAudioPlayer.soundPoolPlayer.loadSounds(allMediaUnits)

        analytics.trackSessionStart(true)
    }

    override fun clearState() {
        launchInViewModel(bloomPreferences.phoenixCentricOnboardingShown, false)
        navigateTo(TransitionFactory.create(JalnoVanSessionQuestionsRoute(jalnoVanForm)))
    }

    override fun onPageSelected(index: Int) {
        val id = state.value.stories.getOrNull(index)?.id
        // An index outside the stories list gives a null id, so nothing is logged.
        if (id == "lets_try_intro") {
            analytics.trackSessionEvent("MA_pelvic_profile_try_together")
        }
    }
}
