/*
 * Draws an overflow badge: centered "+N" text filling the enclosing box in the theme's bodySmall
 * style.
 */
package app.home.cards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals

@Composable
 fun BoxScope.PlusCountContent(overflowCount: Int) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // For overflowCount 3 the text reads "+3".
        Text(
            text = "+$overflowCount",
            textAlign = TextAlign.Center,
            style = ThemeLocals.typography.current.bodySmall,
        )
    }
}
