/*
 * Builds colour and text-style bundles from the app's theme composition locals at each read. Every
 * getter is marked ReadOnlyComposable because it only reads a composition local, so it follows
 * whichever theme is current where it is called.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.screen.ThemeLocals

/** The action theme's colour roles, taken from the app's palette. */
object ActionThemeColor {
    val default: ActionColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.LocalAppColors.current.let {
            // A new ActionColors is built on every read; textIconLink reuses primary, and
            // onSurfaceVariant takes textSecondary.
            ActionColors(
                background = it.background,
                onSurface = it.onSurface,
                onSurfaceVariant = it.textSecondary,
                primary = it.primary,
                outline = it.outline,
                textIconLink = it.primary,
                textIconLinkDisabled = it.textDisabled,
            )
        }
}

class ActionColors(
    val background: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val primary: Color,
    val outline: Color,
    val textIconLink: Color,
    val textIconLinkDisabled: Color,
)

/** Text styles by role (heading, body, caption) and size, taken from the app's typography. */
object TextTheme {
    /**
     * heading pairs headlineSmall as s with headlineMedium as m.
     */
    val heading: TextSizes
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.LOCAL_TYPOGRAPHY.current.let { TextSizes(s = it.headlineSmall, m = it.headlineMedium) }

    val body: TextSizes
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.LOCAL_TYPOGRAPHY.current.let { TextSizes(s = it.bodySmall, m = it.bodyMedium) }

    /**
     * caption's m is bodySmall, the same style as body's s, so caption.m and body.s render alike.
     */
    val caption: TextSizes
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.LOCAL_TYPOGRAPHY.current.let { TextSizes(s = it.labelMedium, m = it.bodySmall) }
}

/**
 * Holds a small and a medium style for one text role.
 */
class TextSizes(val s: TextStyle, val m: TextStyle)
