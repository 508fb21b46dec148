/*
 * Builds the sunrise and daytime background gradients from the theme's colours. Each preset holds
 * its darkest colour over an opening band, then steps through lighter colours to 1.
 */
package app.gradient.presets

import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals
import app.gradient.GradientSpec

/**
 * Dark runs solid to 0.44, then shades through mid at 0.66 and light at 0.92 to bright at the end.
 */
@Composable
fun expandedSunriseGradient(): GradientSpec {
    val colors = ThemeLocals.appColors.current
    return GradientSpec(
        gradientAngle = 0f,
        colorStops = listOf(
            0f to colors.sunriseDark,
            0.44f to colors.sunriseDark,
            0.66f to colors.sunriseMid,
            0.92f to colors.sunriseLight,
            1f to colors.sunriseBright,
        )
    )
}

/**
 * A shorter dark band (to 0.2) and a long stretch from mid at 0.4 to bright at 0.88, ending in the
 * glow colour.
 */
@Composable
fun brightSunriseGradient(): GradientSpec {
    val colors = ThemeLocals.appColors.current

    return GradientSpec(
        gradientAngle = 0f,
        colorStops = listOf(
            0f to colors.sunriseDark,
            0.2f to colors.sunriseDark,
            0.4f to colors.sunriseMid,
            0.88f to colors.sunriseBright,
            1f to colors.sunriseGlow,
        )
    )
}

/**
 * Unlike both sunrise presets, gradientAngle is 1f, and the last stop borrows sunriseBright.
 */
@Composable
fun daytimeGradient(): GradientSpec {
    val colors = ThemeLocals.appColors.current
    // Stops must rise from 0 to 1; the same colour at 0 and 0.6 gives a solid band over the first
    // 60%.
    return GradientSpec(
        gradientAngle = 1f,
        colorStops = listOf(
            0f to colors.daytimeDark,
            0.6f to colors.daytimeDark,
            0.74f to colors.daytimeMid,
            0.88f to colors.daytimeLight,
            1f to colors.sunriseBright,
        )
    )
}
