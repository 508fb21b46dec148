/*
 * Shows or hides the caller's content by sliding it vertically over 400 ms, both on entering and
 * on leaving.
 */
package chat.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.corner.clipContent
import app.ui.dimens11.Dimens

@Composable
fun Panel(
    modifier: Modifier = Modifier,
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.padding(bottom = Dimens.spacingNone).clipContent(),
        enter = slideInVertically(animationSpec = tween(durationMillis = 400)) { it },
        exit = slideOutVertically(animationSpec = tween(durationMillis = 400)) { it },
    ) {
        content()
    }
}
