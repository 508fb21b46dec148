/*
 * Draws a small circle image at an optional target position. While the position is not valid, the
 * circle pulses between scale 1 and 1.3, and it springs back to 1 once the position is valid. When
 * isDone is true, the circle switches to its completed drawable.
 */
package app.sessionsetup

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.R
import app.ui.theme.Dimens
import com.talratix.guarda.cv.session.ui.components.TargetPositionUpdater

@Composable
internal fun PulsingIcon(
    positionValid: Boolean,
    isDone: Boolean,
    scanRange: TargetPositionUpdater.TargetPosition?,
) {
  // The transition runs for as long as the icon is composed, taking 1000 ms each way with reverse
  // repeat, so one full pulse takes 2 s.
  val infiniteTransition = rememberInfiniteTransition()
  // This value is only a target for the spring below. It changes every frame while the position is
  // invalid, so the drawn scale follows the pulse through a soft, bouncy spring and does not match
  // it exactly.
  val scale by
      infiniteTransition.animateFloat(
          initialValue = 1f,
          targetValue = 1.3f,
          animationSpec =
              infiniteRepeatable(
                  animation = tween(durationMillis = 1000, delayMillis = 0),
                  repeatMode = RepeatMode.Reverse))

  // Smoothly switch between pulsing and scale 1 when position state changes
  val finalScale by
      animateFloatAsState(
          targetValue = if (positionValid) 1f else scale,
          animationSpec =
              spring(
                  dampingRatio = Spring.DampingRatioHighBouncy,
                  stiffness = 80f,
                  visibilityThreshold = 0.001f,
              ),
      )
  Image(
      modifier =
          Modifier.size(Dimens.pulsingIconSize).graphicsLayer {
            // Scaling happens in the graphics layer, so the laid-out size stays
            // Dimens.pulsingIconSize and neighbours do not move while the icon pulses.
            scaleX = finalScale
            scaleY = finalScale
            // With no target position, the translation keeps its default of 0 and the icon is
            // drawn where it was laid out; otherwise it is moved by x and y.
            if (scanRange != null) {
              translationX = scanRange.x
              translationY = scanRange.y
            }
          },
      painter =
          painterResource(
              if (isDone) R.drawable.sessionsetup_small_circle_completed
              else R.drawable.sessionsetup_small_circle_active),
      contentDescription = null,
  )
}
