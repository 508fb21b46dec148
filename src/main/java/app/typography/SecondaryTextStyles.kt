/*
 * Derives a light variant of the base scale: every entry is copied from BaseTextStyles.baseStyles
 * with weight set to Light, the two display styles enlarged and line heights restated. A second
 * set copies that result into the body font family, keeping weight and sizes. Both families
 * register a Light face, which these styles pick.
 */
package app.typography

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object SecondaryTextStyles {
    /**
     * Accessing BaseTextStyles initializes it before this runs, so every base entry read inside
     * run is already set.
     */
    val secondaryStyles = BaseTextStyles.baseStyles.run {
        // displayLarge is copied from displayMedium (52/70) and then given 76sp size, 82sp line
        // height and Light weight, so the source entry's own values do not survive. labelLarge's
        // line height falls from 28sp to 20sp while its 20sp size stays; the other line heights
        // repeat the base numbers.
        Typography(
            displayLarge = displayMedium.copy(
                fontSize = 76.sp,
                lineHeight = 82.sp,
                fontWeight = FontWeight.Light,
            ),
            displayMedium = displayMedium.copy(
                fontSize = 64.sp,
                lineHeight = 70.sp,
                fontWeight = FontWeight.Light,
            ),
            headlineLarge = headlineLarge.copy(
                lineHeight = 52.sp,
                fontWeight = FontWeight.Light,
            ),
            headlineMedium = headlineMedium.copy(
                lineHeight = 40.sp,
                fontWeight = FontWeight.Light,
            ),
            headlineSmall = headlineSmall.copy(
                lineHeight = 36.sp,
                fontWeight = FontWeight.Light,
            ),
            titleLarge = titleLarge.copy(
                lineHeight = 34.sp,
                fontWeight = FontWeight.Light,
            ),
            titleMedium = titleMedium.copy(
                lineHeight = 32.sp,
                fontWeight = FontWeight.Light,
            ),
            titleSmall = titleSmall.copy(
                lineHeight = 30.sp,
                fontWeight = FontWeight.Light,
            ),
            labelLarge = labelLarge.copy(
                lineHeight = 20.sp,
                fontWeight = FontWeight.Light,
            ),
            bodyLarge = bodyLarge.copy(
                lineHeight = 26.sp,
                fontWeight = FontWeight.Light,
            ),
            bodyMedium = bodyMedium.copy(
                lineHeight = 22.sp,
                fontWeight = FontWeight.Light,
            ),
            bodySmall = bodySmall.copy(
                lineHeight = 20.sp,
                fontWeight = FontWeight.Light,
            ),
            labelMedium = labelMedium.copy(
                lineHeight = 18.sp,
                fontWeight = FontWeight.Light,
            ),
        )
    }

    /**
     * Built from secondaryStyles, so Light weight and the 76sp and 64sp display sizes carry into
     * the body family; it has to be declared after secondaryStyles.
     */
    val secondaryStylesAlt: Typography = secondaryStyles.run {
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
