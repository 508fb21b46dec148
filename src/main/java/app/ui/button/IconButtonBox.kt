package app.ui.button

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * The drawable [icon] at [size], tinted with [color]; a tap calls [onClick] while [enabled].
 * [selected] is reported to accessibility.
 */
@Composable
fun IconButtonBox(
    modifier: Modifier = Modifier,
    icon: Int,
    size: Dp,
    color: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    selected: Boolean,
) {
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier.size(size).selectable(selected = selected, enabled = enabled, onClick = onClick),
        tint = color
    )
}
