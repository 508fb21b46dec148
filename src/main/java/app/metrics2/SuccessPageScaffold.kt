/*
 * Provides a success page section frame that fades and slides its header, title and content in
 * once navigation starts, and reports when that entrance ends. A second composable renders centred
 * secondary body text for the mood description.
 */
package app.metrics2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBoldTypography
import app.compose.screen.ThemeLocals.LocalRegularTypography
import spacing.Spacing

/**
 * The success page's section frame, written from its caller (SuccessContent): [header] (when given) and [title] over
 * [content]. Once [startNavigation] is set the section slides up [enterOffset] px and fades in; its end calls
 * [onEnterAnimationFinished]. A tap on the title calls [onActivityImpactTipClick].
 */
@Composable
fun SuccessPageScaffold(
    modifier: Modifier,
    header: (@Composable () -> Unit)?,
    startNavigation: Boolean,
    enterOffset: Int,
    title: String,
    onActivityImpactTipClick: () -> Unit,
    onEnterAnimationFinished: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The value animates between 0 and 1 over 400 ms whenever startNavigation changes. The
    // listener fires only when the animation settles at 1, so animating back to 0 never calls
    // onEnterAnimationFinished.
    val entered by animateFloatAsState(
        targetValue = if (startNavigation) 1f else 0f,
        animationSpec = tween(durationMillis = 400),
        finishedListener = { if (it == 1f) onEnterAnimationFinished() },
    )
    // Progress drives both alpha and downward offset. For example, with enterOffset 200 and
    // progress 0.25, the section draws at alpha 0.25 shifted 150 px down, and at 1 it sits in
    // place fully opaque.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer(alpha = entered, translationY = (1f - entered) * enterOffset),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Without a header the title is the first child, with nothing drawn above it.
        header?.invoke()
        // The whole title text area is clickable, not just a tip icon.
        Text(
            text = title,
            modifier = Modifier.clickable(onClick = onActivityImpactTipClick),
            color = LocalAppColors.current.textPrimary,
            style = LocalBoldTypography.current.title,
        )
        Spacer(modifier = Modifier.height(Spacing.medium))
        content()
    }
}

/** The mood development's description, centred. */
@Composable
fun MoodDescriptionText(text: String, modifier: Modifier = Modifier) {
    // The text spans the full width so that centred alignment is measured across the section and
    // not just the text's own width.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = LocalAppColors.current.textSecondary,
        textAlign = TextAlign.Center,
        style = LocalRegularTypography.current.body,
    )
}
