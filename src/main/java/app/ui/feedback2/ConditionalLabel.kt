/*
 * Shows one short text label whose string resource is chosen from two flags. The label is drawn on
 * a card-coloured background with per-corner rounding, inside a full-width box that places it by
 * labelAlignment. Colours and typography come from theme composition locals read at composition.
 */
package app.ui.feedback2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.corner.RoundedCornerShapes
import app.theme.shape.ThemeShapes
import app.ui.dimens11.Dimens

/**
 * Each corner default falls back to the previous corner. Passing only topStartRounding rounds all
 * four corners alike. Passing topStart=8 and bottomEnd=0 gives topEnd 8 and bottomStart 0.
 */
@Composable
fun ConditionalLabel(
    isFullyFilled: Boolean,
    onlyLocked: Boolean,
    labelAlignment :Alignment = Alignment.Center,
    topStartRounding: Float = ThemeShapes.small,
    topEndRounding: Float = topStartRounding,
    bottomEndRounding: Float = topEndRounding,
    bottomStartRounding: Float = bottomEndRounding,
) {
    val colors = LocalAppColors.current
    // string resource ids
    val labelText = stringResource(
        when {
            // Whenever isFullyFilled is true, this branch and else yield the same id, so
            // onlyLocked matters only when isFullyFilled is false.
            isFullyFilled && onlyLocked -> 2131952050
            !isFullyFilled -> if (onlyLocked) 2131961653 else 2131969258
            else -> 2131952050
        }
    )
    val type = LocalLabelTypography.current

    // The Box fills the width while the Column wraps its content, so the background covers only
    // the text and its padding, and labelAlignment decides where that sits.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = labelAlignment) {
        Column(
            modifier = Modifier.background(
                color = colors.cardBackground,
                shape = RoundedCornerShapes.cornersDp(
                    topStart = topStartRounding,
                    topEnd = topEndRounding,
                    bottomStart = bottomStartRounding,
                    bottomEnd = bottomEndRounding
                )
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The padding is inside the coloured Column, so the background extends past the text
            // on every side.
            Text(
                text = labelText,
                style = type.bodySmall,
                modifier = Modifier.padding(horizontal = Dimens.sizeEight, vertical = Dimens.sizeFour),
                color = colors.secondaryTextColor
            )
        }
    }
}
