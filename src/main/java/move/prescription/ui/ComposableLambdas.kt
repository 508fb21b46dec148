/*
 * Two content lambdas: a week header whose text comes from JourneyHelpers and whose style comes
 * from theme locals, and an illustration for an animated-visibility block.
 */
package move.prescription.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.callbacks2.JourneyHelpers
import app.compose.screen.ThemeLocals

val weekHeaderTitle: @Composable () -> Unit = {
    Text(
        text = JourneyHelpers.weekHeaderText(),
        style = ThemeLocals.LocalTypography.current.bodyLarge,
        color = ThemeLocals.LocalColors.current.textPrimary,
    )
}

/**
 * contentDescription is null, so accessibility services treat the image as decorative.
 */
val introIllustration: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(painter = painterResource(2131231733), contentDescription = null)
}
