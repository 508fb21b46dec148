/*
 * Acts as one four-argument Compose lambda that either renders a week progress page or shows
 * PrineTia instructions, depending on caseId. In case 0, captured holds the list of
 * WeekSummaryPage values and p2 picks one. That page is laid out top to bottom: the steps display,
 * two statistics cards side by side, an optional warning row, and then a steps bar chart and a
 * heart rate range chart. The chart data is built from each day's enum ordinal plus one, used as
 * the x position. Every other caseId reads captured as PrineTiaUiState and p2 as a window height.
 */
package app.ui.composables3

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.prinetia.PrineTiaUiState
import app.prinetia.ui.PrineTiaInstructions
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.domain.activity.WeekDayHelper
import app.move.progress.WeekSummaryPage
import heartrate.model.DailyHeartRateRange
import app.ui.barchart.steps_bar_chart
import app.ui.dimens11.Dimens
import app.ui.forms.WeekDayRangeStats
import app.ui.forms.WeekDayStats
import app.ui.progress.InfoRow
import app.ui.rangechart.bpm_range_chart
import plot.PointFactory
import plot.plainList

class ScreenContentLambda(
    val captured: Any?,
    val caseId: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (caseId) {
            0 -> {
                val summaries = captured as List<WeekSummaryPage>
                // p2 is the pager index. A value outside summaries throws when the page is looked
                // up.
                val pageIndex = p2 as Int

                val summary = summaries[pageIndex]

                Column {
                    StepsDisplay(
                        day = summary.day,
                    )

                    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

                    // Setting the row height to IntrinsicSize.Min bounds it to its children's
                    // minimum intrinsic heights, so both cards are measured against one shared row
                    // height.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min)
                    ) {
                        // Both cards carry weight 1f, so they split the width left after the
                        // spacer equally.
                        WeekDayStats(
                            modifier = Modifier.weight(1f),
                            title = summary.statsTitle,
                            currentMetric = summary.statsCurrent,
                            suppressedDay = summary.statsSuppressedDay,
                            typicalMetrics = summary.statsTypical,
                        )
                        Spacer(Modifier.width(Dimens.itemSpacing))
                        WeekDayRangeStats(
                            modifier = Modifier.weight(1f),
                            title = summary.rangeTitle,
                            currentMetric = summary.rangeCurrent,
                            suppressedDay = summary.rangeSuppressedDay,
                            typicalMetrics = summary.rangeTypical,
                        )
                    }

                    // The warning spacer and info row are only composed when the page has a
                    // warning message, and the message text is shown as the row's message.
                    summary.warningMessage?.let {
                        Spacer(modifier = Modifier.height(Dimens.itemSpacing))

                        val icon = R.drawable.feather_alert_triangle
                        InfoRow(
                            modifier = Modifier
                                .fillMaxWidth(),
                            title = stringResource(R.string.screen_week_progress_no_data_from_source_title),
                            message = it,
                            typeIcon = icon,
                            LocalAppColors.current.warningBackground,
                            LocalAppColors.current.warningText
                        )
                    }
                    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

                    // chart section column
                    Column(
                        modifier = Modifier
                            .padding(bottom = Dimens.itemSpacing),
                    ) {
                        Text(
                            text = stringResource(R.string.screen_week_progress_steps_graph_title),
                            color = LocalAppColors.current.textPrimary,
                            style = LocalTypography.current.sectionTitle
                        )
                        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                        // Each day becomes a list of zero or one point. A day whose dayOfWeek
                        // gives no WeekDay contributes an empty list rather than a point.
                        val barChartData = summary.barChartDays.map { entry ->
                            val weekDay = WeekDayHelper.toWeekDay(entry.dayOfWeek)
                            if (weekDay != null) {
                                // The x position is the ordinal plus one, so a WeekDay with
                                // ordinal 2 is plotted at x 3, paired with that day's value.
                                listOf(PointFactory.createPoint(weekDay.ordinal + 1, entry.value))
                            } else
                                emptyList()
                        }

                        steps_bar_chart(
                            summary.barChartTitle,
                            plainList(barChartData)
                        )

                        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                        val bpmMinMax: List<DailyHeartRateRange> = summary.rangeChartDays
                        // Each range day yields two points at the same x, its min and its max
                        // bounds, or none when the day is null. For example, a day with ordinal 0
                        // gives points at x 1 for both its min and its max.
                        val rangeData = bpmMinMax.map { range ->
                            val dayIndex = range.day
                            val data = range.bounds
                            if (dayIndex != null) {
                                // this creates min/max pair for that day
                                val min = PointFactory.createPoint(dayIndex.ordinal + 1, data.min)
                                val max = PointFactory.createPoint(dayIndex.ordinal + 1, data.max)
                                return@map listOf(min, max)
                            } else
                                return@map emptyList()
                        }

                        // From here on, summary names the range chart title and hides the page
                        // value for the rest of this block.
                        val summary = summary.rangeChartTitle
                        bpm_range_chart(
                            summary,
                            plainList(rangeData)
                        )
                    }
                }
            }

            else -> {
                // Reached for any caseId other than 0, so captured must be a PrineTiaUiState here.
                val state = captured as PrineTiaUiState
                // p2 carries the window height, which is passed to PrineTiaInstructions unchanged.
                val windowHeight = p2 as Dp

                PrineTiaInstructions(
                    state = state,
                    windowHeight = windowHeight,
                )
            }
        }
        // Both branches draw and then fall through to return Unit.
        return Unit
    }
}
