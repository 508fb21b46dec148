/*
 * Defines thirteen text styles, all Normal weight in the display font family and sized from 72sp
 * down to 12sp, plus an alternate set with identical sizes and line heights in the body font
 * family. The primary, secondary and tertiary style objects copy their entries from baseStyles, so
 * a size or family changed here reaches them unless they replace that property.
 */
package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Both sets are built once, when the object is first accessed; properties initialize top to
 * bottom, and baseStylesAlt depends on that order.
 */
object BaseTextStyles {
    /**
     * Line height is font size plus 8sp for most entries, e.g. 32/40 for headlineMedium;
     * bodyMedium, bodySmall and labelMedium use plus 6sp, displayLarge plus 10sp (72/82) and
     * displayMedium plus 18sp (52/70). labelLarge, at 20sp, sits between titleSmall and bodyLarge
     * in size.
     */
    val baseStyles = Typography(
        displayLarge = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 72.sp,
            lineHeight = 82.sp,
        ),
        displayMedium = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 52.sp,
            lineHeight = 70.sp,
        ),
        headlineLarge = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 44.sp,
            lineHeight = 52.sp,
        ),
        headlineMedium = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 32.sp,
            lineHeight = 40.sp,
        ),
        headlineSmall = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 28.sp,
            lineHeight = 36.sp,
        ),
        titleLarge = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 26.sp,
            lineHeight = 34.sp,
        ),
        titleMedium = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 24.sp,
            lineHeight = 32.sp,
        ),
        titleSmall = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 22.sp,
            lineHeight = 30.sp,
        ),
        labelLarge = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 20.sp,
            lineHeight = 28.sp,
        ),
        bodyLarge = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 18.sp,
            lineHeight = 26.sp,
        ),
        bodyMedium = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamilies.displayFontFamily,
            fontSize = 16.sp,
            lineHeight = 22.sp,
        ),
        bodySmall = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        ),
        labelMedium = TextStyle(
            fontFamily = FontFamilies.displayFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        ),
    )

    /**
     * Copies each base entry with only fontFamily replaced, so weight, size and line height match
     * baseStyles exactly; moving this above baseStyles would read that property before it is set.
     */
    val baseStylesAlt: Typography = baseStyles.run {
        // Read once so all thirteen copies use the same family instance.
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
