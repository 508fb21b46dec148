/*
 * Renders a compact clickable session summary and the points-change row shown under settled
 * sessions. SessionSummaryCard wraps SessionCardContent in a rounded card and passes the session
 * and its index to the caller on click. PointsResult picks chip colours and a label from the
 * highlight flag and the sign of delta. It then places an optional signed points chip next to that
 * label, centered in the row.
 */
package app.sessions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import card.CardWithRoundedCorners
import dimens.Dimens
import metrics.SessionDimens
import app.sections.LastSession
import app.compose.screen.ThemeLocals
import kotlin.math.abs

@Composable
fun SessionSummaryCard(
    modifier: Modifier,
    showDivider: Boolean,
    session: LastSession,
    index: Int,
    onSessionDetailsClick: (LastSession, Int) -> Unit,
) {
    CardWithRoundedCorners(
        modifier = modifier,
        onClick = { onSessionDetailsClick(session, index) },
    ) {
        SessionCardContent(session, showDivider)
    }
}

@Composable
fun PointsResult(
    delta: Int,
    isHighlighted: Boolean,
    isWin: Boolean,
) {
    // The highlight flag is checked before the sign, so a highlighted result keeps the default
    // chip colours and its own label even when delta is negative. Only a negative delta without
    // highlight uses the negative palette. Only a zero delta without highlight consults isWin to
    // choose the label.
    val startColor: Color
    val endColor: Color
    val textResId: Int
    if (isHighlighted) {
        val colors = ThemeLocals.palette.current
        startColor = colors.chipBackground
        endColor = colors.chipContent
        textResId = 2131961750
    } else if (delta > 0) {
        val colors = ThemeLocals.palette.current
        startColor = colors.chipBackground
        endColor = colors.chipContent
        textResId = 2131961753
    } else if (delta < 0) {
        val colors = ThemeLocals.palette.current
        startColor = colors.negativeChipBackground
        endColor = colors.negativeChipContent
        textResId = 2131961753
    } else {
        val colors = ThemeLocals.palette.current
        startColor = colors.chipBackground
        endColor = colors.chipContent
        textResId = if (isWin) 2131961770
        else 2131961771
    }

    // The sign and the magnitude are built separately so the text carries exactly one sign. A
    // delta of -15 becomes "-" then 15, and 15 becomes "+" then 15, each followed by the points
    // suffix string. A zero delta never reaches the screen, because the chip below is skipped.
    val prefix = if (delta > 0) "+" else "-"
    val pointsText = StringBuilder(prefix).append(abs(delta)).append(stringResource(2131967320))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The points chip is only shown when the points changed
        if (delta != 0) {
            CardWithRoundedCorners(
                color = startColor,
                shape = ThemeLocals.shapes.current.chipShape,
            ) {
                Text(
                    text = pointsText.toString(),
                    modifier = Modifier.padding(
                        horizontal = Dimens.chipHorizontalPadding,
                        vertical = SessionDimens.chipVerticalPadding,
                    ),
                    color = endColor,
                    style = ThemeLocals.typography.current.label,
                )
            }
            // The gap is added only together with the chip, so a label without a chip has no
            // leading space.
            Spacer(modifier = Modifier.width(Dimens.smallGap))
        }

        val text = stringResource(textResId)
        val textStyle = ThemeLocals.secondaryTypography.current.label
        val textColor = ThemeLocals.palette.current.labelText

        // The label is centered only when no chip is shown. Next to a chip it is start-aligned, so
        // it stays beside the chip.
        Text(
            text = text,
            color = textColor,
            textAlign = if (delta == 0) TextAlign.Center else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = textStyle,
        )
    }
}
