/*
 * Uses the Loki player's last message as an asset id and fetches that asset from the pulse
 * repository. On success it turns on the loading animation, hands the media URL to the Phoenix
 * audio player and launches content fetching in a separate coroutine. An empty URL or an error
 * result stops the session instead.
 */
package app.mind.session2

import app.result.Result2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MindfulnessPhase2Coroutine(
    private val viewModel: FenriTixViewModel
) {

    suspend fun run() {
        // fetch sessiongroupview details meta and then set activity data into media player
        val audioAssetId: String = viewModel.lokiAudioPlayer.lastMessage.orEmpty()
        val response = viewModel.pulseRepository.fetchLocation(audioAssetId)
        if (response is Result2.Success) {
            val mindfulnessActivity = response.data
            viewModel.updateState {
                copy(loadingAnimation = true)
            }
            // HLS is preferred, DASH is used only when HLS is null, and the URL is empty when both
            // are null.
            val audioUrl = mindfulnessActivity.mediaAssetUrlHls
                ?: mindfulnessActivity.mediaAssetUrlDash
                ?: ""

            if (audioUrl.isEmpty()) {
                viewModel.stopSession()
            } else {
                viewModel.phoenixAudioPlayer.setActivityData(
                    activityId = viewModel.lokiAudioPlayer.lastMessage.orEmpty(),
                    mediaAssetUrl = audioUrl,
                    isAppInForeground = true,
                )
                viewModel.viewModelScope.launch {
                    FetchAndSetContentCoroutine(viewModel).run()
                }
            }
        }

        if (response is Result2.ErrorResult) {
            viewModel.stopSession()
        }
    }
}
