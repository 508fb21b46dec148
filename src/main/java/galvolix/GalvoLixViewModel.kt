/*
 * Builds the onboarding story sequence for a session screen and decides where to go once it
 * finishes. The init block reads the navigation route from the saved state and keeps two flags. A
 * coroutine then assembles the instruction stories and a breathing screen, adds a hold story
 * unless the entry point is a session pause, and publishes them as the story UI state. clearState
 * reads the same flags. Outside the pause case it writes a preference, records a completion event
 * and navigates forward. From a pause it only pops back, and only when isPod is false.
 */
package galvolix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import session.logging.SessionEvents
import app.sound.ProvidedSoundController
import breathing.buildBreathingScreen
import com.talratix.guarda.R
import com.talratix.guarda.bloom.navigation.CommonSessionScreens
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.domain.session.BloomSessionType
import com.talratix.guarda.loki.ui.audio.bloom.CentricOnboardingMedia
import com.talratix.guarda.loki.ui.model.BackgroundCircles
import app.flags.FeatureToggles
import content.ContentUpdater
import dagger.hilt.android.lifecycle.HiltViewModel
import hold.createHoldStory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.navigation17.LorraLiaWelsaRoScreen
import app.navigation17.LorraLiaSessionScreen
import app.storage.bloom.BloomPreferences
import app.navigation18.create
import app.viewmodel.launchInViewModel
import app.effects2.PhoenixStoryUiState
import app.effects2.StoryViewModelBase
import story.PhoenixStory

@HiltViewModel
class GalvoLixViewModel @Inject constructor(
    private val galvoLixAudioPlayer: ProvidedSoundController,
    private val lokiConfigs: FeatureToggles,
    private val appSharedPreferences: AppSharedPreferences,
    private val bloomPreferences: BloomPreferences,
    private val bloomAnalytics: SessionEvents,
    savedStateHandle: SavedStateHandle
) : StoryViewModelBase(galvoLixAudioPlayer, lokiConfigs) {
    /**
     * Assigned once in init from the route arguments and read later by clearState, so the exit
     * path depends on how this screen was opened.
     */
    private val isPod: Boolean
    private val isFromSessionPause: Boolean

    init {
        // Deserializes the GalvoLixRoute arguments that navigation stored in the SavedStateHandle,
        // so both flags survive process recreation along with the route.
        val navArgs =
            savedStateHandle.toRoute<CommonSessionScreens.GalvoLixRoute>()

        isPod = navArgs.isPodSession
        isFromSessionPause = navArgs.entryPoint.isFromSessionPause()
        viewModelScope.launch {
            // Extra story appended after the main ones, skipped when coming from a session pause
            val extraStories = buildList<PhoenixStory> {
                if (!isFromSessionPause) {
                    // Every story in this view model gets the same getMediaDuration reference, so
                    // all screen timings are read from the one sound pool player.
                    val hold = createHoldStory(galvoLixAudioPlayer.soundPoolPlayer::getMediaDuration)
                    add(hold)
                }
            }

            // Each instruction story pairs a title and subtitle string, a CentricOnboardingMedia
            // entry, a raw resource id and a BackgroundCircles layout.
            val stories = listOf(
                ContentUpdater.storyOf(
                    titleRes = R.string.shared_wo_phstorycontractions_title_txt,
                    descriptionRes = R.string.shared_wo_phstorycontractions_subtitle_txt,
                    media = CentricOnboardingMedia.CONTRACTION_INSTRUCTIONS,
                    rawRes = 2131886155,
                    backgroundCircles = BackgroundCircles.CIRCLES,
                    mediaProvider = galvoLixAudioPlayer.soundPoolPlayer::getMediaDuration
                ),
                ContentUpdater.storyOf(
                    titleRes = R.string.shared_wo_phstoryrotation_title_txt,
                    descriptionRes = R.string.shared_wo_phstoryrotation_subtitle_txt,
                    media = CentricOnboardingMedia.RELAXATION_INSTRUCTIONS,
                    rawRes = 2131886157,
                    backgroundCircles = BackgroundCircles.START_CIRCLE,
                    mediaProvider = galvoLixAudioPlayer.soundPoolPlayer::getMediaDuration
                ),
                ContentUpdater.storyOf(
                    titleRes = R.string.shared_wo_phstorymove_title_txt,
                    descriptionRes = R.string.shared_wo_phstorymove_subtitle_txt,
                    media = CentricOnboardingMedia.LENGTHENING_INSTRUCTIONS,
                    rawRes = 2131886156,
                    backgroundCircles = BackgroundCircles.END_CIRCLE,
                    mediaProvider = galvoLixAudioPlayer.soundPoolPlayer::getMediaDuration
                ),
                buildBreathingScreen(galvoLixAudioPlayer.soundPoolPlayer::getMediaDuration)
            )

            // List order is screen order: the three instruction stories, breathing, then the hold
            // story if present. From a session pause extraStories is empty, so only four screens
            // remain.
            val allScreens = stories + extraStories

            // Set inside the coroutine, so until it runs the UI sees the base class's initial
            // state.
            state.value = PhoenixStoryUiState(
                stories = allScreens
            )
        }
    }

    override fun clearState() {
        // Runs only when onboarding was not opened from a session pause, so re-entering from a
        // pause leaves the preference and the analytics event untouched.
        if (!isFromSessionPause) {
            launchInViewModel(bloomPreferences.phoenixCentricOnboardingShown, false)
            // For example, isPod true reports POD and false reports NO_POD; the event carries
            // whatever sessionTypeValue maps that to under "session_type".
            val sessionType =
                if (isPod) BloomSessionType.POD else BloomSessionType.NO_POD

            bloomAnalytics.trackSessionEvent(
                "MA_phoenix_onboarding_completed",
                hashMapOf<String, Any?>(
                    "session_type" to with(SessionEvents) { sessionType.sessionTypeValue() }
                )
            )
        }
        // Same condition as above, checked again so the preference and event calls come before
        // navigation. For example, isPod true goes to gameResumeDirection, and isPod false goes to
        // a newly created LorraLiaWelsaRoScreen route.
        if (!isFromSessionPause) {
            navigateTo(
                if (isPod) SessionDestinations.gameResumeDirection
                else LorraLiaWelsaRoScreen.create()
            )
        } else {
            // Pops back to the existing LorraLiaSessionScreen rather than pushing a new destination.
            if (!isPod) {
                // When isFromSessionPause and isPod are both true, neither branch calls
                // navigateTo, so clearState issues no navigation.
                navigateTo(NavDirection.PopToComposeRouteDirection(LorraLiaSessionScreen))
            }
        }
    }
}
