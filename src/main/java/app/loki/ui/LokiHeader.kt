/*
 * Draws an assistant header in one Box, stacking a wave rotated 180 degrees, a text message card
 * and an orb, all shown only when text is non-null. The orb starts Static and switches to Talking
 * through its onAppeared callback, and only then is the card shown, so the message waits for the
 * orb. FloatStateUpdater kind 0 stores the header's y position in the root into headerOffsetY.
 */
package app.loki.ui

import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.onGloballyPositioned
import app.loki.LokiDimens
import app.loki.LokiOrb
import app.loki.LokiOrbState
import app.loki.LokiTextMessageCard
import app.loki.LokiWave
import app.ui.card.CardDimens
import app.ui.dimens11.Dimens

@Composable
internal fun LokiHeader(
    modifier: Modifier = Modifier,
    text: String?,
) {
    // The state is remembered, so once Talking it stays Talking even if text becomes null and
    // returns; nothing here sets it back to Static.
    val orbState = remember { mutableStateOf<LokiOrbState>(LokiOrbState.Static) }
    val headerOffsetY = remember { mutableFloatStateOf(0f) }
    Box(modifier = modifier.onGloballyPositioned(FloatStateUpdater(headerOffsetY, 0))) {
        // The negative full-height offsets make the wave slide in from above and out upward.
        LokiWave(
            modifier = Modifier.rotate(180f),
            visible = text != null,
            enter = slideInVertically(animationSpec = spring(stiffness = 400f), initialOffsetY = { -it }),
            exit = slideOutVertically(animationSpec = spring(stiffness = 400f), targetOffsetY = { -it }),
        )
        // The message is only shown once the orb has started talking.
        LokiTextMessageCard(
            Modifier.padding(
                start = LokiSizes.mediumSize,
                top = Dimens.headerTopPadding,
                end = Dimens.horizontalPadding,
                bottom = LokiSizes.largeSize,
            ),
            text != null && orbState.value == LokiOrbState.Talking,
            text ?: "",
            2,
            1,
            3,
            CardDimens.spacing,
        )
        LokiOrb(
            modifier = Modifier.padding(start = Dimens.horizontalPadding, top = LokiSizes.smallSize),
            state = orbState.value,
            visible = text != null,
            size = LokiDimens.orbSize,
            onAppeared = { orbState.value = LokiOrbState.Talking },
        )
    }
}
