/*
 * Lays out the player card: an optional play/pause button, the title, a seek bar and the elapsed
 * and total times. PlayerCard takes position and duration in milliseconds. It turns them into a
 * played fraction for HoldProgressButton and into whole seconds for ProgressTimes, whose two
 * DurationText labels format them. Play/pause and seek callbacks are passed straight through, so
 * the caller owns the playback state.
 */
package app.player.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.player.dimens.PlayerDimens
import app.ui.dimens11.Dimens

@androidx.compose.runtime.Composable
fun ProgressTimes(positionSeconds: Int, durationSeconds: Int) {
    // SpaceBetween pins the elapsed time to the left edge and the total time to the right.
    androidx.compose.foundation.layout.Row(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
        verticalAlignment = androidx.compose.ui.Alignment.Top
    ) {
        DurationText(seconds = positionSeconds)
        DurationText(seconds = durationSeconds)
    }
}

@androidx.compose.runtime.Composable
fun DurationText(seconds: Int) {
    androidx.compose.material3.Text(
        text = app.booking.slot.DateUtils2.formatHoursMinutes(totalSeconds = seconds, userFriendly = true),
        color = app.ui.resources.PaletteRef.paletteLocal.current.contentPrimary,
        style = app.ui.resources.PaletteRef.captionTextStylesLocal.current.small
    )
}

@androidx.compose.runtime.Composable
fun PlayerCard(
    modifier: androidx.compose.ui.Modifier,
    title: String,
    positionMs: Long,
    durationMs: Long,
    showControls: Boolean,
    isPlaying: Boolean,
    onResumeClick: () -> Unit, onPauseClick: () -> Unit,
    onSeekStart: () -> Unit, onSeekUpdate: (Long) -> Unit, onSeekEnd: (Long) -> Unit
) {
    androidx.compose.foundation.layout.Column(
        modifier = modifier.padding(horizontal = Dimens.contentPadding)
    ) {
        // showControls both shows the button here and is passed as holding to the seek bar, so the
        // two switch together.
        if (showControls) {
            ResumePauseButton(
                modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.CenterHorizontally),
                isPlaying = isPlaying,
                onResumeClick = onResumeClick,
                onPauseClick = onPauseClick
            )
        }

        // The spacer stays even when the button is hidden, so the title keeps the same gap from
        // the top.
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

        androidx.compose.material3.Text(
            text = title,
            color = app.ui.resources.PaletteRef.paletteLocal.current.contentPrimary,
            style = app.ui.resources.PaletteRef.titleTextStylesLocal.current.medium
        )

        Spacer(modifier = Modifier.height(Dimens.itemSpacing))

        // Fraction of the track already played
        val progress = remember(positionMs, durationMs) {
            { if (durationMs > 0) positionMs.toFloat() / durationMs else 0f }
        }

        HoldProgressButton(
            modifier = Modifier.fillMaxWidth().height(PlayerDimens.seekBarHeight),
            holding = showControls,
            progress = progress,
            onSeekStart = onSeekStart,
            onSeekUpdate = onSeekUpdate,
            onSeekEnd = onSeekEnd
        )

        Spacer(modifier = Modifier.height(Dimens.itemSpacing))

        // Integer division truncates toward zero, so 59999 ms shows as 59 seconds.
        ProgressTimes(
            positionSeconds = (positionMs / 1000).toInt(),
            durationSeconds = (durationMs / 1000).toInt()
        )

        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
    }
}
