/*
 * Draws an overlay over the bottom of a full-size area. A band filling the bottom 23% of the
 * height stacks two layers: first a haze blur driven by the caller's shared HazeState, then a
 * vertical scrim in a fixed dark color. The HazeState must be the same one the content behind uses
 * for this blur to have a source.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import app.compose.screen.ThemeLocals.LocalColors

// Blur radius of the haze effect.
val scrimHeight = 100.dp

/**
 * Fully opaque alpha byte, so the scrim color itself carries no transparency.
 */
val scrimColor = Color(
    0xFF1F222C
)

/**
 * Bottom scrim combining a haze blur with a vertical scrim.
 */
@Composable
fun HazeScrim(
    hazeState: HazeState,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // Limits the band to 23% of the parent height, so a 1000 px tall parent gives a 230 px
        // band; the outer BottomCenter alignment pins it to the bottom edge.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.23f)) {
            Box(
                modifier = Modifier.fillMaxSize().hazeEffect(
                    state = hazeState,
                    style = HazeStyle(
                        tint = HazeTint.Unspecified,
                        blurRadius = scrimHeight,
                        fallbackTint = HazeTint(LocalColors.current.scrimTint.copy(alpha = 0.5f)),
                    ),
                ) {},
            )
            // Declared after the blur box, so this scrim layer draws on top of the blurred layer.
            Box(modifier = Modifier.fillMaxSize().verticalScrim(scrimColor))
        }
    }
}
