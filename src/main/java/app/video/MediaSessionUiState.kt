/*
 * Immutable screen state for a video session. The adapter copies it to pause playback and open the
 * bottom sheet, while StartPlayingToggle and OrientationUpdate read its playback flag and
 * requested orientation.
 */
package app.video

import android.content.pm.ActivityInfo
import uistate.UiState
import com.talratix.guarda.common.domain.VideoOrientation
import com.talratix.guarda.mind.session.logic.domain.VideoActivityType

data class MediaSessionUiState(
    val sessionTitle: String = "",
    val videoUri: String? = null,
    val videoOrientation: VideoOrientation = VideoOrientation.VERTICAL,
    val videoActivityType: VideoActivityType = VideoActivityType.MIND,
    val startPlaying: Boolean = true,
    val playerCurrentPosition: Long = 0,
    val playerStartPosition: Long = 0,
    val heartRateBarState: HeartRateBarState? = null,
    val requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
    val isToShowBottomSheet: Boolean = false,
) : UiState()
