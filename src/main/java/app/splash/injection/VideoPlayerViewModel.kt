/*
 * Runs the video screen's logic. It always reports the shared empty PlaceholderPath as its UI
 * state and sets a preference flag once playback passes one second.
 */
package app.splash.injection

import uistate.UiState
import app.layout.RemappingEncoder
import app.navigation12.BaseStateViewModel
import app.player4.VideoPlayerState
import app.preferences2.MemberPreferences
import app.share.FlavorInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

@HiltViewModel
class VideoPlayerViewModel @Inject constructor(
    private val appSharedPreferences: MemberPreferences,
    @Suppress("UnusedPrivateMember")
    private val flavorUtils: FlavorInfo,
) : BaseStateViewModel<UiState>() {
    override val uiState: RemappingEncoder
        get() = PlaceholderPath.empty

    fun onVideoEnded(state: VideoPlayerState) {
    }

    fun onUpdateProgress(videoId: String?, progress: Long, max: Long) {
        // Drops reports with no usable length or a negative position, for example max = 0 or
        // progress = -1.
        if (max <= 0 || progress < 0) {
            return
        }

        // Sets the flag once progress reaches 1000 ms. Nothing here clears it, so later reports
        // leave it true.
        if (!appSharedPreferences.delegatedVideoProgressFlag && progress >= 1.seconds.inWholeMilliseconds) {
            appSharedPreferences.delegatedVideoProgressFlag = true
        }
    }
}
