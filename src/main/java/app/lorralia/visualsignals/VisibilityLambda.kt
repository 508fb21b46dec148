/*
 * A composable lambda for AnimatedVisibility content: a rounded rectangle of dotWidth by dotHeight
 * with dotCornerRadius corners, filled with the theme's indicatorColor. It takes no parameters, so
 * every use draws the same shape, and any enter or exit transition of its AnimatedVisibilityScope
 * applies to it.
 */
package app.lorralia.visualsignals

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.lorralia.dimens.SignalDimens

internal val VisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .width(SignalDimens.dotWidth)
            .height(SignalDimens.dotHeight)
            .background(
                ThemeLocals.LocalColors.current.indicatorColor,
                RoundedCornerShape(SignalDimens.dotCornerRadius)
            )
    )
}
