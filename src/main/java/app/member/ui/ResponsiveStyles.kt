/*
 * Provides content with intro dimensions chosen by screen height. Short screens get reduced top
 * spacing, image width and image padding, and other screens get the defaults.
 */
package app.member.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import introdimens.IntroDimensions
import introdimens.LocalIntroDimensions

/** The weekly report's dimensions for the screen: short screens get a smaller intro. */
@Composable
fun ResponsiveStyles(content: @Composable () -> Unit) {
    // The threshold is strict: a 600 dp tall screen takes the compact set, while exactly 640 dp
    // takes the defaults.
    val dimensions = if (LocalConfiguration.current.screenHeightDp < 640) {
        IntroDimensions(topSpacing = 16.dp, imageWidthFraction = 0.45f, imageVerticalPadding = 12.dp)
    } else {
        IntroDimensions()
    }
    CompositionLocalProvider(LocalIntroDimensions provides dimensions, content = content)
}
