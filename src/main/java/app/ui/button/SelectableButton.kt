/*
 * Holds two small composables that both draw IconButtonBox at Dimens.sizeTwelve, showing the icon
 * given by index. Both pass enabled as the selected flag too. SelectableButton swaps the icon for
 * a progress indicator while checked, and ToggleIcon always shows the icon.
 */
package app.ui.button

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * When not checked, the color comes from the caller: inactiveColor when disabled and activeColor
 * when enabled.
 */
@Composable
fun SelectableButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    checked: Boolean,
    index: Int,
    activeColor: Color,
    inactiveColor: Color = LocalAppColors.current.inactive,
    onClick: () -> Unit
) {
    val size = Dimens.sizeTwelve

    // While checked, a progress indicator replaces the icon.
    if (checked) {
        // The spinner uses the theme accent color and the border width as its stroke, and takes no
        // clicks.
        CircularProgressIndicator(
            modifier = modifier.size(size),
            color = LocalAppColors.current.accent,
            strokeWidth = Dimens.borderWidth
        )
    } else {
        val color = if (!enabled) inactiveColor else activeColor
        IconButtonBox(
            modifier = modifier,
            icon = index,
            size = size,
            color = color,
            enabled = enabled,
            onClick = onClick,
            selected = enabled
        )
    }
}

/**
 * Like the unchecked SelectableButton, but its two colors are fixed to the theme's inactive and
 * accent colors.
 */
@Composable
fun ToggleIcon(
    index: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean
) {
    val size = Dimens.sizeTwelve
    val tint = if (!enabled) LocalAppColors.current.inactive else LocalAppColors.current.accent
    IconButtonBox(
        modifier = modifier,
        icon = index,
        size = size,
        color = tint,
        enabled = enabled,
        onClick = onClick,
        selected = enabled
    )
}
