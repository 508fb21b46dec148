/*
 * Draws a checked-state icon and a progress display with an optional icon. drawIcon picks one of
 * two drawable resources according to checked and tints it with the theme's iconColor through
 * SrcIn, which replaces the drawable's colors and keeps its alpha shape. drawProgress stacks, in a
 * centered Box, a ShowContent fed by remembered CalibrationData when progress is given, then the
 * icon when checked is given. Its three colors default to the current theme cast to AppColors.
 */
package app.ui.icons

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.res.painterResource
import app.compose.screen.ThemeLocals
import app.game.components.ShowContent
import app.ui.helpers.ScreenHelpers
import colors.AppColors
import app.ui.theme.Dimens
@Composable
fun drawIcon(checked: Boolean) {
    val id = if (checked) 2131231228 else 2131231227
    Image(
        painter = painterResource(id = id),
        contentDescription = null,
        modifier = Modifier.size(Dimens.iconSize),
        colorFilter = BlendModeColorFilter((ThemeLocals.colors.current as AppColors).iconColor, BlendMode.SrcIn)
    )
}

@Composable
fun drawProgress(
    value: Float?,
    progress: Float?,
    checked: Boolean?,
    trackColor: Long = (ThemeLocals.colors.current as AppColors).trackColor,
    progressColor: Long = (ThemeLocals.colors.current as AppColors).progressColor,
    accentColor: Long = (ThemeLocals.colors.current as AppColors).accentColor
) {
    // Box draws later children on top, so the icon overlays the progress content; when progress
    // and checked are both null the Box stays empty.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        // value is read only inside this branch, so it has no effect when progress is null.
        if (progress != null) {
            val floatValue = progress
            val modifier = ScreenHelpers.applyFloatModifier(t0.d_2.a(1.0f, Modifier, false), floatValue)
            ShowContent(
                modifier,
                remember(trackColor, accentColor, floatValue, value, progressColor) {
                    CalibrationData(trackColor, accentColor, floatValue, value, progressColor)
                }
            )
        }
        if (checked != null) {
            drawIcon(checked)
        }
    }
}
