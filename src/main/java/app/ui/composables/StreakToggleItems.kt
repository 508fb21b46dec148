/*
 * Offers a generic toggle that hands everything to renderLabeledToggle. By default the icon slot
 * draws iconUrl at iconSize, and the indicator draws the check mark with an optional brush.
 */
package app.ui.composables

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import app.image.renderIcon
import app.ui.dimens11.Dimens

/**
 * Draws value through renderIcon, constrained only by a height of size.
 */
@Composable
fun renderText(value: Any?, size: Dp) {
    renderIcon(Modifier.height(size), value)
}

@Composable
fun <T> rememberStreakToggle(
    modifier: Modifier = Modifier,
    value: T,
    checked: Boolean,
    iconUrl: String,
    iconSize: Dp = Dimens.iconSize,
    indicatorBrush: Brush? = null,
    enabled: Boolean = true,
    text: String,
    icon: @Composable (Boolean, T) -> Unit = { _, _ -> renderText(iconUrl, iconSize) },
    onChecked: (T) -> Unit
) {
    // The indicator lambda drops the value argument and passes only the checked flag and
    // indicatorBrush to renderCheckIndicator.
    renderLabeledToggle(
        modifier,
        value,
        checked,
        onChecked,
        enabled,
        text,
        icon = icon,
        indicator = { isChecked, _ -> renderCheckIndicator(isChecked, indicatorBrush) }
    )
}
