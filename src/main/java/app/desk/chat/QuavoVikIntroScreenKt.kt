/*
 * Lays out a full-size box and drives the chat intro animation inside it, passing the box's
 * measured height and a start flag to ChatIntroAnimator. The callers' callbacks mark when it
 * starts and finishes.
 */
package app.desk.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import app.torbeto.ui.ChatIntroAnimator

@Composable
fun TorbeToChatIntro(
  modifier: Modifier = Modifier,
  shouldAnimate: Boolean,
  onAnimationStart: () -> Unit,
  onAnimationFinished: () -> Unit,
) {
  // Stays 0 until the first layout pass reports the box size.
  var introHeight by remember { mutableIntStateOf(0) }

  // Latched: nothing here sets it back to false, so later turning shouldAnimate off does not stop
  // a started intro.
  var shouldAnimateIntro by remember { mutableStateOf(false) }

  // Reruns only when shouldAnimate changes, and onAnimationStart is called before the flag flips.
  LaunchedEffect(shouldAnimate) {
    if (shouldAnimate) {
      onAnimationStart()
      shouldAnimateIntro = true
    }
  }

  Box(
    modifier = modifier.fillMaxSize().onSizeChanged { introHeight = it.height },
    contentAlignment = Alignment.TopStart,
  ) {
    ChatIntroAnimator.animate(shouldAnimateIntro, introHeight, onAnimationFinished)
  }
}
