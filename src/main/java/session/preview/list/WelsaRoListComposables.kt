/*
 * Renders a program's detail list and a count label. SessionList places the image and the program
 * header together in one leading lazy item. It then lets program.printDays and printWeeks add the
 * rest, giving each week's tips before that week's sessions. Label formats a count into a string
 * resource and shows a shimmer while it is dimmed.
 */
package session.preview.list

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.pair.actionBarPadding
import app.ui.dimens11.Dimens
import app.utils.toStringIfPositive
import programdetails.ui.ProgramDetailsUiState
import shimmer.shimmerModifier

@Composable
fun SessionList(
    lazyListState: LazyListState,
    uiState: ProgramDetailsUiState
) {
    LazyColumn(
        modifier = Modifier.actionBarPadding().fillMaxSize(),
        state = lazyListState,
    ) {
        val program = uiState.program
        // The image and the header share one item, so they scroll as a single block.
        item {
            Column {
                ImageHeader(imageUrl = program.imageUrl)
                ProgramDetailsHeader(
                    durationInWeeks = program.durationInWeeks,
                    pillarTypes = program.pillarTypes,
                    hasSessionsDedicatedOnlyForPillars = program.hasSessionsDedicatedOnlyForPillars()
                )
            }
        }
        program.printDays {
            // Tips are looked up by weekId, and a week with no entry gets an empty list instead of
            // failing.
            printWeeks { weekSessions ->
                printWeekTips(program.audienceTips.getOrElse(weekSessions.weekId) { emptyList() })
                printWeeks(weekSessions)
            }
        }
    }
}

@Composable
fun Label(
    count: Int?,
    @StringRes formatter: Int,
    isDimmed: Boolean
) {
    // The count goes through toStringIfPositive before formatting, and the shimmer modifier is
    // applied last, after padding and width.
    Text(
        text = stringResource(
            formatter,
            count.toStringIfPositive()
        ),
        modifier = Modifier
            .padding(Dimens.sizeSixteen)
            .fillMaxWidth()
            .shimmerModifier(visible = isDimmed),
        color = LocalColors.current.textPrimary,
        style = LocalLabelTypography.current.small
    )
}
