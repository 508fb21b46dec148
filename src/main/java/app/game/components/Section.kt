package app.game.components

import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals

/** The bar of how far a session has come ([progress], 0 to 1), as the pelvic profile's screens show it. */
@Composable
fun Section(progress: Float, modifier: Modifier = Modifier) {
    LinearProgressIndicator(progress = progress, modifier = modifier, color = ThemeLocals.LocalColors.current.textPrimary)
}
