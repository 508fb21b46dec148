/*
 * Turns a journey description passed as a navigation route argument into the ordered list of story
 * screens a new member steps through. The init block decodes that argument and a stored assessment
 * session, starts image and animation preloads, and launches loadStories. loadStories picks
 * buildBloomStories or buildGalvoLix (the latter delegating to buildPtStories) by whether the
 * member is a Bloom unit. Each builder adds a story only when the data it needs is present.
 * loadStories then reports the volume for every expected story id that was not built and publishes
 * the list to uiState. Fields set in init (savedSession, isLegacyUser, remoteFeatureEnabled) are
 * read later by the builders and by clearState.
 */
package activation.journey3

import activation.journey2.ActivationJourneyDataSource
import android.content.Context
import android.media.AudioManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import animations.AnimationPreloader
import app.cv.session2.CvSessionHolder
import app.effects2.PhoenixStoryUiState
import app.effects2.StoryViewModelBase
import app.ext.fromJson
import app.featureflags.RemoteFeatureToggle
import app.flags.FeatureToggles
import app.images.ImagePreloader
import app.journey.ActivationJourney
import app.journey.PtInfo
import app.journey.stories.JourneyStepLists
import app.navigation18.NavDirection
import app.pair.base64Decode
import app.pair.decodeRouteArgument
import app.pair.urlDecode
import app.sections.AssessmentSession
import app.sound.ProvidedSoundController
import appointmentstory.appointmentStory
import assessmentstory.assessmentStory
import bloom.session.BloomSessionHandler
import commonstories.textStory
import telrevio.TelreVioSource
import dagger.hilt.android.lifecycle.HiltViewModel
import exercisestory.exercisesStory
import intakecallstory.intakeCallStory
import intakestory.intakeSpecialistStory
import javax.inject.Inject
import seldaza.ActivationJourneyRoute
import journeystories.kitStory
import journeystories.programPlanStory
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import galvolix.phoenixCameraStory
import galvolix.phoenixIntroStory
import programs.isPhoenixOrPelvicProgram
import programstory.programStory
import ptintrostory.ptIntroStory
import ptprofilestory.ptProfileStory
import ptvideostory.ptVideoStory
import sendbird.SendbirdRepository
import soundtracking.SoundEventTracker
import specialiststory.specialistStory
import app.preferences2.CvPreferences
import app.preferences2.MemberPreferences
import storage.sharedpreferences.ext.isBloomUnit
import storyui.StoryUiModel
import welcomestory.welcomeStory

@HiltViewModel
class ActivationJourneyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val imagePreloader: ImagePreloader,
    private val animationPreloader: AnimationPreloader,
    private val galvoLixAudioPlayer: ProvidedSoundController,
    private val activationRepository: ActivationJourneyDataSource,
    private val soundEventTracker: SoundEventTracker,
    private val bloomSessionHandler: BloomSessionHandler,
    private val appSharedPreferences: MemberPreferences,
    private val cvPreferences: CvPreferences,
    private val cvSessionDataHolder: CvSessionHolder,
    private val lokiConfigs: FeatureToggles,
    private val sendbirdRepository: SendbirdRepository,
    private val computerVisionConfigs: TelreVioSource,
    private val context: Context,
    remoteFeatureToggle: RemoteFeatureToggle,
) : StoryViewModelBase(galvoLixAudioPlayer, null) {

    /**
     * Starts false and is filled from cvSetupSeen in a coroutine launched by init, so it stays
     * false until that read completes.
     */
    private var soundEnabled = false

    /**
     * Null when the stored string is blank or its JSON is the literal null; when set,
     * buildGalvoLix ends with an assessment story and clearState stops finishing the activity.
     */
    private val savedSession: AssessmentSession?

    private var isLegacyUser = false

    /**
     * Compose state that starts false and is set from isBloomUnit during init, so observers see
     * the Bloom membership from construction on.
     */
    val visibilityState: MutableState<Boolean>

    /**
     * Read once at construction, so a toggle change after the view model exists does not change
     * which intro rule buildPtStories applies.
     */
    private val remoteFeatureEnabled: Boolean

    init {
        // activationJourney in the route is an encoded string, decoded and parsed further below.
        val journeyRoute = savedStateHandle.toRoute<ActivationJourneyRoute>()

        // The stored session is base64 encoded JSON
        savedSession = appSharedPreferences.assessmentSession
            .takeIf { !it.isBlank() }
            ?.let {
                // The nullable serializer lets a stored null decode to null instead of failing;
                // any exception from decoding propagates out of the constructor.
                Json.decodeFromString(
                    AssessmentSession.serializer().nullable,
                    it.base64Decode().urlDecode(),
                )
            }
        remoteFeatureEnabled = remoteFeatureToggle.isEnabled()
        visibilityState = mutableStateOf(false)

        // Runs asynchronously, so soundEnabled may still be false while the rest of init
        // continues.
        viewModelScope.launch {
            soundEnabled = cvPreferences.cvSetupSeen.get()
        }

        visibilityState.value = appSharedPreferences.isBloomUnit()

        // An empty route argument leaves nothing to show, so the activity is finished; otherwise
        // the stories are loaded.
        if (journeyRoute.activationJourney.isNotEmpty()) {
            // The route string is first decoded with decodeRouteArgument and then parsed as JSON
            // into the journey model.
            val ad: ActivationJourney =
                fromJson(ActivationJourney::class.java, journeyRoute.activationJourney.decodeRouteArgument())
            // Set synchronously before loadStories is launched, so buildBloomStories and
            // clearState both see the final value.
            isLegacyUser = isPhoenixOrPelvicProgram(ad.program?.type)

            // Runs alongside the preloads and story loading; nothing waits for it.
            viewModelScope.launch { resetWelcomeSoundFlag() }

            // listOfNotNull drops missing URLs, so a journey with neither photo preloads an empty
            // list.
            viewModelScope.launch {
                imagePreloader.preload(
                    listOfNotNull(
                        ad.ptInfo?.photoUrl,
                        ad.intakeSpecialist?.photoUrl,
                    ),
                )
            }

            // Only the animation URLs that are present are preloaded; the story builders below use
            // the same URLs.
            viewModelScope.launch {
                animationPreloader.preload(
                    listOfNotNull(
                        ad.intakeSpecialist?.animationUrl,
                        ad.ptInfo?.chatAnimationUrl,
                        ad.kit?.animationUrl,
                        ad.program?.exercisesAnimationUrl,
                        ad.program?.planAnimationUrl,
                    ),
                )
            }

            // Does not wait for the preloads, so stories can be published before the images and
            // animations have finished loading.
            viewModelScope.launch { loadStories(ad) }
        } else {
            // With nothing to build, the screen is closed at once and no coroutine is launched.
            navigate(NavDirection.FinishActivity)
        }
    }

    /**
     * Finishes only when there is no saved assessment session and the member is not on a Phoenix
     * or pelvic program; in any other case this does nothing. The Bloom camera story also calls
     * this through its callback.
     */
    override fun clearState() {
        if (savedSession == null && !isLegacyUser) {
            navigate(NavDirection.FinishActivity)
        }
    }

    /**
     * fetchData is awaited first, so isToShowActivationJourney is cleared only after fetchData
     * returns; if it throws, the flag keeps its value.
     */
    private suspend fun resetWelcomeSoundFlag() {
        activationRepository.fetchData()
        appSharedPreferences.isToShowActivationJourney = false
    }

    /**
     * The triple holds the built stories, the sound flag for the UI state and the story ids
     * expected for this kind of member. For Bloom the sound flag follows Loki; otherwise it is
     * always true.
     */
    private suspend fun loadStories(activationJourney: ActivationJourney) {
        val (stories, soundStoriesEnabled, storyIds) = if (appSharedPreferences.isBloomUnit()) {
            val isLokiEnabled = lokiConfigs.isLokiEnabled() && appSharedPreferences.isLokiEnabled
            Triple(buildBloomStories(activationJourney), isLokiEnabled, JourneyStepLists.bloomStoryIds)
        } else {
            // toMutableList copies the shared list, so removing "kit" does not alter
            // defaultStoryIds for later callers.
            val storyIds = JourneyStepLists.defaultStoryIds.toMutableList()
            // Kitless members get no kit story from buildGalvoLix, so "kit" is removed from the
            // expected ids and is not reported as missing.
            if (cvPreferences.isKitless()) {
                storyIds.remove("kit")
            }
            Triple(buildGalvoLix(activationJourney), true, storyIds)
        }

        // record the device volume for every expected story that could not be built
        for (storyId in storyIds) {
            // Example: with expected ids a, kit, b and built stories a and b, only "kit" reaches
            // the tracking call, once.
            if (stories.any { it.id == storyId }) continue
            val currentVolume = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            val maxVolume = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // The first argument is the music stream volume as a fraction of its maximum, for
            // example 5 of 15 gives about 0.33; stories.size is the number of stories actually
            // built.
            soundEventTracker.trackVolume(currentVolume / maxVolume, -1, stories.size, storyId, false)
        }

        // uiState is replaced once, after every missing id has been reported.
        uiState.value = PhoenixStoryUiState(soundStoriesEnabled, stories)
    }

    /**
     * Order is sound prompt, welcome, intake specialist, PT video, appointment, program, then
     * camera. The first two depend on Loki being enabled both remotely and in preferences.
     */
    private suspend fun buildBloomStories(
        activationJourney: ActivationJourney,
    ): List<StoryUiModel> = buildList {
        val isLokiEnabled = lokiConfigs.isLokiEnabled() && appSharedPreferences.isLokiEnabled
        // Without Loki the sound prompt appears only when the PT has an intro video; with Loki it
        // is always the first story.
        if (!isLokiEnabled) {
            if (activationJourney.ptInfo?.introVideoUrl != null) {
                add(textStory(2131953004, 2131953005, 2131953003, "sound_on"))
            }
        } else {
            add(textStory(2131953004, 2131953005, 2131953003, "sound_on"))
        }
        if (isLokiEnabled) {
            add(
                welcomeStory(
                    galvoLixAudioPlayer::getMediaDuration,
                    lokiConfigs.isWelcomeVideoEnabled(),
                    "welcome",
                ),
            )
        }

        // Every PT-related story needs ptInfo; without it only the sound prompt, welcome and
        // camera stories can appear.
        val ptInfo = activationJourney.ptInfo
        if (ptInfo != null) {
            val intakeSpecialist = activationJourney.intakeSpecialist
            if (intakeSpecialist != null) {
                val specialistPhotoUrl = intakeSpecialist.photoUrl
                val specialistAnimationUrl = intakeSpecialist.animationUrl
                // Needs Loki as well as both specialist URLs, so a specialist lacking a photo or
                // an animation is skipped.
                if (isLokiEnabled && specialistPhotoUrl != null && specialistAnimationUrl != null) {
                    add(
                        intakeSpecialistStory(
                            ptInfo.firstName,
                            intakeSpecialist.firstName,
                            ptInfo.photoUrl,
                            specialistPhotoUrl,
                            specialistAnimationUrl,
                            galvoLixAudioPlayer::getMediaDuration,
                        ),
                    )
                }
            }

            val introVideoUrl = ptInfo.introVideoUrl
            if (introVideoUrl != null) {
                add(ptVideoStory(ptInfo.firstName, introVideoUrl, galvoLixAudioPlayer::getMediaDuration))
            }

            // Needs a date but no intake specialist; the specialist name and photo may be passed
            // as null.
            val appointmentDate = activationJourney.appointmentDate
            if (appointmentDate != null) {
                val specialist = activationJourney.intakeSpecialist
                add(
                    appointmentStory(
                        specialist?.firstName,
                        specialist?.photoUrl,
                        ptInfo.firstName,
                        ptInfo.photoUrl,
                        appointmentDate,
                        galvoLixAudioPlayer::getMediaDuration,
                    ),
                )
            }

            val planAnimationUrl = activationJourney.program?.planAnimationUrl
            if (planAnimationUrl != null) {
                add(
                    programStory(
                        ptInfo.firstName,
                        planAnimationUrl,
                        isLokiEnabled,
                        galvoLixAudioPlayer::getMediaDuration,
                    ),
                )
            }
        }

        // Added last, and only for Phoenix or pelvic program members; its callbacks run clearState
        // and finish the activity.
        if (isLegacyUser) {
            add(
                phoenixCameraStory(
                    galvoLixAudioPlayer::getMediaDuration,
                    { clearState() },
                    { navigate(NavDirection.FinishActivity) },
                ),
            )
        }
    }

    /**
     * Always starts with the Phoenix intro, followed by PT stories, intake call, kit, exercises,
     * plan and assessment, each added only when its data is present.
     */
    private suspend fun buildGalvoLix(
        activationJourney: ActivationJourney,
    ): List<StoryUiModel> = buildList {
        add(phoenixIntroStory(galvoLixAudioPlayer::getMediaDuration))

        val ptInfo = activationJourney.ptInfo
        if (ptInfo != null) {
            addAll(buildPtStories(activationJourney, ptInfo))
        }

        // The intake call needs both an appointment date and PT info.
        val appointmentDate = activationJourney.appointmentDate
        if (appointmentDate != null) {
            val pt = activationJourney.ptInfo
            if (pt != null) {
                val specialist = activationJourney.intakeSpecialist
                add(
                    intakeCallStory(
                        specialist?.firstName,
                        specialist?.photoUrl,
                        pt.firstName,
                        pt.photoUrl,
                        appointmentDate,
                        galvoLixAudioPlayer::getMediaDuration,
                    ),
                )
            }
        }

        // Kitless members never get a kit story, whatever the journey contains.
        if (!cvPreferences.isKitless()) {
            val kitAnimationUrl = activationJourney.kit?.animationUrl
            if (kitAnimationUrl != null) {
                // showCvHint follows cvAvailable here, since this branch is reached only for
                // members who are not kitless.
                val showCvHint = if (cvPreferences.cvAvailable.get()) {
                    !cvPreferences.isKitless()
                } else {
                    false
                }
                add(kitStory(kitAnimationUrl, showCvHint, galvoLixAudioPlayer::getMediaDuration))
            }
        }

        val exercisesAnimationUrl = activationJourney.program?.exercisesAnimationUrl
        if (exercisesAnimationUrl != null) {
            add(exercisesStory(exercisesAnimationUrl, galvoLixAudioPlayer::getMediaDuration))
        }

        val planAnimationUrl = activationJourney.program?.planAnimationUrl
        val pt = activationJourney.ptInfo
        if (planAnimationUrl != null && pt != null) {
            add(
                programPlanStory(
                    planAnimationUrl,
                    pt.firstName,
                    pt.photoUrl,
                    galvoLixAudioPlayer::getMediaDuration,
                ),
            )
        }

        // The local copy allows a smart cast on the property; a missing PT first name is passed as
        // an empty string.
        val session = savedSession
        if (session != null) {
            add(
                assessmentStory(
                    session.id,
                    activationJourney.ptInfo?.firstName ?: "",
                    session.count,
                    { navigate(NavDirection.FinishActivity) },
                    galvoLixAudioPlayer::getMediaDuration,
                ),
            )
        }
    }

    /**
     * Unlike the Bloom flow, the specialist story here has no Loki check, and the profile story is
     * always added.
     */
    private suspend fun buildPtStories(
        activationJourney: ActivationJourney,
        ptInfo: PtInfo,
    ): List<StoryUiModel> = buildList {
        val intakeSpecialist = activationJourney.intakeSpecialist
        if (intakeSpecialist != null) {
            add(
                specialistStory(
                    ptInfo.firstName,
                    intakeSpecialist.firstName,
                    ptInfo.photoUrl,
                    intakeSpecialist.photoUrl,
                    intakeSpecialist.animationUrl,
                    galvoLixAudioPlayer::getMediaDuration,
                ),
            )
        }

        // with the remote feature on the intro needs a video, otherwise a photo
        val showIntro = if (remoteFeatureEnabled) {
            // Example: with the remote feature on, a blank video URL and a set photo URL,
            // showIntro is false and no intro story is added.
            !ptInfo.introVideoUrl.isNullOrBlank()
        } else {
            !ptInfo.photoUrl.isNullOrBlank()
        }
        if (showIntro) {
            add(
                ptIntroStory(
                    ptInfo.firstName,
                    ptInfo.introVideoUrl,
                    ptInfo.photoUrl,
                    galvoLixAudioPlayer::getMediaDuration,
                    remoteFeatureEnabled,
                ),
            )
        }

        // The full name is first and last name joined by one space; a profile story is added every
        // time this builder runs.
        add(
            ptProfileStory(
                appSharedPreferences.memberFirstName,
                ptInfo.firstName,
                "${ptInfo.firstName} ${ptInfo.lastName}",
                ptInfo.photoUrl,
                ptInfo.chatAnimationUrl,
                galvoLixAudioPlayer::getMediaDuration,
            ),
        )
    }
}
