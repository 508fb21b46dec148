/*
 * Holds two parameterless composable lambdas as top-level values, a bottom divider and an
 * extra-large placeholder image, so callers can pass them directly as slot content.
 */
package app.onboarding.closures

import androidx.compose.runtime.Composable
import app.ui.divider.BottomDivider
import app.ui.image.PlaceholderImage
import app.ui.image.PlaceholderSize
import app.compose.screen.ThemeLocals

val BottomDividerComposable: @Composable () -> Unit = {
    BottomDivider()
}

/**
 * Extra large image placeholder drawn on the secondary background color.
 */
val PlaceholderImageComposable: @Composable () -> Unit = {
    PlaceholderImage(
        placeholder = PlaceholderSize.ExtraLarge,
        color = ThemeLocals.colors.current.backgroundSecondary,
    )
}
