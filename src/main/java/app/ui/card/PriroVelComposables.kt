/*
 * Renders a goal card: a full-width rounded box holding a title, a status message and a segmented
 * progress bar, stacked top to bottom with fixed spacers between them. PriroVelContent takes all
 * its data as parameters and hands each piece to one of three child composables, with goalsCount
 * feeding both the message text and the bar. Colors, shapes and text styles are read from
 * ThemeLocals during composition, so the card follows whatever theme values are current there.
 */
package app.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import carddimens.CardPadding
import app.ui.dimens11.Dimens
import app.ui.progress.SegmentedProgressBar
import app.compose.screen.ThemeLocals

@Composable
fun PriroVelContent(
    modifier: Modifier = Modifier,
    isAchieved: Boolean,
    goalsCount: Int,
    titleRes: Int,
    messageRes: Int,
    hasContent: Boolean
) {
    // Padding comes before background in the chain, so the rounded background is drawn inside the
    // horizontal inset and the inset area stays uncoloured; swapping the two would paint the
    // margin too.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = CardPadding.horizontal)
            .background(
                color = ThemeLocals.LocalColors.current.cardBackground,
                shape = ThemeLocals.LocalShapes.current.radiusL
            )
    ) {
        Column(
            modifier = Modifier
                .padding(all = Dimens.spacingTinyAlias),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GoalTitleText(title = titleRes)

            Spacer(Modifier.height(Dimens.sizeSixteen))

            GoalStatusMessage(
                hasContent = hasContent,
                messageRes = messageRes,
                goalsCount = goalsCount
            )

            Spacer(Modifier.height(Dimens.sizeSixteen))

            GoalCheckbox(
                isAchieved = isAchieved,
                goalsCount = goalsCount
            )
        }
    }
}

@Composable
fun GoalTitleText(title: Int) {
    Text(
        text = stringResource(title),
        color = ThemeLocals.LocalColors.current.textPrimary,
        style = ThemeLocals.LocalTypography.current.bodyMedium
    )
}

@Composable
fun GoalCheckbox(
    isAchieved: Boolean,
    goalsCount: Int
) {
    // Both progress and segments take goalsCount, so progress always equals the segment count
    // here; whether the goal is achieved reaches the bar only through isChecked.
    SegmentedProgressBar(
        startPadding = CardPadding.progressStart,
        endPadding = CardPadding.progressEnd,
        progress = goalsCount,
        segments = goalsCount,
        labelAnnotation = true,
        isChecked = isAchieved
    )
}

@Composable
fun GoalStatusMessage(
    hasContent: Boolean,
    messageRes: Int,
    goalsCount: Int
) {
    // The count is only inserted into the message when the caller asks for it
    val statusText = if (hasContent) {
        // With hasContent true, the string behind messageRes must carry a placeholder for
        // goalsCount; with false it is shown as stored, without formatting.
        stringResource(messageRes, goalsCount)
    } else {
        stringResource(messageRes)
    }

    Text(
        text = statusText,
        color = ThemeLocals.LocalColors.current.textPrimary,
        style = ThemeLocals.LocalTypography.current.labelLarge
    )
}
