/*
 * Lays out the player overlay in three layers. A centre row holding the seek-back, play/pause and
 * seek-forward actions is always drawn. A bottom-anchored column with the time row and seek bar
 * appears only when showTopControls is true. The settings overlay button appears only when
 * showBottomControls is true. The caller owns all playback state, and the overlay only forwards
 * clicks and seek events through the given callbacks. The position is pulled through
 * getPlayerPosition when the overlay composes, not pushed in.
 */
package player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import player.dimens.PlayerDimens

@Composable
fun AnimatedVisibilityScope.AnimatedControlsContent(
    showTopControls: Boolean,
    showBottomControls: Boolean,
    onSeekBack: () -> Unit,
    isPlaying: Boolean,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onSeekForward: () -> Unit,
    duration: Long,
    getPlayerPosition: () -> Long,
    bufferedProgress: Float,
    bufferedPosition: Long,
    onSeek: (Float) -> Unit,
    onSeekFinished: () -> Unit,
    subtitleCount: Int?,
    onSubtitleClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    // Centre row: seek back, play/pause, seek forward
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // remember keyed on the callback keeps one wrapper lambda across recompositions and
        // replaces it only when a new onSeekBack arrives, so the child is not handed a fresh
        // lambda each time.
        val seekBackClick = remember(onSeekBack) { { onSeekBack() } }
        VolumeButton(false, seekBackClick)
        PlayPauseButton(onPlay, onPause, isPlaying)
        val seekForwardClick = remember(onSeekForward) { { onSeekForward() } }
        MuteToggle(false, seekForwardClick)
    }
    // Arrangement.Bottom with the bottom padding stacks the time row directly above the seek bar
    // at the foot of the overlay.
    if (showTopControls) {
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = Dimens.controlsBottomPadding),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.spacingTinyAlias,
                        end = PlayerDimens.timeRowEndPadding,
                        bottom = PlayerDimens.timeRowBottomPadding
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // getPlayerPosition is read here for the label and again for the seek bar, so each
                // reflects the position when this composes.
                val position = getPlayerPosition()
                TimeLabel(position, duration)
                // A null subtitleCount hides the subtitle button entirely; zero still shows it.
                if (subtitleCount != null) {
                    ToolbarIconButton(subtitleCount, onSubtitleClick)
                }
            }
            SeekBar(
                duration,
                getPlayerPosition(),
                bufferedProgress,
                bufferedPosition,
                onSeek,
                onSeekFinished
            )
        }
    }
    // Drawn after the other layers, so it sits above them.
    if (showBottomControls) {
        OverlayIconButton(onSettingsClick)
    }
}
