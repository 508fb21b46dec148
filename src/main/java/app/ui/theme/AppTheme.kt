package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.compose.screen.ThemeLocals

/** The current theme's colours, type and shapes, read where a screen draws. */
object AppTheme {
    val colors @Composable @ReadOnlyComposable get() = ThemeLocals.colors.current
    val typography @Composable @ReadOnlyComposable get() = ThemeLocals.typography.current
    val shapes @Composable @ReadOnlyComposable get() = ThemeLocals.shapes.current
}

/** The same colours, type and shapes, as calls. */
@Composable @ReadOnlyComposable fun themeColors() = AppTheme.colors
@Composable @ReadOnlyComposable fun themeTypography() = AppTheme.typography
@Composable @ReadOnlyComposable fun themeShapes() = AppTheme.shapes
