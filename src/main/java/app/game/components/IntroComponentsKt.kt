/*
 * Provides the pieces of an intro step screen: a delayed slide-in action button, a Lottie clip,
 * cards and messages built from string resources, a percentage progress bar, an icon and an
 * instruction label. Only the button holds state, a visibility flag that survives recreation. The
 * rest draw straight from their arguments. Colors and text styles all come from the theme
 * composition locals. Text is looked up by resource id, so callers pass ids rather than strings,
 * and messageWithResArg fills a format argument with the app or pod name chosen by type.
 */
package app.game.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.assessment.card.CardWithRoundedCorners
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.compose.screen.ThemeLocals.LocalTypographyLabel
import app.compose.screen.ThemeLocals.LocalTypographyTitle
import app.game.ui.GameDimens
import app.pair.slideInFromBottom
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talratix.guarda.R
import com.talratix.guarda.game.common.evvevio.MessageResArgType
import evvevio.StepAnimation
import environment2.LocalProgramStrings
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

@Composable
internal fun IntroActionButton(enableDelay: Boolean, labelRes: Int, function: () -> Unit) {
    // Starts visible when no delay is requested; rememberSaveable keeps the value true after a
    // configuration change, so the button does not slide in a second time.
    val visible = rememberSaveable { mutableStateOf(!enableDelay) }
    // Keyed on Unit so the delay runs once when the button enters composition, not on every
    // recomposition; with enableDelay false the block does nothing.
    LaunchedEffect(key1 = Unit, block = {
        if (enableDelay) {
            delay(500)
            visible.value = true
        }
    })
    // Flipping visible drives the slide-in from the bottom, so a delayed button appears 500 ms
    // after its first composition.
    OutlinedTextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.SixteenDp)
            .slideInFromBottom(visible.value),
        text = stringResource(labelRes),
        onClick = { function() }
    )
}

@Composable
internal fun animationLottie(animation: StepAnimation) {
    // composition stays null until the raw resource has been parsed, and LottieAnimation draws
    // nothing until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animation.animationRes))

    // Only the segment between the step's start and end markers plays, repeated
    // animation.iterations times.
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .padding(horizontal = Dimens.PatternConstantOne)
            .size(GameDimens.AnimationSize),
        clipSpec = LottieClipSpec.Markers(animation.startMarker, animation.endMarker),
        iterations = animation.iterations,
    )
}

@Composable
internal fun roundedCardContent(index: Int) {
    CardWithRoundedCorners(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.PatternConstantOne),
        color = LocalAppColors.current.cardBackground,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.SixteenDp)
            ) {
                Text(
                    text = stringResource(2131961705),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalTypography.current.bodyMedium
                )
                Spacer(modifier = Modifier.height(Dimens.TitleSpacing))
                // index is passed to stringResource, so it must be a string resource id, not a
                // position.
                Text(
                    text = stringResource(index),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalTypographyTitle.current.bodyMedium
                )
            }
        },
    )
}

@Composable
internal fun messageWithResArg(firstResId: Int?, secondResId: Int?, messageResArgType: MessageResArgType) {
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.PatternConstantOne)
    ) {
        // The heading and its spacer appear only when a first id is given.
        firstResId?.let {
            Text(
                text = stringResource(it),
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.labelLarge
            )
            Spacer(modifier = Modifier.height(Dimens.PatternConstantThreeAlt))
        }
        secondResId?.let {
            // Chooses which name resource fills the second message; when covers both
            // MessageResArgType values, so any new value must be handled here.
            val id = when (messageResArgType) {
                MessageResArgType.APP_NAME -> LocalProgramStrings.current.appName
                MessageResArgType.POD_NAME -> LocalProgramStrings.current.podName
            }
            // The name resource is resolved first and passed as the format argument of the second
            // string.
            Text(
                text = stringResource(it, stringResource(id)),
                color = LocalAppColors.current.textPrimary,
                style = if (firstResId == null) {
                    LocalTypographyLabel.current.bodyMedium
                } else {
                    LocalTypographyLabel.current.bodyMedium
                }
            )
        }
    }
}

@Composable
internal fun percentProgress(progress: Float) {
    Column(modifier = Modifier
        .padding(horizontal = Dimens.PatternConstantOne)) {
        // Determinate linear progress indicator
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(GameDimens.ProgressBarHeight),
            color = LocalAppColors.current.primaryColor,
            backgroundColor = LocalAppColors.current.cardBackground
        )

        Spacer(modifier = Modifier.height(Dimens.SixteenDp))

        // Turns the 0..1 fraction into a whole percent, for example 0.456 becomes 45.6 and rounds
        // to 46. Zero goes straight to 0, and values above 1 show more than 100%.
        val progressPercentage = if (progress.toDouble() != 0.toDouble()) {
            ((progress.toDouble() / 1) * 100).roundToInt()
        } else {
            0
        }

        // Text composable to display percentage
        Text(
            text = "$progressPercentage%",
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.bodyMedium
        )

        Spacer(modifier = Modifier.height(Dimens.PatternConstantThreeAlt))
    }
}

@Composable
internal fun iconContent(modifier: Modifier, iconRes: Int, size: Dp? = null) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // A null size leaves the image at the painter's intrinsic size. A null contentDescription
        // marks it as decorative for accessibility.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = size?.let { Modifier.size(it) } ?: Modifier
        )
    }
}

@Composable
internal fun infoLabel() {
    // Full width with centered alignment keeps wrapped instruction lines centered.
    Text(
        text = stringResource(R.string.aim_instructions_text_04),
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.bodyMedium
    )
}
