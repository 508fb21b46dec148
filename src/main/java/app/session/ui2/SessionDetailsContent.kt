/*
 * Draws the session details header and metric row. drawSessionHeader centers a counter and a
 * caption over a circular progress ring, and picks both by session type: POD sessions get
 * CounterPair with the completion percentage, while every other type, including null, gets a
 * progress/max counter from drawSetProgress. drawSessionSummary lays out equally weighted metric
 * columns from drawMetricItem, separated by drawDivider.
 */
package app.session.ui2

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.session.dimens.SessionDimens
import app.ui.progress.CircularProgressIndicator
import app.ui.spacer.AppSpacer
import app.ui.text.CounterPair
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBoldTypography
import app.compose.screen.ThemeLocals.LocalMediumTypography
import app.compose.screen.ThemeLocals.LocalRegularTypography
import app.compose.screen.ThemeLocals.LocalSemiBoldTypography
import com.talratix.guarda.session.logic.domain.SessionType

/**
 * Shows progress large and /maxSession smaller, so 4 and 10 read as 4/10.
 */
@Composable
fun drawSetProgress(progress: Int, maxSession: Int) {
    Row {
        // Baseline alignment keeps the two text sizes on one line instead of aligning them by
        // their tops.
        Text(
            text = progress.toString(),
            modifier = Modifier.alignByBaseline(),
            color = LocalAppColors.current.textPrimary,
            style = LocalBoldTypography.current.displayMedium
        )
        Text(
            text = "/$maxSession",
            modifier = Modifier.alignByBaseline(),
            color = LocalAppColors.current.textPrimary,
            style = LocalMediumTypography.current.titleLarge
        )
    }
}

/**
 * Only the pods metric can be left out; tvs and exercises appear for every session type.
 */
@Composable
fun drawSessionSummary(
    pods: Int?,
    tvs: Int,
    exercises: Int,
    type: SessionType?
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The pods metric needs both a POD type and a non-null count, and its divider is drawn
        // with it, so dividers only ever sit between two items.
        if (type == SessionType.POD && pods != null) {
            // Each item has weight 1f, so two or three items split the row width equally.
            drawMetricItem(
                modifier = Modifier.weight(1f),
                valueText = pods.toString(),
                label = stringResource(R.string.session_details_pods)
            )
            drawDivider()
        }

        drawMetricItem(
            modifier = Modifier.weight(1f),
            valueText = tvs.toString(),
            label = stringResource(R.string.session_details_tvs)
        )
        drawDivider()
        drawMetricItem(
            modifier = Modifier.weight(1f),
            valueText = exercises.toString(),
            label = stringResource(R.string.session_details_exercises)
        )
    }
}

@Composable
fun drawMetricItem(
    modifier: Modifier,
    valueText: String,
    label: String
) {
    // Value above label, both centered within the width that the caller's modifier gives.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = valueText,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalBoldTypography.current.titleMedium
        )
        AppSpacer(Modifier.height(SessionDimens.metricLabelSpacing))
        Text(
            text = label,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalRegularTypography.current.bodyMedium
        )
    }
}

@Composable
fun drawDivider() {
    // A fixed-size filled box, dividerThickness wide and sizeTwenty tall, used as a vertical rule.
    Box(
        Modifier
            .width(Dimens.dividerThickness)
            .height(Dimens.sizeTwenty)
            .background(LocalAppColors.current.divider, RectangleShape)
    )
}

@Composable
fun drawSessionHeader(
    sessionCompletedPct: Int,
    setProgress: Int,
    maxSession: Int,
    sessionType: SessionType?
) {
    // The caption key follows the same POD/other split as the counter below, so a null type gets
    // the total caption.
    val headerString = when (sessionType) {
        SessionType.POD -> R.string.session_details_monolith
        else -> R.string.session_details_total
    }
    // The Box centers the text column on top of the ring, which is drawn first.
    Box(
        contentAlignment = Alignment.Center
    ) {
        // Float division turns the percentage into a fraction, so 75 becomes 0.75; integer
        // division here would give 0 for every value below 100.
        CircularProgressIndicator(
            size = SessionDimens.progressSize,
            strokeWidth = SessionDimens.progressStrokeWidth,
            trackColor = LocalAppColors.current.cardColor,
            progressColor = LocalAppColors.current.primaryColor,
            progress = sessionCompletedPct / 100f,
            animate = true,
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (sessionType) {
                SessionType.POD -> {
                    CounterPair(
                        Modifier,
                        sessionCompletedPct,
                        LocalAppColors.current.textPrimary,
                        LocalBoldTypography.current.displayMedium,
                        LocalSemiBoldTypography.current.titleMedium
                    )
                }

                else -> {
                    drawSetProgress(setProgress, maxSession)
                }
            }

            Text(
                text = stringResource(headerString),
                color = LocalAppColors.current.textTertiary,
                style = LocalRegularTypography.current.bodyMedium,
            )
        }
    }
}
