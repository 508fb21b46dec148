/*
 * Fades a scene in: a suspend block for LaunchedEffect that waits 250 ms, then tweens the given
 * Animatable to 1 over 550 ms.
 */
package program.transition.scenes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class ProgramTransitionKitReturnSceneFadeEffect(
  public val label: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    delay(250L)
    label.animateTo(1f, tween(550))
  }
}
