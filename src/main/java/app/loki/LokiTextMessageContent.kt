/*
 * Draws the card body: a full-width row with a coloured shadow, the surface colour in the given
 * shape and an animated size, holding a scrollable text that takes the spare width and, when
 * onAction is set, a trailing action icon button. All values arrive through the constructor, and
 * invoke is called from inside an AnimatedVisibility content block with that scope.
 */
package app.loki

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import buttons.ActionIconButton
import app.ui.dimens11.Dimens
import modifiers.coloredShadow
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography

class LokiTextMessageContent(
    private val modifier: Modifier,
    private val cornerRadius: Dp,
    private val shape: Shape,
    private val endPadding: Dp,
    private val scrollState: ScrollState,
    private val text: String,
    private val overflow: TextOverflow,
    private val maxLines: Int,
    private val minLines: Int,
    private val onAction: (() -> Unit)?
) {
    @Composable
    fun invoke(p1: AnimatedVisibilityScope) {
        // Modifier order matters here: shadow and background come before padding, so they span the
        // whole card, and animateContentSize comes last, so the card's size change animates when
        // the text grows or shrinks.
        Row(
            modifier = this.modifier
                .fillMaxWidth()
                .coloredShadow(
                    alpha = 0.15f,
                    cornerRadius = this.cornerRadius,
                    offsetY = LokiDimens.shadowOffsetY,
                    blurRadius = LokiDimens.shadowBlurRadius,
                )
                .background(LocalAppColors.current.surface, this.shape)
                .padding(start = Dimens.cardHorizontalPadding, end = this.endPadding)
                .animateContentSize(),
        ) {
            // weight(1f) gives the text all the width the button leaves, and verticalScroll uses
            // the shared scroll state that LokiTextMessageCard moves to its maximum; minLines and
            // maxLines bound the text's height.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = Dimens.textVerticalPadding)
                    .verticalScroll(scrollState),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Start,
                overflow = overflow,
                maxLines = maxLines,
                minLines = minLines,
                style = LocalBodyTypography.current.medium,
            )

            // Without onAction no button is drawn, matching the end padding the caller picked for
            // that case.
            if (onAction != null) {
                ActionIconButton(
                    modifier = Modifier.padding(Dimens.actionIconPadding),
                    size = LokiDimens.actionButtonSize,
                    tint = LocalAppColors.current.textPrimary,
                    onClick = onAction,
                )
            }
        }
    }
}
