/*
 * Supplies a Typography with all thirteen slots set to TextStyle.Default, so every alias and
 * weighted variant derives from that same default style.
 */
package app.typography

import androidx.compose.ui.text.TextStyle

val defaultTypography: Typography = Typography(
    displayLarge = TextStyle.Default,
    displayMedium = TextStyle.Default,
    headlineLarge = TextStyle.Default,
    headlineMedium = TextStyle.Default,
    headlineSmall = TextStyle.Default,
    titleLarge = TextStyle.Default,
    titleMedium = TextStyle.Default,
    titleSmall = TextStyle.Default,
    labelLarge = TextStyle.Default,
    bodyLarge = TextStyle.Default,
    bodyMedium = TextStyle.Default,
    bodySmall = TextStyle.Default,
    labelMedium = TextStyle.Default
)
