/*
 * Draws a live heart-rate metric card: MetricAnimatedVisibility shows LiveMetricCard only when a
 * HeartRread is present and fills it with MetricCardContent. That content stacks a bpm section, a
 * description line, a segmented bar and a three-row legend, all read from the same HeartRread. The
 * restore, mood boost and resilience triples from restoreValues, moodBoostValues and
 * resilienceValues feed both the bar, which uses their first color, and the legend, which uses all
 * three parts. WeightedMetricItem draws every bar segment and can only be called inside a Row.
 */
package app.metrics2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.R
import app.card.CardDimens
import app.session.HeartRread
import app.compose.screen.ThemeLocals.LocalBodyTextStyles
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalLabelTextStyles
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTitleTextStyles
import app.theme.shape.Radii
import app.ui.dimens11.Dimens
import app.ui.text.LabeledContent
import app.util.toPercent

/**
 * Draws one bar segment whose share of the row is its weight relative to the sibling weights; the
 * shape clips the divider so its ends can be rounded.
 */
@Composable
fun RowScope.WeightedMetricItem(
    color: Color,
    weight: Float,
    shape: Shape
) {
    // Compose rejects a weight of zero or below, so a segment with no share is left out entirely
    // instead of throwing, and it takes no room in the row.
    if (weight > 0) {
        HorizontalDivider(
            modifier = Modifier.weight(weight).clip(shape),
            thickness = CardDimens.barHeight,
            color = color
        )
    }
}

/**
 * When heartRread is null nothing is emitted at all, so callers can pass a missing reading without
 * their own check; the card here is never highlighted.
 */
@Composable
internal fun MetricAnimatedVisibility(
    modifier: Modifier = Modifier,
    isWorkoutRunning: Boolean,
    progress: Int,
    heartRread: HeartRread?,
    onClick: () -> Unit = {},
    onAnimationFinished: () -> Unit
) {
    if (heartRread != null) {
        LiveMetricCard(
            modifier = modifier,
            isWorkoutRunning = isWorkoutRunning,
            progress = progress,
            title = stringResource(R.string.live_metric_card_title),
            highlighted = false,
            onClick = onClick,
            onAnimationFinished = onAnimationFinished
        ) {
            MetricCardContent(heartRread = heartRread)
        }
    }
}


/**
 * Lays out the card body top to bottom with fixed spacers between sections; every value comes from
 * heartRread, and the composable keeps no state of its own.
 */
@Composable
fun MetricCardContent(modifier: Modifier = Modifier, heartRread: HeartRread) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        heartRread.heartRateInfo.let {
            HeartBpmSection(
                impactOnMentalHealth = it.impactOnMentalHealth(),
                style = LocalTitleTextStyles.current.large,
                bpmColor = it.bpmColor(),
                bpm = it.bpm,
                label = R.string.heart_bpm_label
            )
        }

        Spacer(modifier = Modifier.size(Dimens.spacingXs))

        // The description resource is used only when it is non-null and the reading is not empty;
        // a null description or an empty reading both fall back to the workout time placeholder.
        MetricDescriptionPlaceholder(
            text = heartRread.description
                ?.takeIf { !heartRread.empty }
                ?.let {
                    stringResource(it)
                }
                ?: stringResource(R.string.workout_time_placeholder)
        )

        // The bars get one integer percent per category from toPercent plus the matching triple;
        // the empty flag overrides all of them.
        Spacer(modifier = Modifier.size(Dimens.spacingMd))

        // Progress bars
        MetricProgressBars(
            restoreIntensityPercent = heartRread.restoreIntensityTime.toPercent(),
            restoreTextColor = heartRread.restoreValues(),
            moodBoostPercent = heartRread.moodBoostIntensityTime.toPercent(),
            moodBoostTextColor = heartRread.moodBoostValues(),
            resiliencePercent = heartRread.resilienceIntensityTime.toPercent(),
            resilienceTextColor = heartRread.resilienceValues(),
            isEmpty = heartRread.empty
        )

        // The legend reuses the same triples in the same restore, mood boost, resilience order, so
        // each row's indicator matches its bar segment color.
        Spacer(modifier = Modifier.size(Dimens.spacingSm))

        // Labels and values
        MetricValuesRow(
            leftData = heartRread.restoreValues(),
            midData = heartRread.moodBoostValues(),
            rightData = heartRread.resilienceValues(),
        )
    }
}


/**
 * Stacks three rows with fixed labels: leftData is always restore, midData mood boost and
 * rightData resilience; each triple is read as indicator color, shown value, value text color.
 */
@Composable
fun MetricValuesRow(
    leftData: Triple<Color, String, Color>,
    midData: Triple<Color, String, Color>,
    rightData: Triple<Color, String, Color>
) {
    Column {
        MetricLabelValue(
            indicatorColor = leftData.first,
            label = stringResource(R.string.restore),
            value = leftData.second,
            color = leftData.third
        )

        Spacer(modifier = Modifier.size(Dimens.spacingTiny))

        MetricLabelValue(
            indicatorColor = midData.first,
            label = stringResource(R.string.mood_boost),
            value = midData.second,
            color = midData.third
        )

        Spacer(modifier = Modifier.size(Dimens.spacingTiny))

        MetricLabelValue(
            indicatorColor = rightData.first,
            label = stringResource(R.string.resilience),
            value = rightData.second,
            color = rightData.third
        )
    }
}

/**
 * The label takes all leftover width through weight 1f, which pushes the value text to the end of
 * the row at its natural width.
 */
@Composable
fun MetricLabelValue(
    indicatorColor: Color,
    label: String,
    value: String,
    color: Color
) {
    Row {
        LabeledContent(
            modifier = Modifier.weight(1f),
            label = AnnotatedString(label),
            labelStyle = LocalLabelTextStyles.current.small,
            indicatorSize = CardDimens.indicatorSize,
            indicatorColor = indicatorColor,
            indicatorPosition = Alignment.CenterVertically,
            indicatorTextSpacing = Dimens.spacingXxs,
        )

        Text(
            text = value,
            style = LocalBodyTextStyles.current.small,
            color = color,
        )
    }

}

/**
 * Builds one horizontal bar split into restore, mood boost and resilience segments; only the first
 * color of each triple is used and the strings are ignored here.
 */
@Composable
fun MetricProgressBars(
    restoreIntensityPercent: Int,
    restoreTextColor: Triple<Color, String, Color>,
    moodBoostPercent: Int,
    moodBoostTextColor: Triple<Color, String, Color>,
    resiliencePercent: Int,
    resilienceTextColor: Triple<Color, String, Color>,
    isEmpty: Boolean
) {
    Row {
        when {
            isEmpty -> {
                WeightedMetricItem(
                    color = LocalColors.current.inactive,
                    weight = 1f,
                    shape = LocalShapes.current.full
                )
            }

            else -> {
                // Percents become weights, and since weights are relative the segments split the
                // row by ratio even when the sum is not 100; for example 30, 30 and 0 give two
                // equal halves.
                val restorePercent = restoreIntensityPercent / 100f
                val moodBoostPercent = moodBoostPercent / 100f
                val resiliencePercent = resiliencePercent / 100f

                // Corners next to another filled segment get the small radius, outer corners the full one
                val restoreEndRadius =
                    when {
                        // Restore's end is an inner corner whenever any later segment is drawn, so
                        // with 40, 0 and 60 restore still gets the small end radius because
                        // resilience sits right after it.
                        moodBoostPercent > 0f ||
                                resiliencePercent > 0f -> {
                            Dimens.spacingXxs
                        }

                        else -> Radii.full
                    }

                val moodBoostStartRadius =
                    when {
                        restorePercent > 0f -> {
                            Dimens.spacingXxs
                        }

                        else -> Radii.full
                    }

                val moodBoostEndRadius =
                    when {
                        resiliencePercent > 0f -> {
                            Dimens.spacingXxs
                        }

                        else -> Radii.full
                    }

                // Resilience mirrors restore: its start is inner if either earlier segment is
                // drawn, so with only resilience filled all four corners are full and the bar is a
                // single pill.
                val resilienceStartRadius =
                    when {
                        restorePercent > 0f ||
                                moodBoostPercent > 0f -> {
                            Dimens.spacingXxs
                        }

                        else -> Radii.full
                    }

                // The outer ends of the whole bar are always fully rounded; a zero-weight segment
                // is skipped by WeightedMetricItem, so its radii never show and its neighbour's
                // outer radius takes over.
                val outerRadius = Radii.full
                WeightedMetricItem(
                    color = restoreTextColor
                        .first,
                    weight = restorePercent,
                    shape = RoundedCornerShape(
                        topStart = outerRadius,
                        topEnd = restoreEndRadius,
                        bottomEnd = restoreEndRadius,
                        bottomStart = outerRadius
                    )
                )

                WeightedMetricItem(
                    color = moodBoostTextColor
                        .first,
                    weight = moodBoostPercent,
                    shape = RoundedCornerShape(
                        topStart = moodBoostStartRadius,
                        topEnd = moodBoostEndRadius,
                        bottomEnd = moodBoostEndRadius,
                        bottomStart = moodBoostStartRadius
                    )
                )

                WeightedMetricItem(
                    color = resilienceTextColor
                        .first,
                    weight = resiliencePercent,
                    shape = RoundedCornerShape(
                        topStart = resilienceStartRadius,
                        topEnd = outerRadius,
                        bottomEnd = outerRadius,
                        bottomStart = resilienceStartRadius
                    )
                )
            }
        }
    }
}
