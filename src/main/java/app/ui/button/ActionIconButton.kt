package app.ui.button

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * An icon of the given size that runs onClick when tapped; without onClick it is disabled.
 */
@Composable
fun ActionIconButton(
    modifier: Modifier,
    iconResId: Int,
    size: Dp,
    tint: Color = Color.Unspecified,
    onClick: (() -> Unit)?,
    enabled: Boolean = true,
    contentDescription: String?,
) {
    IconButton(onClick = { onClick?.invoke() }, modifier = modifier, enabled = enabled && onClick != null) {
        Icon(painterResource(iconResId), contentDescription, Modifier.size(size), tint)
    }
}
