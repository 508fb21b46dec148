/*
 * Shows a new-level card that reveals its message and then calls back. showTitle starts false, and
 * RevealAfterDelay sets it to true after one second. That change drives three animations at once:
 * spacing over 800 ms, weight from 0.1 to 1 over 800 ms, and the message fade from 0 to 1 linearly
 * over 1000 ms. When the fade ends, function runs, roughly two seconds after first composition.
 * The helper composables set the text and image styling.
 */
package solvofen

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import card.CardWithRoundedCorners
import carddimens.CardDimens
import image.RemoteImage
import kotlinx.coroutines.launch
import motivation.CardSurfaceBlock
import welsaro.WelsaRo
import spacing.Spacing
import strings.resolveString
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalHeadlineTypography

@Composable
fun NewLevelReachedCard(welsaRo: WelsaRo, function: () -> Unit) {
    // This flag drives every target value below; it never changes back to false.
    val showTitle = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val titleToBodyPaddingState = animateDpAsState(
        targetValue = if (showTitle.value) Spacing.titlePadding else Spacing.cardPadding,
        animationSpec = tween(800),
        label = "titleToBodyPaddingAnimationLabel"
    )
    val cardAlphaState = animateFloatAsState(
        targetValue = if (showTitle.value) 1.0F else 0.1F,
        animationSpec = tween(800)
    )
    val contentState = animateFloatAsState(
        targetValue = if (showTitle.value) 1.0F else 0.0F,
        animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
        finishedListener = { function() }
    )
    // reveals the title once, after a short delay
    LaunchedEffect(Unit) {
        // The key Unit makes this run once per entry into composition. The coroutine lives in the
        // remembered scope and ends when the card leaves composition.
        scope.launch { RevealAfterDelay(showTitle).invokeSuspend() }
    }
    CardWithRoundedCorners(
        modifier = Modifier.fillMaxWidth(1.0F),
        cornerRadius = CardDimens.cornerRadius
    ) {
        CardContentLambda(welsaRo, titleToBodyPaddingState, cardAlphaState, contentState)()
    }
}

@Composable
fun HeadlineText(text: String, modifier: Modifier) {
    // Text longer than two lines is cut off.
    Text(
        text = resolveString(text),
        modifier = modifier,
        color = LocalAppColors.current.headlineText,
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = LocalHeadlineTypography.current.textStyle
    )
}

@Composable
fun BodyText(text: String) {
    Text(
        text = resolveString(text),
        modifier = Modifier.fillMaxWidth(1.0F).padding(bottom = Spacing.titlePadding),
        color = LocalAppColors.current.bodyText,
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = LocalBodyTypography.current.textStyle
    )
}

@Composable
fun ColumnScope.CardRow(imageUrl: String) {
    RemoteImage(
        modifier = Modifier
            .sizeIn(maxWidth = CardDimens.imageMaxSize, maxHeight = CardDimens.imageMaxSize)
            .aspectRatio(1.0F)
            .weight(0.5F),
        url = imageUrl,
        shape = CircleShape,
        contentScale = ContentScale.Crop,
        placeholder = { CardSurfaceBlock() }
    )
}
