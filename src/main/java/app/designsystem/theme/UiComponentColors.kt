package app.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.theme.shape.RoundedCornerShapes
import app.typography.Typography
import app.compose.screen.ThemeLocals

/**
 * The home session cards' colour names, read from the app's colours of the current composition:
 * the brand blue is the primary colour, the title text is the primary text colour.
 */
class UiComponentColors(
    val sskThemeInBlue: Color,
    val onPrimary: Color,
    val dsTextTitlePrimary: Color,
)

val uiComponentColors: UiComponentColors
    @Composable
    @ReadOnlyComposable
    get() = LocalAppColors.current.let { UiComponentColors(it.primary, it.onPrimary, it.textPrimary) }

/** The app's shapes of the current composition. */
val uiShapes: RoundedCornerShapes
    @Composable
    @ReadOnlyComposable
    get() = LocalShapes.current

/** The body, label and title typographies of the current composition. */
val bodyTypography: Typography
    @Composable
    @ReadOnlyComposable
    get() = ThemeLocals.bodyTypography.current

val labelTypography: Typography
    @Composable
    @ReadOnlyComposable
    get() = ThemeLocals.labelTypography.current

val titleTypography: Typography
    @Composable
    @ReadOnlyComposable
    get() = ThemeLocals.titleTypography.current
