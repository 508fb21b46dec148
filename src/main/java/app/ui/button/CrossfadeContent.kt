/*
 * Draws a pin toggle icon anchored to the bottom end of the enclosing box, crossfading between the
 * pin and unpin drawables whenever enabled changes. Theme values supply the tint and the pressed
 * and focused background alphas.
 */
package app.ui.button

import com.talratix.guarda.R
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

@Composable
fun BoxScope.ClickableCrossfade(
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {

    // The crossfade content receives the target state as pinned: true shows ic_pin_message, false
    // shows ic_un_pin_message.
    Crossfade(
        targetState = enabled,
        modifier = modifier.padding(end = Dimens.sizeSixteen)
            .align(Alignment.BottomEnd),
        label = "Crossfade",
        content = { pinned ->
            ThemeLocals.current.let {
                // Both crossfade children share one interaction source, and the tint is the theme
                // text colour at 0.16 alpha.
                ClickableIcon(
                    icon = if (pinned) R.drawable.ic_pin_message else R.drawable.ic_un_pin_message,
                    iconTint = it.textColor.copy(alpha = 0.16f),
                    clickableBackgroundAlphaPressed = it.clickableAlphaPressed,
                    clickableBackgroundAlphaFocused = it.clickableAlphaFocused,
                    interactionsSource = interactionSource,
                    onClick = onClick
                )
            }
        }
    )
}
