/*
 * Draws a clickable card for one session and, when there is no score to show, a centered
 * empty-state image with a one-line hint. SessionCard stacks a header, a score area, a separator
 * and a footer in one padded column. Clicking anywhere on the card passes the session and its list
 * index to the caller, so the caller can tell which row was tapped. The score area and the footer
 * both branch on isCurrent, and the footer of a current, settled session is drawn by PointsResult.
 */
package app.sessions2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import card.CardWithRoundedCorners
import dimens.Dimens
import metrics.SessionDimens
import app.sections.LastSession
import app.compose.screen.ThemeLocals
import widgets.ScoreStat
import widgets.StatusIndicator

@Composable
fun SessionCard(
    modifier: Modifier,
    isHighlighted: Boolean,
    isCurrent: Boolean = false,
    isLast: Boolean = false,
    session: LastSession,
    index: Int,
    onSessionDetailsClick: (LastSession, Int) -> Unit,
) {
    CardWithRoundedCorners(
        modifier = modifier,
        onClick = { onSessionDetailsClick(session, index) },
    ) {
        // Kept mutable because the empty-state branch shrinks it. The column padding has already
        // read it by then, so only the spacer below the score area changes.
        var spacing = Dimens.contentPadding
        Column(modifier = Modifier.padding(spacing)) {
            SessionHeader(session)
            val maxScore = session.maxScore
            Spacer(modifier = Modifier.height(spacing))
            // The cases are tried in order. A current session always shows its points, even when
            // maxScore is zero. Otherwise a positive maxScore shows the score out of the maximum:
            // score 7 with maxScore 10 shows 7 and "/10". Any other session gets the empty state.
            if (isCurrent) {
                ScoreStat(
                    Modifier.fillMaxWidth(),
                    session.points,
                    SessionDimens.statValueSize,
                    SessionDimens.statLabelSize,
                    stringResource(2131967321),
                    session.points.toString(),
                    stringResource(2131967320),
                )
            } else if (maxScore > 0) {
                ScoreStat(
                    Modifier.fillMaxWidth(),
                    session.scoreValue,
                    SessionDimens.statValueSize,
                    SessionDimens.statLabelSize,
                    stringResource(2131961187),
                    session.score.toString(),
                    "/$maxScore",
                )
            } else {
                EmptyScoreState()
                spacing = Dimens.compactGap
            }
            Spacer(modifier = Modifier.height(spacing))
            SessionSeparator()
            Spacer(modifier = Modifier.height(Dimens.sectionGap))
            // A current session shows a pending indicator until it settles. After that it shows
            // PointsResult, with status 1 passed as the highlight flag and isLast passed as the
            // win flag. Other sessions show the status indicator using the caller's highlight.
            if (isCurrent) {
                if (session.isPending) {
                    StatusIndicator(false, true)
                } else {
                    Spacer(modifier = Modifier.height(Dimens.smallGap))
                    PointsResult(session.pointsDelta, session.status == 1, isLast)
                }
            } else {
                StatusIndicator(isHighlighted, session.isPending)
            }
        }
    }
}

@Composable
fun EmptyScoreState() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(2131231745), contentDescription = "")

        Spacer(modifier = Modifier.height(Dimens.contentPadding))
        val emptyMessage = stringResource(2131968819)

        // Style and colour are read from the theme's composition locals, so the hint follows
        // whichever theme encloses the card.
        val textStyle = ThemeLocals.typography.current.body
        val textColor = ThemeLocals.palette.current.hintText

        Text(
            text = emptyMessage,
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}
