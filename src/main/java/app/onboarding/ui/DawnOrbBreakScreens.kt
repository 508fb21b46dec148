/*
 * Shows a full-screen onboarding break over an animated gradient, with the item content centred
 * vertically and an optional skip button pinned to the bottom. The screen either advances by
 * itself after a fixed delay or leaves advancing to the content. The system back gesture is
 * blocked for as long as the screen is shown.
 */
package app.onboarding.ui

import com.talratix.guarda.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.OutlinedTextButton
import app.gradient.AnimatedGradientBackground
import app.ui.tokens.DimensTokens
import kotlinx.coroutines.delay

@Composable
fun DawnOrbBreakScreen(
    items: List<String>,
    manualAdvance: Boolean = false,
    isLoading: Boolean = false,
    showSkip: Boolean = false,
    onAdvance: () -> Unit,
    onSkip: () -> Unit = {},
) {
    // An empty handler consumes back presses, so the user leaves this screen through onAdvance or
    // onSkip rather than by going back.
    BackHandler {}

    // Without manual advance the screen moves on by itself after three seconds
    if (!manualAdvance) {
        // Keyed on Unit, the effect starts once when it enters composition and is not restarted by
        // recomposition; if the screen leaves composition before three seconds pass, the coroutine
        // is cancelled and onAdvance is not called.
        LaunchedEffect(Unit) {
            delay(3_000)
            onAdvance()
        }
    }

    AnimatedGradientBackground()

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The content gets onAdvance only in manual mode; in automatic mode it receives null,
            // so it cannot trigger advancing and the timer above does.
            DawnOrbContent(
                isLoading = isLoading,
                showSkip = showSkip,
                manualAdvance = manualAdvance,
                items = items,
                onAdvance = if (manualAdvance) onAdvance else null,
            )
        }
        // Placed after the Column in the Box, so it draws on top of the content at the bottom
        // edge.
        if (showSkip) {
            OutlinedTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = DimensTokens.sizeSixteen, vertical = DimensTokens.sizeThirtyTwo),
                text = stringResource(app.ui.R.string.skip_for_now),
                onClick = onSkip,
            )
        }
    }
}
