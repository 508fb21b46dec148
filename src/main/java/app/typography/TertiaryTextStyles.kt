/*
 * Derives a semibold variant of the base scale: each entry is copied from
 * BaseTextStyles.baseStyles with weight set to SemiBold, the two display styles enlarged and line
 * heights restated. A second set then moves that result into the body font family, leaving weight
 * and sizes alone. Both families include a SemiBold face for these styles to resolve.
 */
package app.typography

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TertiaryTextStyles {
    /**
     * Touching BaseTextStyles here runs its initializer first, so baseStyles is complete before
     * any entry is copied.
     */
    val tertiaryStyles = BaseTextStyles.baseStyles.run {
        // displayLarge copies displayMedium (52/70) but replaces size, line height and weight,
        // ending at 76/82 SemiBold in the display family. labelLarge keeps its 20sp size with line
        // height cut from 28sp to 20sp; every other restated line height equals the base value.
        Typography(
            displayLarge = displayMedium.copy(
                fontSize = 76.sp,
                lineHeight = 82.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            displayMedium = displayMedium.copy(
                fontSize = 64.sp,
                lineHeight = 70.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            headlineLarge = headlineLarge.copy(
                lineHeight = 52.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            headlineMedium = headlineMedium.copy(
                lineHeight = 40.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            headlineSmall = headlineSmall.copy(
                lineHeight = 36.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            titleLarge = titleLarge.copy(
                lineHeight = 34.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            titleMedium = titleMedium.copy(
                lineHeight = 32.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            titleSmall = titleSmall.copy(
                lineHeight = 30.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            labelLarge = labelLarge.copy(
                lineHeight = 20.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            bodyLarge = bodyLarge.copy(
                lineHeight = 26.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            bodyMedium = bodyMedium.copy(
                lineHeight = 22.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            bodySmall = bodySmall.copy(
                lineHeight = 20.sp,
                fontWeight = FontWeight.SemiBold,
            ),
            labelMedium = labelMedium.copy(
                lineHeight = 18.sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )
    }

    /**
     * Takes tertiaryStyles as its source, so SemiBold weight and the enlarged display sizes stay
     * and only the family changes; it relies on tertiaryStyles being initialized above it.
     */
    val tertiaryStylesAlt: Typography = tertiaryStyles.run {
        val font = FontFamilies.bodyFontFamily
        Typography(
            displayLarge = displayLarge.copy(fontFamily = font),
            displayMedium = displayMedium.copy(fontFamily = font),
            headlineLarge = headlineLarge.copy(fontFamily = font),
            headlineMedium = headlineMedium.copy(fontFamily = font),
            headlineSmall = headlineSmall.copy(fontFamily = font),
            titleLarge = titleLarge.copy(fontFamily = font),
            titleMedium = titleMedium.copy(fontFamily = font),
            titleSmall = titleSmall.copy(fontFamily = font),
            labelLarge = labelLarge.copy(fontFamily = font),
            bodyLarge = bodyLarge.copy(fontFamily = font),
            bodyMedium = bodyMedium.copy(fontFamily = font),
            bodySmall = bodySmall.copy(fontFamily = font),
            labelMedium = labelMedium.copy(fontFamily = font),
        )
    }
}
