/*
 * Lays out player controls inside an animated visibility scope as a full-size column. The top part
 * is a weighted tappable area holding a header and a centred row with a backward seek button, a
 * play/pause button and a forward seek button. A fixed-height strip sits below it. Taps on the
 * open area go to onToggleFullscreen. Seek amounts, play/pause and header clicks pass unchanged to
 * the caller's callbacks.
 */
package player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import dimens.PlayerControlsDimens
import modifiers.customClickable
import playback.CenterPlayButton
import playback.PlayerHeader
import seek.SeekButton

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityRowContent(
  onToggleFullscreen: () -> Unit,
  isFullscreen: Boolean,
  topPadding: Dp,
  onBackClick: () -> Unit,
  onSeek: (Float) -> Unit,
  isPlaying: Boolean,
  onPlayPauseClick: () -> Unit,
  onControlsVisibilityChange: (Boolean) -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxSize(),
  ) {
    // Resolved out here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda.
    val description = stringResource(2131951778)
    // Takes all height left after the bottom strip, so a 300dp column with a 40dp verticalOffset
    // leaves 260dp here. Taps on it call onToggleFullscreen.
    Box(
      modifier = Modifier
        .weight(1f)
        .fillMaxWidth()
        .semantics { contentDescription = description }
        .customClickable(onClick = { onToggleFullscreen() })
    ) {
      PlayerHeader(
        modifier = Modifier
          .align(Alignment.TopStart)
          .padding(top = topPadding)
          .padding(horizontal = Dimens.sizeFourteen),
        title = stringResource(2131964111),
        onClick = onBackClick
      )
      // Pushed down by verticalOffset, the same value used as the bottom strip's height.
      Row(
        modifier = Modifier
          .align(Alignment.Center)
          .offset(y = PlayerControlsDimens.verticalOffset),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // forward = false gives the backward seek, while the last button relies on SeekButton's
        // default for forward.
        SeekButton(forward = false, onSeek = { onSeek(it) })
        Spacer(Modifier.width(PlayerControlsDimens.buttonSpacing))
        // Passes null first and only ever reports true to onControlsVisibilityChange, so this path
        // requests visible controls and never hides them.
        CenterPlayButton(null, isPlaying, onPlayPauseClick, { onControlsVisibilityChange(true) })
        Spacer(Modifier.width(PlayerControlsDimens.buttonSpacing))
        SeekButton(onSeek = { onSeek(it) })
      }
    }

    // The bottom area only toggles when not in fullscreen
    var bottomModifier = Modifier.fillMaxWidth().height(PlayerControlsDimens.verticalOffset)
    if (!isFullscreen) {
      bottomModifier = bottomModifier.customClickable(onClick = { onToggleFullscreen() })
    }
    // Column measures this unweighted spacer before the weighted box, so its fixed height is
    // reserved first.
    Spacer(bottomModifier)
  }
}
