/*
 * Renders the results part of an exercise history screen: a mode label, then either a shimmer
 * placeholder while loading or a themed card with a results icon, a label, an optional percentage
 * and an optional line chart with a footer. ResultsSection drives the other composables and hands
 * each one a piece of ExerciseHistoryGraphInfo, so a null graphInfo or null field reaches them as
 * null. Null data leads to no percentage text, empty session and series lists, and viewport bounds
 * passed through orZero. ResultsChart builds one accessibility description for the whole chart and
 * labels the x axis with session numbers.
 */
package app.session.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.R
import axis.rememberHorizontalLabelRenderer
import axis.rememberVerticalLabelRenderer
import charts.Chart
import app.ui.dimens11.Dimens
import extensions.orZero
import app.ui.resources.ScreenHelper
import format.formatMeasure
import format.formatValue
import icons.AppIcon
import exercise.history.model.ExerciseHistoryGraphInfo
import plot.LineSeries
import plot.Viewport
import shimmer.ShimmerFrame
import shimmer.shimmer
import sizes.ExerciseHistoryDimens
import tags.testTagged
import app.compose.screen.ThemeLocals

/**
 * Spacing is fixed around the toggle and after the column, so the layout height only changes
 * between placeholder and card.
 */
@Composable
fun ResultsSection(isLoading: Boolean, showChart: Boolean, graphInfo: ExerciseHistoryGraphInfo?, showPercentage: Boolean) {
    val defaultSpacing = Dimens.spacingMedium
    val placeholderHeight = ExerciseHistoryDimens.chartPlaceholderHeight

    Spacer(modifier = Modifier.height(defaultSpacing))
    // The toggle is shown in both states and applies its own shimmer while loading.
    ChartToggle(isLoading = isLoading, isSelected = showPercentage)
    Spacer(modifier = Modifier.height(defaultSpacing))

    Column {
        // While loading, only a placeholder of fixed height is drawn and graphInfo is not read.
        if (isLoading) {
            ShimmerFrame(
                modifier = Modifier.padding(horizontal = defaultSpacing),
                height = placeholderHeight
            )
        }
        else {
            // Padding before background insets the card from the screen edges, and padding after
            // it insets the contents inside the card.
            Column(
                modifier = Modifier
                    .testTagged("exercise_history_results_chart_card")
                    .padding(horizontal = defaultSpacing)
                    .background(
                        color = ThemeLocals.colors.current.cardBackground,
                        shape = ThemeLocals.shapes.current.radiusL
                    )
                    .padding(defaultSpacing)
            ) {
                // Percentage section
                PercentageSection(graphInfo?.earnedStarsPercentage, showPercentage = showPercentage)

                Spacer(modifier = Modifier.height(ExerciseHistoryDimens.chartTopSpacing))

                // Chart
                if (showChart) {
                    // With showChart false, the card holds only the percentage row and spacer, and
                    // no footer is drawn.
                    ResultsChart(
                        graphMinMax = graphInfo?.startsPerSessionGraphViewport,
                        series = graphInfo?.starsPercentagePerSessionSeries,
                        sessionIdList = graphInfo?.exerciseHistorySessionsNumberList
                    )
                }
            }
        }
    }

    Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
}

@Composable
fun ChartToggle(isLoading: Boolean, isSelected: Boolean) {
    // A true isSelected picks the average-stars string and false picks the percentage string.
    val labelRes = if (isSelected) R.string.exercise_history_chart_toggle_average_stars else R.string.exercise_history_chart_toggle_percentage
    val textStyle = ThemeLocals.typography.current.bodyLarge

    // Padding comes before shimmer in the chain, so the shimmer shape covers the text area but not
    // the horizontal margin.
    val shimmerModifier = Modifier.padding(horizontal = Dimens.spacingMedium)
        .shimmer(isLoading, ThemeLocals.shapes.current.placeholder)

    Text(
        color = ThemeLocals.colors.current.textPrimary,
        style = textStyle,
        text = stringResource(labelRes),
        modifier = shimmerModifier
    )
}

@Composable
fun PercentageSection(percentage: Double?, showPercentage: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Only the drawable follows showPercentage, and the content description stays the same in
        // both states.
        AppIcon(
            tint = ThemeLocals.colors.current.iconTint,
            iconRes = if (showPercentage) R.drawable.ic_results_selected else R.drawable.ic_results_default,
            contentDescription = stringResource(R.string.exercise_history_results_icon_content_description)
        )
        Spacer(Modifier.width(Dimens.spacingMedium))
        Column {
            ResultsLabel()
            // A null percentage leaves the label alone, with no spacer under it.
            if (percentage != null) {
                Spacer(Modifier.height(Dimens.sizeFour))
                PercentageText(percentage)
            }
        }
    }
}

@Composable
fun ResultsLabel() {
    Text(
        color = ThemeLocals.colors.current.textPrimary,
        style = ThemeLocals.typographyLocal.current.bodyMedium,
        modifier = Modifier.testTagged("exercise_history_results_label"),
        text = stringResource(R.string.exercise_history_results_label)
    )
}

@Composable
fun PercentageText(percentage: Double) {
    // The percent sign is appended to whatever formatValue returns, and no scaling happens here.
    Text(
        color = ThemeLocals.colors.current.textPrimary,
        style = ThemeLocals.typography.current.bodyMedium,
        modifier = Modifier.testTagged("exercise_history_results_percentage"),
        text = "${percentage.formatValue()}%",
    )
}

@Composable
fun ResultsChart(graphMinMax: Viewport?, series: LineSeries?, sessionIdList: List<Int>?) {
    val graphDescriptionFormat = stringResource(R.string.exercise_history_graph_content_description_template)
    val dataPointDescriptionFormat = stringResource(R.string.exercise_history_graph_content_description_data_point_template)
    val dataPointValuesSeparatedWithDotFormat = stringResource(R.string.exercise_history_graph_content_description_data_points_with_separator_template)

    // Null inputs become empty lists, so the description and the label lambda below never handle
    // null.
    val sessions = sessionIdList ?: emptyList()
    // measures holds at most one element, the whole series.
    val measures = if (series != null) listOf(series) else emptyList()

    // Accessibility description pairing session numbers with series values
    val graphDescription = remember(sessions, measures) {
        // Either list being empty yields the bare graph template with no arguments filled in.
        // Otherwise zip stops at the shorter list, so with sessions [3, 4, 5] and one series s it
        // yields a single entry built from session 3 and s.value(). joinToString then has only
        // that one entry to join.
        when {
            sessions.isEmpty() -> graphDescriptionFormat
            measures.isEmpty() -> graphDescriptionFormat
            else -> String.format(
                dataPointValuesSeparatedWithDotFormat,
                sessions.zip(measures) { sessionId, measure ->
                    String.format(dataPointDescriptionFormat, sessionId, measure.value().formatMeasure())
                }.joinToString(separator = ".")
            )
        }
    }

    val context = LocalContext.current
    val labelColor = ThemeLocals.colors.current.chartLabel
    // The typeface is loaded once and kept across recompositions, with no key on context.
    val typeface = remember { ScreenHelper.loadFont(R.font.outfit_regular, context) }

    // The x value is truncated to an Int index into sessions. With sessions [7, 8], index 1.0
    // gives "8" and index 5.0 gives "" because getOrNull returns null.
    val horizontalLabelRenderer = rememberHorizontalLabelRenderer(
        typeface = typeface,
        color = labelColor,
        labelGenerator = { index -> sessions.getOrNull(index.toInt())?.toString().orEmpty() }
    )

    // Y labels are truncated toward zero, so 49.9 is shown as "49".
    val verticalLabelRenderer = rememberVerticalLabelRenderer(
        typeface = typeface,
        color = labelColor,
        labelGenerator = { value -> value.toInt().toString() }
    )

    // This is the same theme colour as labelColor above, passed here as the axis text colour.
    val axisTextColor = ThemeLocals.colors.current.chartLabel
    val lineColor = ThemeLocals.colors.current.chartLine
    val axisLabelsColor = ThemeLocals.colors.current.chartGrid
    // Both margins are converted from dp to pixels with the current density, as LabelContent takes
    // pixel values.
    val leftAxisLabelMargin = with(LocalDensity.current) { Dimens.sizeTen.toPx() }
    val rightAxisLabelMargin = with(LocalDensity.current) { ExerciseHistoryDimens.chartLabelMargin.toPx() }

    // mergeDescendants makes the chart one accessibility node that reads graphDescription.
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = graphDescription }
    ) {
        // Each bound of graphMinMax goes through orZero, which covers a null viewport as well as a
        // null bound. aspectRatio 2.1f makes the height follow the padded width.
        Chart(
            modifier = Modifier.padding(horizontal = Dimens.spacingMedium).aspectRatio(2.1f),
            viewport = Viewport(
                minX = graphMinMax?.minX.orZero(),
                maxX = graphMinMax?.maxX.orZero(),
                minY = graphMinMax?.minY.orZero(),
                maxY = graphMinMax?.maxY.orZero()
            ),
            contentPadding = PaddingValues(start = Dimens.spacingMedium, bottom = Dimens.spacingTinyAlias),
        ) {
            // The series is passed on still nullable, and lineColor is passed under the textColor
            // parameter.
            LabelContent(
                series = series,
                horizontalLabelRenderer = horizontalLabelRenderer,
                verticalLabelRenderer = verticalLabelRenderer,
                leftAxisLabelMargin = leftAxisLabelMargin,
                rightAxisLabelMargin = rightAxisLabelMargin,
                axisLabelsColor = axisLabelsColor,
                labelColor = axisTextColor,
                textColor = lineColor
            )
        }
    }

    Spacer(Modifier.height(ExerciseHistoryDimens.chartFooterSpacing))

    // The footer is part of the chart block and appears only when ResultsChart is composed.
    ResultsFooter()
}

@Composable
fun ResultsFooter() {
    // Full width together with the centred arrangement puts the footer text in the middle of the
    // card.
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            color = ThemeLocals.colors.current.textPrimary,
            style = ThemeLocals.typographyLocal.current.bodySmall,
            text = stringResource(R.string.exercise_history_results_footer)
        )
    }
}
