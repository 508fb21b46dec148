/*
 * Places an orb in the top-start corner of the enclosing Box, always in its talking state, letting
 * the caller switch it on and off with enabled.
 */
package app.workout3

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.loki.LokiOrb
import app.loki.LokiOrbState
import app.ui.dimens11.Dimens
import spacing.Spacing

@Composable
fun BoxScope.ToggleSwitch(enabled: Boolean) {
    // Being a BoxScope extension lets the orb align to the parent's corner, and fades run whenever
    // enabled changes.
    LokiOrb(
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(horizontal = Dimens.sizeSixteen, vertical = Spacing.verticalInset),
        state = LokiOrbState.Talking,
        enabled = enabled,
        enter = fadeIn(),
        exit = fadeOut(),
    )
}
