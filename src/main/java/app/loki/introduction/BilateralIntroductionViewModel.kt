/*
 * Drives the introduction stories. On creation it logs an opening event, marks the introduction as
 * shown in preferences, builds three stories on the injected dispatcher, and passes them to the
 * base class through updateStories. finish logs whether microphone permission is granted and a
 * completion event. It then navigates to the redirect from the route arguments, or finishes the
 * activity when the route has no redirect.
 */
package app.loki.introduction

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.R
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.effects2.StoryViewModelBase
import app.flags.FeatureToggles as LokiConfigs
import app.loki.introduction.analytics.AnalyticsEvents
import sound.SoundMediaPlayer
import app.navigation18.NavDirection
import app.navigation18.NavDirection.NavigateToActivityDirection.Companion.copyWithCloseActivity
import app.navigation19.LokiBilateralIntroductionVolumeRoute as BilateralIntroductionVolumeRoute
import navigation3.parseRedirect
import permissions.PermissionChecker
import app.sound.PhoenixMoveMediaProvider
import app.stories.builders.buildImageHeart
import app.stories.builders.buildMeetPhoenixJourney
import app.stories.builders.buildOverview
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import story.StoryItemData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class BilateralIntroductionViewModel @Inject constructor(
    private val appSharedPreferences: AppSharedPreferences,
    private val lokiBilateralStoriesAudioPlayer: SoundMediaPlayer,
    private val lokiBilateralTutorialEvents: AnalyticsEvents,
    private val permissionChecker: PermissionChecker,
    lokiConfigs: LokiConfigs,
    private val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : StoryViewModelBase(lokiBilateralStoriesAudioPlayer, lokiConfigs) {

    /**
     * Navigation route arguments are decoded from the SavedStateHandle. Their redirect field is
     * the only one read here, by exitDirection.
     */
    private val args = savedStateHandle.toRoute<BilateralIntroductionVolumeRoute>()

    /**
     * A null redirect means no screen is waiting after the introduction, so finish falls back to closing
     * the activity; else the redirect opens as the introduction closes.
     */
    private val exitDirection: NavDirection.NavigateToActivityDirection? by lazy {
        // Because of lazy, the redirect is parsed on the first finish call and the result is
        // reused on any later call.
        args.redirect?.parseRedirect()?.copyWithCloseActivity(true)
    }

    init {
        viewModelScope.launch {

            lokiBilateralTutorialEvents.analyticsTracker.logEventWithDefaults(
                eventName = "MA_move_open_phoenix_tutorial",
                category = "HR detail screen",
            )

            // The flag is set before the stories are built, so it is stored even if the user
            // leaves before reaching finish.
            appSharedPreferences.isMoveLokiIntroductionShown = true

            // Building the stories, including the media duration lookups through getMediaDuration,
            // runs on the injected dispatcher. The finished list comes back to the viewModelScope
            // coroutine before updateStories is called.
            val defaultStories = withContext(dispatcher) {
                val texts = listOf(R.string.phoenix_introduction_story_3, R.string.phoenix_introduction_story_4)

                val mediaFiles = PhoenixMoveMediaProvider.privacyMediaUnits

                // zip pairs texts and media units by position and stops at the shorter list. With
                // these two texts and three media units, only two items would be built and the
                // third unit would be dropped.
                val transcripts = texts.zip(mediaFiles) { text, audio ->
                    StoryItemData(text, audio)
                }

                // The stories appear in list order: the image story, the journey story, then the
                // overview built from the paired transcript items.
                listOf(
                    buildImageHeart(
                        title = R.string.phoenix_introduction_story_1,
                        contentDescription = R.string.phoenix_introduction_story_1_image_description,
                        transcript = R.string.phoenix_introduction_story_1_voice,
                    ),
                    buildMeetPhoenixJourney(lokiBilateralStoriesAudioPlayer::getMediaDuration),
                    buildOverview(
                        title = R.string.phoenix_introduction_story_2,
                        durationProvider = lokiBilateralStoriesAudioPlayer::getMediaDuration,
                        storyItems = transcripts,
                    )
                )
            }
            // If the base state starts with an empty list, the screen shows nothing until this
            // call supplies the stories.
            updateStories(this@BilateralIntroductionViewModel, defaultStories)
        }
    }

    override fun finish() {
        // The permission is read at finish time. The logged answer is "yes" if RECORD_AUDIO is
        // granted then, and "no" otherwise.
        val microphonePermissionGranted = permissionChecker.hasPermission(Manifest.permission.RECORD_AUDIO)
        val permissionResult = if (microphonePermissionGranted) "yes" else "no"
        lokiBilateralTutorialEvents.analyticsTracker.logEventWithDefaults(
            eventName = "MA_move_permissions_micro",
            category = "HR detail screen",
            data = mapOf("answer" to permissionResult),
        )

        // Both events are logged before navigating: the permission answer first, then the
        // completion event.
        lokiBilateralTutorialEvents.analyticsTracker.logEventWithDefaults(
            eventName = "MA_move_complete_phoenix_tutorial",
            category = "HR detail screen",
        )

        navigateTo(exitDirection ?: NavDirection.FinishActivity)
    }
}
