/*
 * Backs the QA screens with environment URLs, fixed test videos, navigation commands and a QaState
 * kept in step with local storage and preferences. On creation it fills in pod and version info
 * and restores the saved battery level. It also starts downloading every video and loads sleep
 * data on the IO dispatcher. selectBatteryLevel updates state and storage together.
 */
package com.talratix.guarda.qa

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.R
import download.MediaDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaRequest
import navigation.NavigationCommand
import app.preferences2.MemberPreferences as AppSharedPreferences
import qaui.QaState
import sleep.SleepDataSource
import uistate.UiState
import storage.QaLocalStorage
import video.VideoSource

class QaViewModel(
    val stagingUrl: String,
    val productionUrl: String,
    val mockUrl: String,
    val clinicalUrl: String,
    val engagementUrl: String,
    val teamTherapistUrl: String,
    val qaLocalStorage: QaLocalStorage,
    val appSharedPreferences: AppSharedPreferences,
    val downloadMedia: MediaDownloader,
    val sleepDataSource: SleepDataSource,
) : BaseViewModel<UiState>() {

    /**
     * The list includes an entry with a null title (the third) and one labelled as an error case
     * (the fifth). The same list is downloaded in init and played by the story player.
     */
    val videos = listOf(
        VideoSource(
            "Video 1",
            "https://player.vimeo.com/external/430014215.sd.mp4?s=VIMEO_SIGNATURE&profile_id=165&oauth2_token_id=VIMEO_TOKEN_ID"
        ),
        VideoSource(
            "Video 2",
            "https://player.vimeo.com/external/420239207.sd.mp4?s=VIMEO_SIGNATURE&profile_id=165&oauth2_token_id=VIMEO_TOKEN_ID"
        ),
        VideoSource(
            null,
            "https://player.vimeo.com/external/420234573.sd.mp4?s=VIMEO_SIGNATURE&profile_id=165&oauth2_token_id=VIMEO_TOKEN_ID"
        ),
        VideoSource(
            "Video 4",
            "https://player.vimeo.com/external/484732151.sd.mp4?s=VIMEO_SIGNATURE&profile_id=165&oauth2_token_id=VIMEO_TOKEN_ID"
        ),
        VideoSource(
            "Video Error 1",
            "https://error.error"
        ),
        VideoSource(
            "Flexibility",
            "https://videodelivery.net/STREAM_SIGNED_TOKEN/manifest/video.m3u8"
        )
    )


    init {
        // This runs first, so the later state copies start from a state that already has pod and
        // version filled in.
        refreshState()

        // Restores the stored level by matching its value. For example, a stored 50 finds MEDIUM
        // at index 2, while a value that matches no entry gives -1 and keeps the default
        // selection.
        QaBatteryLevel.entries
            .indexOfFirst { it.value == qaLocalStorage.batteryLevel }
            .takeIf { it != -1 }
            ?.let {
                selectBatteryLevel(index = it)
            }

        viewModelScope.launch {
            // The downloads start one after another in a single coroutine, and each file name is
            // the URL itself.
            videos.map {
                downloadMedia(MediaRequest(fileName = it.url, it.url))
            }
        }
        viewModelScope.launch {
            // The fixed start timestamp is passed to sleepData off the main thread.
            val data = withContext(Dispatchers.IO) {
                sleepDataSource.sleepData("2020-01-01 00:00:00")
            }
            // state.value is read when the data arrives, so fields set in the meantime, such as
            // the battery level, survive the copy.
            emitUiState(
                uiState = (state.value as QaState).copy(
                    sleepDataSuccess = data
                )
            )
        }
    }

    override fun initialState(): UiState = QaState()

    fun refreshState() {
        // initialState supplies a QaState, and this class only emits copies of it.
        val currentState = state.value as QaState

        emitUiState(
            uiState = currentState.copy(
                hasPod =
                    !appSharedPreferences
                        .userProfile
                        ?.podId
                        .isNullOrEmpty() ||
                        !appSharedPreferences
                            .deviceId
                            .isNullOrEmpty(),
                appVersion = qaLocalStorage.buildVersion()
            )
        )
    }

    fun selectBatteryLevel(index: Int) {
        // index must be within 0..4. The init path only passes indexes it found in entries.
        val selectedEntry = QaBatteryLevel.entries[index]
        emitUiState(
            uiState = (state.value as QaState)
                .copy(selectedBatteryLevel = selectedEntry)
        )
        // Storage keeps the percentage value, not the index, and init matches on that value.
        qaLocalStorage.batteryLevel = selectedEntry.value
    }

    val splashDeeplink = NavigationCommand.DeeplinkConfig(
        deepLinkScheme = R.string.deeplink_scheme,
        deepLinkHost = R.string.deeplink_host_splash,
        reset = true,
        intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    )

    val cbtDeeplink = NavigationCommand.DeeplinkConfig(
        deepLinkScheme = R.string.deeplink_scheme,
        deepLinkHost = R.string.deeplink_host_cbt,
        intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK
    )

    /**
     * This route string must match the story player route registered in QAActivity.
     */
    val storyRoute = NavigationCommand.StoryRoute(
        route = "qa_story_view_player_route"
    )
}
