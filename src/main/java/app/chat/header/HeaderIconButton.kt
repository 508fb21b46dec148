/*
 * Draws a header icon button with an optional badge dot, stacking a second, tinted circle icon in
 * the same Box over the main icon when showDot is true.
 */
package app.chat.header

import com.talratix.guarda.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.button.IconButton
import app.ui.dimens11.Dimens

@Composable
fun HeaderIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    iconSize: Dp = Dimens.spacingTinyTwo,
    iconColor: Color = LocalContentColor.current,
    badgeColor: Color = ThemeLocals.LocalAppColors.current.danger,
    showDot: Boolean = false,
    isEnabled: Boolean,
    onButtonClick: () -> Unit,
) {
    Box(modifier = modifier) {
        IconButton(
            iconResId = iconResId,
            iconSize = iconSize,
            iconTint = iconColor,
            isEnabled = isEnabled,
            onButtonClick = onButtonClick
        )
        // The dot reuses the icon size, the enabled flag and the click callback, so a tap on the
        // badge acts like a tap on the icon. Only its tint differs: it uses badgeColor, which
        // defaults to the theme's danger color.
        if (showDot) {
            // Dot badge drawn over the icon
            IconButton(
                iconResId = R.drawable.icon_solid_circle,
                iconSize = iconSize,
                iconTint = badgeColor,
                isEnabled = isEnabled,
                onButtonClick = onButtonClick
            )
        }
    }
}
