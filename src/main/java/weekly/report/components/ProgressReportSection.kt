/*
 * Lays out the animated report screen: a header whose graphics layer follows one shared
 * Animatable, then a weighted column of session cards. ProgressReportContent owns the animatable
 * and starts two effects on it, one on entering composition and one each time revealed changes.
 * ProgressReportItems keeps a float progress state and an int layout value that both its
 * positioning handler and its launched coroutine receive, and it passes the circle callback on for
 * background updates.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.TextUnit
import units.spToPx
import app.ui.dimens11.Dimens
import app.workout.feedback.AnimatableAction
import app.ui.background.BackgroundCircleConfig
import app.onboarding.closures.RiveEventHandler
import sessioncard.SyteNixSessionCardItem

@Composable
fun ProgressReportContent(
    textSize: TextUnit,
    modifier: Modifier = Modifier,
    translateCircle: (List<BackgroundCircleConfig>) -> Unit,
    text: String,
    title: String,
    highlights: List<String>,
    items: List<SyteNixSessionCardItem>,
    revealed: Boolean,
) {
    // Starts at 0 and survives recomposition, so both effects and the header layer share one
    // value.
    val progressAnimatable = remember { Animatable(0f) }

    LaunchedEffect(Unit) {
        SessionsFadeInCoroutine(progressAnimatable)
    }
    LaunchedEffect(revealed) {
        SessionsStartCoroutine(this, revealed, progressAnimatable)
    }

    Column(modifier = modifier.fillMaxWidth()) {
        ProgressReportHeader(
            modifier = Modifier.graphicsLayer(AnimatableAction(progressAnimatable, 4)),
            title = title,
            text = text,
            highlights = highlights,
        )
        // Weight with fill true makes the card column take all the height left under the header.
        ProgressReportItems(
            modifier = Modifier.weight(1f, true),
            revealed = revealed,
            items = items,
            textSize = textSize,
            onItemsChanged = translateCircle
        )
    }
}

@Composable
fun ProgressReportItems(
    modifier: Modifier,
    revealed: Boolean,
    items: List<SyteNixSessionCardItem>,
    textSize: TextUnit,
    onItemsChanged: (List<BackgroundCircleConfig>) -> Unit,
) {
    val progressState = remember { mutableFloatStateOf(0f) }
    val layoutInfo = remember { mutableIntStateOf(0) }
    val itemWidth = spToPx(textSize.value)

    // Restarts when the text size in pixels or the callback changes, cancelling the previous
    // coroutine.
    LaunchedEffect(itemWidth, onItemsChanged) {
        SessionItemsLaunchCoroutine(this, itemWidth, onItemsChanged, progressState, layoutInfo)
    }

    // The handler is remembered so the same instance is used across recompositions.
    Column(
        modifier = modifier.onGloballyPositioned(remember { RiveEventHandler(2, layoutInfo, progressState) }),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeTwelve, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each card gets its index and the total count along with the shared revealed flag.
        items.forEachIndexed { index, item ->
            SessionCard(
                revealed = revealed,
                index = index,
                count = items.size,
                item = item
            )
        }
    }
}
