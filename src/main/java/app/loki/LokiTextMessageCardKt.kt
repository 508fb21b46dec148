/*
 * Shows a text message in a rounded, shadowed card that fades in and out with visible, keeping the
 * text scrolled to its end. The card builds the shape, scroll state and end padding once per
 * composition and passes them, with the text settings, to LokiTextMessageContent, whose invoke
 * draws the row inside the AnimatedVisibility scope.
 */
package app.loki

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import shapes.CornerRadii

@Composable
fun LokiTextMessageCard(
    modifier: Modifier,
    visible: Boolean,
    textMessage: String,
    overflow: TextOverflow = TextOverflow.Clip,
    minLines: Int,
    maxLines: Int = Int.MAX_VALUE,
    cornerRadius: Dp = CornerRadii.card,
    enter: EnterTransition = fadeIn(animationSpec = tween(durationMillis = 300)),
    exit: ExitTransition = fadeOut(animationSpec = tween(durationMillis = 300)),
    onAction: (() -> Unit)? = null
) {
    // Shape and scroll state are remembered here, outside AnimatedVisibility, so the scroll
    // position survives the card being hidden and shown again.
    val shape = RoundedCornerShape(cornerRadius)
    val scrollState = rememberScrollState()
    // With an action button the end padding is Dimens.actionEndPadding; otherwise the end matches
    // the start padding, Dimens.cardHorizontalPadding.
    val endPadding = if (onAction != null) Dimens.actionEndPadding else Dimens.cardHorizontalPadding

    // Keeps the end of the message in view
    LaunchedEffect(scrollState.isScrollInProgress, scrollState.maxValue) {
        // This reruns each time isScrollInProgress flips, each time maxValue changes (for example when
        // the text grows) and once on first composition. A finished user scroll therefore snaps back
        // to maxValue.
        scrollState.scrollTo(scrollState.maxValue)
    }

    AnimatedVisibility(
        visible = visible,
        enter = enter,
        exit = exit
    ) {
        LokiTextMessageContent(
            modifier,
            cornerRadius,
            shape,
            endPadding,
            scrollState,
            textMessage,
            overflow,
            maxLines,
            minLines,
            onAction
        ).invoke(this)
    }
}
