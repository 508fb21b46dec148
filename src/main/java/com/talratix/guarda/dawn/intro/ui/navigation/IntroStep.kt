/*
 * Orders the intro steps and gives each one a content-step flag and a composable that builds its
 * background gradient. next() moves forward in declaration order and stays on LOGIN once the end
 * is reached. The gradients read theme colours from ThemeLocals.current, so they can only be built
 * during composition.
 */
package com.talratix.guarda.dawn.intro.ui.navigation

import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals
import app.gradient.GradientSpec
import app.gradient.presets.brightSunriseGradient
import app.gradient.presets.daytimeGradient
import app.gradient.presets.expandedSunriseGradient

/**
 * Declaration order is the flow order, because next() steps by ordinal; reordering entries changes
 * the sequence.
 */
enum class IntroStep(
  val isContentStep: Boolean,
  private val gradientSpec: @Composable () -> GradientSpec,
) {
  SUNRISE_INITIAL(false, { sunriseGradient() }),
  SUNRISE_EXPANDED(false, { fadeGradient() }),
  PRODUCT_TERMS(true, { dawnGradient() }),
  SUNRISE_BRIGHT(false, { tintGradient() }),
  MARKETING_VALIDATION(true, { nightGradient() }),
  TWILIGHT(false, { brightGradient() }),
  DAYTIME(false, { shadeGradient() }),
  LOGIN(true, { darkGradient() }),
  ;

  @Composable
  fun gradientSpec(): GradientSpec {
    // The stored lambda is invoked inside this composable so that its ThemeLocals reads happen in
    // composition.
    return gradientSpec.invoke()
  }

  companion object {
    /**
     * Stays solid sunriseDark from 0 to 0.64, then blends through sunriseMid at 0.80 and
     * sunriseLight at 0.92 to sunriseBright at 1.0.
     */
    @Composable
    private fun sunriseGradient(): GradientSpec =
      GradientSpec(
        gradientAngle = 0.0f,
        colorStops = listOf(
          0.0f to ThemeLocals.current.sunriseDark,
          0.64f to ThemeLocals.current.sunriseDark,
          0.80f to ThemeLocals.current.sunriseMid,
          0.92f to ThemeLocals.current.sunriseLight,
          1.00f to ThemeLocals.current.sunriseBright,
        ),
      )

    /**
     * SUNRISE_EXPANDED and PRODUCT_TERMS both resolve to expandedSunriseGradient, so the
     * background stays the same between these steps.
     */
    @Composable
    private fun fadeGradient(): GradientSpec = expandedSunriseGradient()

    @Composable
    private fun dawnGradient(): GradientSpec = expandedSunriseGradient()

    @Composable
    private fun tintGradient(): GradientSpec = brightSunriseGradient()

    @Composable
    private fun nightGradient(): GradientSpec = brightSunriseGradient()

    /**
     * Holds twilightDark only up to 0.02, then blends through the twilight shades and ends on
     * sunriseMid.
     */
    @Composable
    private fun brightGradient(): GradientSpec =
      GradientSpec(
        gradientAngle = 1.0f,
        colorStops = listOf(
          0.0f to ThemeLocals.current.twilightDark,
          0.02f to ThemeLocals.current.twilightDark,
          0.64f to ThemeLocals.current.twilightMid,
          0.84f to ThemeLocals.current.twilightLight,
          1.00f to ThemeLocals.current.sunriseMid,
        ),
      )

    @Composable
    private fun shadeGradient(): GradientSpec = daytimeGradient()

    @Composable
    private fun darkGradient(): GradientSpec = daytimeGradient()
  }

  /**
   * For example, TWILIGHT (ordinal 5) gives DAYTIME. LOGIN (ordinal 7) asks for index 8, which is
   * out of range, so getOrElse returns LOGIN itself.
   */
  fun next(): IntroStep = entries.getOrElse(ordinal + 1) { LOGIN }
}
