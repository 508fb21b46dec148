/*
 * Draws a full-screen program-details scaffold that holds only a transparent top app bar with a
 * back arrow. Tapping the arrow calls onBackAction. The scaffold pads for the system bars so the
 * bar sits clear of them, and it fills with the theme's primary background.
 */
package programdetails.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.ui.support.applySystemBarsAppearance

@Composable
fun ProgramDetailsTopBar(observer: ActivityNavigationObserver?, onBackAction: () -> Unit) {
    // Sets system bar appearance on every composition of this function, before the Scaffold is
    // drawn.
    applySystemBarsAppearance()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        backgroundColor = ThemeLocals.current.backgroundPrimary,
    ) {
        // The empty title and transparent background leave only the arrow visible over the
        // scaffold color.
        TopAppBar(
            title = {},
            backgroundColor = Color.Transparent,
            navigationIcon = {
                IconButton(onClick = onBackAction) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
    }
}
