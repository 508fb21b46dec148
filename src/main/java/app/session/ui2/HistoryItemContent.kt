/*
 * Builds list-item content for a session history screen: a summary card for an upcoming session
 * and a section header. LazyItemScopeContent shows a shimmer box while loading. Otherwise, when
 * details exist, it shows a card with an optional goal row, a duration row and an exercise-count
 * row. SectionHeaderItem draws a title that shimmers under the same showPlaceholder flag.
 */
package app.session.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.slot.DateUtils2
import app.ui.dimens11.Dimens
import historydimens.HistoryDimens
import app.i18n.localizedText
import exercise.results.UpcomingSessionDetails
import shimmer.ShimmerBox
import shimmer.shimmerModifier
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography

@Composable
internal fun LazyItemScopeContent(showPlaceholder: Boolean,sessionDetails:UpcomingSessionDetails?) {
    Spacer(Modifier.height(Dimens.sectionSpacing))
    Column {
        // The placeholder takes priority over any details. With no placeholder and null
        // sessionDetails, only the leading spacer and an empty column are emitted.
        if (showPlaceholder) {
            ShimmerBox(height = HistoryDimens.summaryPlaceholderHeight)
        } else if (sessionDetails != null) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.cardBackground, LocalAppShapes.current.cardShape)
                    .padding(Dimens.contentSpacing)
            ) {
                Text(
                    text = stringResource(2131969788),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.sectionTitle,
                )
                // The goal row and its spacer are both inside let, so a null goal leaves no extra
                // gap.
                sessionDetails.goal?.let {
                    Spacer(Modifier.height(Dimens.contentSpacing))
                    EmptyStateMessage(
                        iconRes = 2131231330,
                        title = stringResource(2131966789),
                        description = localizedText(it),
                    )
                }
                Spacer(Modifier.height(Dimens.contentSpacing))
                EmptyStateMessage(
                    iconRes = 2131231277,
                    title = stringResource(2131966790),
                    description = stringResource(2131968824, DateUtils2.formatHours(sessionDetails.durationInSeconds)),
                )
                Spacer(Modifier.height(Dimens.contentSpacing))
                val label = stringResource(2131966788)
                val exercises = stringResource(2131968823, sessionDetails.totalExercises)
                // The suffix is empty when newExercises is zero or less. For exactly 1 it uses one
                // plural resource and for larger counts another. For example, totalExercises 5
                // with newExercises 2 gives the total text followed by a space and the
                // new-exercise text in parentheses.
                val multipleExercises=if (sessionDetails.newExercises>0)" (${stringResource(
                    if (sessionDetails.newExercises == 1) 2131966763 else 2131966765, sessionDetails.newExercises
                )})" else ""
                // The description is the plain concatenation of the total text and the optional
                // suffix.
                EmptyStateMessage(
                    iconRes = 2131231302,
                    title = label,
                    description = exercises + multipleExercises,
                )
            }
        }
    }
}

@Composable
internal fun SectionHeaderItem(showPlaceholder: Boolean) {
    Spacer(Modifier.height(Dimens.sectionSpacing))
    Text(
        text = stringResource(2131969167),
        modifier = Modifier.shimmerModifier(showPlaceholder, LocalAppShapes.current.cardShape),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.sectionTitle,
    )
}
