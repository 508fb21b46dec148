/*
 * Groups thirteen Compose text styles into one theme object and exposes many more names that
 * resolve to those slots. Screens get the active set through Typography.current, which reads a
 * value from ThemeLocals and can only be called from composable code. Plain aliases return the
 * same stored style. Weighted ones copy a base style and change only its font weight.
 */
package app.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.compose.screen.ThemeLocals
import androidx.compose.ui.text.font.FontWeight

data class Typography(
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val labelLarge: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val labelMedium: TextStyle
) {
    // Other names the screens read the slots under.
    val display: TextStyle get() = displayMedium
    val counter: TextStyle get() = displayLarge
    val displaySmall: TextStyle get() = headlineLarge
    val headline: TextStyle get() = headlineSmall
    val heading: TextStyle get() = headlineMedium
    val title: TextStyle get() = titleMedium
    val subtitle: TextStyle get() = titleSmall
    val sectionTitle: TextStyle get() = titleSmall
    val body: TextStyle get() = bodyMedium
    val bodyText: TextStyle get() = bodyMedium
    val body2: TextStyle get() = bodySmall
    val caption: TextStyle get() = bodySmall
    val label: TextStyle get() = labelMedium
    /**
     * labelSmall points at labelMedium rather than a slot of its own, so both names give the same
     * style.
     */
    val labelSmall: TextStyle get() = labelMedium
    val footnote: TextStyle get() = labelMedium
    val button: TextStyle get() = labelLarge
    val buttonText: TextStyle get() = labelLarge
    val large: TextStyle get() = bodyLarge
    val small: TextStyle get() = bodySmall
    val link: TextStyle get() = bodyMedium
    val bodyMessages: TextStyle get() = bodyMedium
    val paragraph: TextStyle get() = bodyMedium
    /**
     * Each weighted getter builds a new TextStyle on every read; for example, semiBold is
     * bodyMedium with FontWeight.SemiBold and every other field unchanged.
     */
    val regular: TextStyle get() = bodyMedium.copy(fontWeight = FontWeight.Normal)
    val medium: TextStyle get() = bodyMedium.copy(fontWeight = FontWeight.Medium)
    val semiBold: TextStyle get() = bodyMedium.copy(fontWeight = FontWeight.SemiBold)
    val bold: TextStyle get() = bodyMedium.copy(fontWeight = FontWeight.Bold)
    /**
     * bodyEmphasis goes through semiBold, so it follows whatever bodyMedium holds when it is read.
     */
    val bodyEmphasis: TextStyle get() = semiBold
    val primaryStyle: TextStyle get() = bodyMedium
    val titleStyle: TextStyle get() = titleMedium
    val labelStyle: TextStyle get() = labelMedium
    val captionStyle: TextStyle get() = bodySmall
    /**
     * captionBold, h3Bold and nudge2Bold make bodySmall, headlineSmall and labelMedium bold in the
     * same copy-on-read way.
     */
    val captionBold: TextStyle get() = bodySmall.copy(fontWeight = FontWeight.Bold)
    val h3Bold: TextStyle get() = headlineSmall.copy(fontWeight = FontWeight.Bold)
    val nudge2Bold: TextStyle get() = labelMedium.copy(fontWeight = FontWeight.Bold)
    val textStyleTitle: TextStyle get() = titleMedium
    val titleSmallFeedback: TextStyle get() = titleSmall
    val titleMediumFeedback: TextStyle get() = titleMedium
    val bodyLargeEstimationRegular: TextStyle get() = bodyLarge.copy(fontWeight = FontWeight.Normal)

    companion object {
        /** The regular typography set the theme provides where it is read. */
        val current: Typography
            @Composable
            @ReadOnlyComposable
            get() = ThemeLocals.LocalTypography.current
    }
}
