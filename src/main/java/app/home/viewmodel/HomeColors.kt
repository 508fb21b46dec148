/*
 * Composable helpers that read the current theme's app colors and return the selected surface
 * color when their flag is true, else the plain surface or highlight color.
 */
package app.home.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals

@Composable
internal fun themeColor(isTodayToSelect: Boolean = false): Color {
    val colors = ThemeLocals.appColors.current
    return if (isTodayToSelect) colors.surfaceSelected else colors.surface
}

@Composable
internal fun themeHighlightColor(highlightSelected: Boolean = false): Color {
    val colors = ThemeLocals.appColors.current
    return if (highlightSelected) colors.surfaceSelected else colors.highlight
}
