package motion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable

/**
 * Shows [content] while [visible], sliding it in vertically from [initialOffset] (of its own height)
 * and back out the same way over 500 ms, with a fade.
 */
@Composable
fun SlideVisibility(
    visible: Boolean,
    initialOffset: (Int) -> Int,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(tween(durationMillis = 500, easing = FastOutSlowInEasing), initialOffset) + fadeIn(),
        exit = slideOutVertically(tween(durationMillis = 500, easing = FastOutSlowInEasing), initialOffset) + fadeOut(),
        content = content,
    )
}
