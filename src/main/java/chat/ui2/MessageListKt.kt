/*
 * Shows a down-arrow floating button that animates in and out as visible changes, passing clicks
 * to onClick.
 */
package chat.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ScrollToBottomButton(
    modifier: Modifier,
    visible: Boolean,
    onClick: () -> Unit
) {
    // Offsets of it are the content's full height, so the button rises from one height below while
    // fading in and sinks the same distance on exit.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { it })
    ) {
        // Content stays composed until the exit animation ends.
        FloatingActionButton(
            onClick = onClick
        ) {
            Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
    }
}
