/*
 * Draws an icon button of a fixed height inside one of two click wrappers. Button builds the icon
 * content once as a lambda and passes it, with modifier, height, onClick and enabled, to either
 * ButtonSurface or ClickableButton. ButtonSurface wraps a Material IconButton whose click goes
 * through DebouncedAction. ClickableButton wraps a Box with interactiveClickable. Each wrapper
 * keeps its per-button state in remember, so that state lasts as long as the button stays in
 * composition.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.pair.DebouncedAction
import app.ui.click.interactiveClickable

@Composable
fun Button(
    modifier: Modifier = Modifier,
    iconRes: Int,
    height: Dp,
    borderColor: Dp? = null,
    tintColor: Color = LocalContentColor.current,
    iconTint: Color? = null,
    clickable: Boolean = true,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false,
    contentDescription: String? = null
) {
    // The loading, icon, description and colour arguments reach only this call, and the lambda
    // lets either wrapper place the content inside its own container.
    val content: @Composable () -> Unit = {
        ButtonContent(loading, iconRes, contentDescription, iconTint, borderColor, tintColor)
    }

    // A true clickable goes to the debounced IconButton; false goes to the Box, which still
    // receives onClick and enabled.
    if (clickable) {
        ButtonSurface(modifier, height, onClick, enabled, content)
    } else {
        ClickableButton(modifier, height, onClick, enabled, content)
    }
}

@Composable
fun ButtonSurface(
    modifier: Modifier,
    height: Dp,
    onClick: () -> Unit,
    enabled: Boolean,
    content: @Composable () -> Unit
) {
    // Time of the last accepted click, shared with the debounced click handler
    val lastClickTime = remember { mutableLongStateOf(0L) }

    // DebouncedAction gets the remembered lastClickTime, so the time it reads survives
    // recomposition instead of going back to 0.
    IconButton(
        onClick = DebouncedAction(lastClickTime, onClick),
        modifier = modifier.height(height),
        enabled = enabled,
    ) {
        content()
    }
}

@Composable
fun ClickableButton(
    modifier: Modifier,
    height: Dp,
    onClick: () -> Unit,
    enabled: Boolean,
    content: @Composable () -> Unit
) {
    // Remembering the source hands interactiveClickable the same instance on every recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier.height(height)
            .interactiveClickable(interactionSource = interactionSource, enabled = enabled, onClick = onClick),
        content = { content() })
}
