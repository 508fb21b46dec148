/*
 * Wraps material3's IconButton with a fixed-size, tinted icon from a drawable resource.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/** A tappable icon of the given size and tint; a disabled button ignores taps. */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    iconSize: Dp,
    iconTint: Color,
    isEnabled: Boolean,
    onButtonClick: () -> Unit,
) {
    // The enabled state passes straight through, so the caller decides when taps are ignored.
    androidx.compose.material3.IconButton(onClick = onButtonClick, modifier = modifier, enabled = isEnabled) {
        // The null content description means the icon carries no label of its own for
        // accessibility.
        Icon(painter = painterResource(iconResId), contentDescription = null, modifier = Modifier.size(iconSize), tint = iconTint)
    }
}
