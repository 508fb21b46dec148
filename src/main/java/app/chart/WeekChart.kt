/*
 * Draws a titled per-weekday chart of the given series, as a line or, in band mode, as columns. It
 * first decides whether the data is empty. It then derives a y range whose span splits into three
 * equal steps and picks the layer and label colour. Day-initial labels go to one axis and stepped
 * value labels to the other. Everything feeds one remembered ChartContent, which Chart invokes
 * with its scope.
 */
package app.chart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.res.ResourcesCompat
import app.chart2.Chart
import app.extensions.orZero
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens
import app.util.spToPx
import chart.axis.StepLabelGenerator
import chart.axis.rememberHorizontalAxis
import chart.axis.rememberVerticalAxis
import chart.format.ListLabelGenerator
import chart.layer.ColumnLayer
import chart.layer.ColumnMergeMode
import app.ui9.PointSelector
import chart.layer.entryStyle
import chart.layer.lineLayer
import com.talratix.guarda.domain.WeekDay
import plot.ChartBounds
import plot.ProfileField

@Composable
fun drawWeekChart(
    title: Int,
    entries: ProfileField,
    lineColor: Color,
    minValueLeakExpectedBand: Int,
    maxValueLeakExpectedBand: Int,
    minCompliantPaddingMin: Int,
    minCompliantPaddingMax: Int,
    hasBandInterstitialModeEnabled: Boolean
) {
    val horizontalPadding = ChartDimens.gridPadding.spToPx()
    val lineHeight = ChartDimens.lineWidth.spToPx()
    val gridColor = LocalColors.current.chartGrid

    // The chart counts as empty when no series starts with a non-zero value
    val isEmpty = remember(entries) {
        entries.series.all { series -> series.isEmpty() || series.first().y == 0.0f }
    }

    val (minYValue, maxYValue) = remember(entries, hasBandInterstitialModeEnabled) {
        // With no data, minValueLeakExpectedBand becomes the top of the axis; otherwise the top is
        // the largest first point across all series.
        val maxValue = (if (isEmpty) {
            minValueLeakExpectedBand
        } else {
            entries.series.maxOf { series -> (series.firstOrNull()?.y).orZero() }
        }).toInt()
        // Without band mode the axis always starts at 0. In band mode it starts at the lowest
        // second point, or at maxValueLeakExpectedBand when the data is empty.
        var minValue = (if (!hasBandInterstitialModeEnabled) {
            0
        } else if (isEmpty) {
            maxValueLeakExpectedBand
        } else {
            entries.series.minOf { series -> (series.getOrNull(1)?.y).orZero() }
        }).toInt()

        // Round the range up so it splits into three equal steps
        val remainder = (maxValue - minValue) % 3
        // For example, a range of 0 to 10 leaves remainder 1, so 2 is added and the top becomes
        // 12.
        val extraMax = if (remainder > 0) 3 - remainder else 0
        var finalMax = maxValue + extraMax
        // With data, if rounding adds less than minCompliantPaddingMin, that padding is used
        // instead. For example, max 10 with padding 3 gives 13 before the final rounding.
        if (!isEmpty && extraMax < minCompliantPaddingMin) {
            finalMax = maxValue + minCompliantPaddingMin
        }
        if (!isEmpty) {
            // Lower padding applies only with data and never takes the bottom below 0; a minimum
            // of 2 with padding 5 becomes 0.
            minValue = (minValue - minCompliantPaddingMax).coerceAtLeast(0)
        }
        // Padding can break the split into three steps, so round the top up again
        val finalRemainder = (finalMax - minValue) % 3
        // Continuing the example, 13 minus 0 leaves remainder 1, so the top becomes 15.
        if (finalRemainder > 0) {
            finalMax += 3 - finalRemainder
        }
        Pair(minValue, finalMax)
    }

    // For a non-negative span the rounding above makes it a multiple of 3, so this division loses
    // nothing; a range of 0 to 15 gives a step of 5.
    val yStepSize = remember(entries, hasBandInterstitialModeEnabled) { (maxYValue - minYValue) / 3 }

    // The layer is rebuilt only when the flag or line colour changes; band mode merges columns
    // coloured by ModeColorProvider, otherwise points take ColorProvider's colour.
    val layer: PointSelector = remember(hasBandInterstitialModeEnabled, lineColor) {
        if (hasBandInterstitialModeEnabled) {
            ColumnLayer(horizontalPadding, entryStyle(columnColor = ModeColorProvider(lineColor)), ColumnMergeMode)
        } else {
            lineLayer(horizontalPadding, entryStyle(pointColor = ColorProvider(lineColor)))
        }
    }

    // Empty data greys the axis labels out with the disabled text colour.
    val labelColor = if (isEmpty) {
        LocalColors.current.textDisabled
    } else {
        LocalColors.current.textSecondary
    }

    val defaultTypeface = ResourcesCompat.getFont(LocalContext.current, 2131296257)
    val daysOfWeek = WeekDay.entries.toList()
    // There is one label per WeekDay entry, in enum order, taken from each day's initial string
    // resource.
    val labels = daysOfWeek.map { day -> stringResource(day.dayInitialResId) }

    // These day labels go to the horizontal axis, although the variable is called
    // verticalLabelGenerator.
    val verticalLabelGenerator = ListLabelGenerator(labels)
    val horizontalLabelRenderer = rememberHorizontalAxis(defaultTypeface, labelColor, verticalLabelGenerator)
    val verticalTypeface = ResourcesCompat.getFont(LocalContext.current, 2131296257)
    // The value labels are built from minYValue and yStepSize, so they follow the range computed
    // above.
    val horizontalLabelGenerator = StepLabelGenerator(minYValue, 2, yStepSize)
    val verticalLabelRenderer = rememberVerticalAxis(verticalTypeface, labelColor, horizontalLabelGenerator)

    Column(modifier = Modifier) {
        // title is a string resource id, resolved here.
        Text(
            text = stringResource(title),
            color = LocalColors.current.textColor,
            style = LocalTypography.current.bodySmall
        )
        // x runs from 0.5 to the weekday count plus 0.5, half a unit beyond 1 and the count; y is
        // widened by 0.01 at each end of the computed range.
        val bounds = ChartBounds(0.5, WeekDay.entries.size + 0.5, minYValue - 0.01f, maxYValue + 0.01f)
        Chart(
            modifier = Modifier
                .height(ChartDimens.chartHeight)
                .padding(
                    start = ChartDimens.labelHeight,
                    top = Dimens.spacingTinyThree,
                    end = Dimens.spacingTinyThree,
                    bottom = Dimens.spacingTinyThree
                ),
            bounds = bounds,
            content = remember(
                minYValue,
                yStepSize,
                gridColor,
                lineHeight,
                entries,
                layer,
                horizontalLabelRenderer,
                verticalLabelRenderer
            ) {
                ChartContent(
                    minYValue,
                    yStepSize,
                    gridColor,
                    lineHeight,
                    entries,
                    layer,
                    horizontalLabelRenderer,
                    verticalLabelRenderer
                )
            }
        )
    }
}
