/*
 * Lays out a horizontal row of five player controls separated by a fixed gap: a volume button,
 * backward and forward skip actions, a play/pause button and a mute toggle. Each control is wired
 * to a callback supplied by the caller.
 */
package player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens

@Composable
fun AnimatedVisibilityScope.FullscreenAnimatedVisibilityContent(
  isPlayingProvider: () -> Boolean,
  onPlayPauseClick: () -> Unit,
  canGoBack: Boolean,
  onSkipClick: (Boolean) -> Unit,
  isPlaying: Boolean,
  title: () -> String,
  subtitle: () -> String,
  isMuted: () -> Boolean,
  onMuteToggle: () -> Unit,
) {
  Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.spacedBy(Dimens.sizeThirtyTwo)
  ) {
    VolumeButton(
      isMuted = isPlayingProvider(),
      onMuteToggle = { onPlayPauseClick() }
    )
    // Both skip buttons take their enabled state from canGoBack. Passing false tells onSkipClick
    // that this is the backward skip.
    ActionButton(
      enabled = canGoBack,
      icon = 2131231565,
      contentDescription = stringResource(2131951796),
      onClick = { onSkipClick(false) }
    )
    // title and subtitle are passed on as lambdas and are not evaluated here.
    PlayPauseButton(
      title = title,
      subtitle = subtitle,
      isPlaying = isPlaying,
    )
    ActionButton(
      enabled = canGoBack,
      icon = 2131231567,
      contentDescription = stringResource(2131951772),
      onClick = { onSkipClick(true) }
    )
    // isMuted is invoked here, so this function reads the mute state itself when composed.
    MuteToggle(
      isMuted = isMuted(),
      onMuteToggle = { onMuteToggle() }
    )
  }
}
