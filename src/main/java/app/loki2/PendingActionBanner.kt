/*
 * Renders a full-width, rounded, soft-shadowed card that animates in and out with the visible
 * flag. The card stacks an optional title above an optional looping Lottie animation. Each content
 * state gates one element: primaryState's visibility and alpha drive the title, and
 * secondaryState's drive the animation. The shared MutableState only starts and stops playback.
 * The column caps its height and animates size changes, so the card resizes smoothly when either
 * element shows or hides.
 */
package app.loki2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.assessment.card.CardWithRoundedCorners
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.effects.softShadow
import app.loki.PendingActionCardDimens
import app.loki.PendingActionDimens
import app.theme.shape.ShapeTokens
import spacing.Spacing
import app.ui.modifier.contentAlpha
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talratix.guarda.common.ui.components.loki.pendingaction.LokiPendingActionContentState

@Composable
internal fun PendingActionBanner(
    visible: Boolean,
    modifier: Modifier = Modifier,
    title: String?,
    count: Int?,
    primaryState: LokiPendingActionContentState,
    secondaryState: LokiPendingActionContentState,
    state: MutableState<Boolean>,
) {
    AnimatedVisibility(visible = visible) {
        // The caller's modifier goes on the card, ahead of the padding and shadow, not on the
        // inner column.
        CardWithRoundedCorners(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.screenHorizontal)
                .softShadow(
                    alpha = 0.15f,
                    shape = ShapeTokens.rounded,
                    blurRadius = PendingActionDimens.shadowBlur,
                    offsetY = PendingActionDimens.shadowOffsetY,
                ),
            shape = LocalAppShapes.current.card,
            backgroundColor = LocalAppColors.current.surfacePrimary,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.regular)
                    .heightIn(max = PendingActionCardDimens.maxContentHeight)
                    .animateContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null title leaves out the title entirely. A non-null one still hides whenever
                // primaryState's visibility is gone, and its alpha follows primaryState.alpha().
                if (title != null) {
                    AnimatedVisibility(visible = !primaryState.visibility.value.isGone) {
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = Spacing.regular)
                                .contentAlpha(primaryState.alpha()),
                            color = LocalAppColors.current.textPrimary,
                            textAlign = TextAlign.Start,
                            style = LocalAppTypography.current.title,
                        )
                    }
                }
                if (count != null) {
                    // count is loaded as a raw resource id for the composition. The composition's
                    // value may be null until loading finishes, and LottieAnimation accepts that.
                    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(count))
                    // The spacer sits outside the AnimatedVisibility, so the gap stays even while
                    // secondaryState hides the animation.
                    Spacer(Modifier.height(Spacing.regular))
                    AnimatedVisibility(visible = !secondaryState.visibility.value.isGone) {
                        // The animation plays only while state.value is true and loops
                        // indefinitely while playing.
                        LottieAnimation(
                            composition = composition.value,
                            modifier = Modifier
                                .size(PendingActionDimens.imageSize)
                                .contentAlpha(secondaryState.alpha()),
                            isPlaying = state.value,
                            iterations = LottieConstants.IterateForever,
                        )
                    }
                }
            }
        }
    }
}
