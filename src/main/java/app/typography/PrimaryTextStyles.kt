/*
 * Derives a bold variant of the base scale: every entry is copied from BaseTextStyles.baseStyles
 * with weight set to Bold, the two display styles enlarged and line heights restated. A second set
 * copies that result into the body font family, so the two sets differ only in family. Both
 * families declare a Bold face, which these styles select.
 */
package app.typography

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object PrimaryTextStyles {
    /**
     * Reading BaseTextStyles here initializes that object first, so baseStyles is already built
     * when run executes.
     */
    val primaryStyles = BaseTextStyles.baseStyles.run {
        // displayLarge starts from displayMedium (52/70), but size, line height and weight are all
        // replaced, giving 76/82 Bold in the same family as the base. Most restated line heights
        // equal the base values; labelLarge instead drops from 28sp to 20sp at its unchanged 20sp
        // size.
        Typography(
            displayLarge = displayMedium.copy(
                fontSize = 76.sp,
                lineHeight = 82.sp,
                fontWeight = FontWeight.Bold,
            ),
            displayMedium = displayMedium.copy(
                fontSize = 64.sp,
                lineHeight = 70.sp,
                fontWeight = FontWeight.Bold,
            ),
            headlineLarge = headlineLarge.copy(
                lineHeight = 52.sp,
                fontWeight = FontWeight.Bold,
            ),
            headlineMedium = headlineMedium.copy(
                lineHeight = 40.sp,
                fontWeight = FontWeight.Bold,
            ),
            headlineSmall = headlineSmall.copy(
                lineHeight = 36.sp,
                fontWeight = FontWeight.Bold,
            ),
            titleLarge = titleLarge.copy(
                lineHeight = 34.sp,
                fontWeight = FontWeight.Bold,
            ),
            titleMedium = titleMedium.copy(
                lineHeight = 32.sp,
                fontWeight = FontWeight.Bold,
            ),
            titleSmall = titleSmall.copy(
                lineHeight = 30.sp,
                fontWeight = FontWeight.Bold,
            ),
            labelLarge = labelLarge.copy(
                lineHeight = 20.sp,
                fontWeight = FontWeight.Bold,
            ),
            bodyLarge = bodyLarge.copy(
                lineHeight = 26.sp,
                fontWeight = FontWeight.Bold,
            ),
            bodyMedium = bodyMedium.copy(
                lineHeight = 22.sp,
                fontWeight = FontWeight.Bold,
            ),
            bodySmall = bodySmall.copy(
                lineHeight = 20.sp,
                fontWeight = FontWeight.Bold,
            ),
            labelMedium = labelMedium.copy(
                lineHeight = 18.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
    }

    /**
     * Copies primaryStyles rather than the base set, so the Bold weight and the 76sp and 64sp
     * display sizes carry over; it must stay below primaryStyles.
     */
    val primaryStylesAlt: Typography = primaryStyles.run {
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
