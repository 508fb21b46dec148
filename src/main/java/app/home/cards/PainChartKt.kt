/*
 * Renders the home screen's weekly progress section with Jetpack Compose. While loading,
 * WeeklyProgressCard shows shimmer placeholders; afterwards it shows a caption followed by up to
 * three blocks, each turned on by its own flag: an achieved-stars stat card, a pain chart card and
 * a unit card. PainChart stacks three parts: a summary row with the current pain level and its
 * change, a line chart drawn through ChartLayout, and a centered disclaimer. All inputs are
 * nullable. Missing summary values hide their indicator, and missing chart bounds fall back
 * through orDefault. Colors, typography and shapes are read from ThemeLocals composition locals at
 * composition time.
 */
package app.home.cards

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.assessment.card.StatCard
import app.chart.labels.LabelOptions
import app.chart.labels.LabelPosition
import app.chart.labels.rememberAxisLabel
import app.chart.labels.rememberValueLabel
import app.dimens.Dimens
import app.extensions.orDefault
import app.fonts.loadFont
import app.pain.graph.PainLevelGraphInfo
import app.program.LocalProgramInfo
import plot.PainPerSession
import plot.Viewport
import app.session.dto.PainValue
import app.stars.AchievedStars
import app.stars.AchievedStarsContent
import app.ui.attributes.resolveThemeAttribute
import app.ui.color.composeColor
import app.ui.icons.CircleIcon
import app.ui.modifier.testTagged
import app.chart2.ChartLayout
import app.ui.shimmer.ShimmerStat
import spacing.Spacing
import app.compose.screen.ThemeLocals
import weekly.report.components.ShimmerUnitCard
import weekly.report.components.UnitCard

/**
 * Emits its Text and Image with no container of its own, so they line up horizontally only because
 * the caller places them inside a Row, as PainChartSummary does.
 */
@Composable
internal fun PainLevelIndicator(painValue: PainValue) {
    // The text color and the icon below both come from painValue.key, so the number and its icon
    // always follow the same pain category.
    Text(
        text = painValue.value.toString(),
        modifier = Modifier.padding(end = Dimens.painValueEndPadding),
        color = painValue.key.textColorAttr.resolveThemeAttribute(LocalContext.current).composeColor(),
        style = ThemeLocals.typography.current.bodyLarge,
    )
    Image(
        painterResource(painValue.key.drawableRes),
        contentDescription = "",
        modifier = Modifier.size(Dimens.painIconSize),
        contentScale = ContentScale.Fit,
    )
}

/**
 * Like PainLevelIndicator, this emits icon, number and caption directly into the caller's Row.
 */
@Composable
private fun PainChangeIndicator(changeValue: Int) {
    // A negative change picks the first icon with red, while zero or a positive change picks the
    // second with green. For example, -3 renders red with the text 3, and 0 renders green with the
    // text 0.
    val (icon, color) = if (Integer.signum(changeValue) == -1) {
        2131231188 to ThemeLocals.colors.current.red
    } else {
        2131231191 to ThemeLocals.colors.current.green
    }
    Image(
        painterResource(icon), contentDescription = "",
        modifier = Modifier.size(Spacing.sizeSixteen), colorFilter = ColorFilter.tint(color)
    )
    // The sign is carried only by the icon and color, so the number is shown as an absolute value.
    Text(
        text = Math.abs(changeValue).toString(),
        modifier = Modifier.padding(end = Spacing.sizeEight),
        color = color,
        style = ThemeLocals.emphasisTypography.current.bodyLarge,
    )
    // The caption shares the tint of the icon and number and is cut to one ellipsized line so it
    // cannot push the row taller.
    Text(
        text = stringResource(2131968047),
        modifier = Modifier.testTagged("home_screen_pain_chart_previous_session"),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ThemeLocals.emphasisTypography.current.bodySmall,
    )
}

/**
 * The three show flags are independent, so any combination of blocks can appear. isLoading
 * overrides all of them and replaces the whole content with placeholders.
 */
@Composable
internal fun WeeklyProgressCard(
    showPainValue: Boolean,
    showChange: Boolean,
    showStars: Boolean,
    painPerSession: AchievedStars?,
    painLevelInfo: PainLevelGraphInfo?,
    isLoading: Boolean,
    onSyteNixCardClick: () -> Unit
) {
    // The gap above the chart is 12 when the stars card sits above it and 4 when it does not, so
    // the chart stays close to the caption's spacer.
    val componentMargin = if (showPainValue) Spacing.sizeTwelve else Spacing.sizeFour
    val achievedStarsMargin = if (showStars) Spacing.sizeTwelve else Spacing.sizeFour
    val programName = stringResource(LocalProgramInfo.current.nameRes)
    Column {
        // The placeholder layout is used only while loading, and no real data is read on that
        // path.
        if (isLoading) {
            ActionButtons()
        } else {
            Caption()
            Spacer(Modifier.height(Spacing.sizeSixteen))
            // The achieved-stars card is controlled by showPainValue, not showStars. Its values
            // come from painPerSession, which is the AchievedStars argument.
            if (showPainValue) {
                AchievedStarsCard(painPerSession?.stars, painPerSession?.weekStars)
            }
            if (showChange) {
                Spacer(Modifier.height(componentMargin))
                // Every field is forwarded as nullable, so a null painLevelInfo still draws the
                // chart card, with empty indicators and fallback bounds.
                PainChart(
                    painValue = painLevelInfo?.painValue,
                    painChangeVariation = painLevelInfo?.painChangeVariation,
                    painPerSession = painLevelInfo?.painPerSession,
                    viewportBounds = painLevelInfo?.viewport,
                )
            }
            if (showStars) {
                Spacer(Modifier.height(achievedStarsMargin))
                // The card click is passed straight through as the onSyteNixCardClick callback.
                UnitCard(
                    modifier = Modifier.padding(horizontal = Spacing.sizeSixteen),
                    programName = programName,
                    onClick = onSyteNixCardClick
                )
            }
        }
    }

}

/**
 * Stacks three shimmer blocks of different heights and a unit-card shimmer, separated by 16
 * spacers, roughly matching the loaded layout.
 */
@Composable
private fun ActionButtons() {
    Column(Modifier.wrapContentHeight()) {
        ShimmerStat(Modifier.padding(horizontal = Spacing.sizeSixteen), height = Spacing.placeholderHeight)
        Spacer(Modifier.height(Spacing.sizeSixteen))
        ShimmerStat(Modifier.padding(horizontal = Spacing.sizeSixteen), height = Dimens.statPlaceholderHeight)
        Spacer(Modifier.height(Spacing.sizeSixteen))
        ShimmerStat(Modifier.padding(horizontal = Spacing.sizeSixteen), height = Dimens.chartPlaceholderHeight)
        Spacer(Modifier.height(Spacing.sizeSixteen))
        ShimmerUnitCard(null)
    }
}

@Composable
fun Caption(
) {
    Text(
        text = stringResource(2131968046),
        modifier = Modifier.padding(horizontal = Dimens.Dimen16),
        color = ThemeLocals.colors.current.muted,
        style = ThemeLocals.typography.current.titleSmall,
    )
}

/**
 * Sets the card look with a modifier order: outer horizontal padding first, then the background
 * and shape, then inner padding, so the background is inset from the screen edge and the content
 * is inset from the background.
 */
@Composable
fun PainChart(
    painValue: PainValue?,
    painChangeVariation: Int?,
    viewportBounds: Viewport?,
    painPerSession: PainPerSession?,
) {
    Column(
        modifier = Modifier
            .testTagged("home_screen_pain_chart")
            .padding(horizontal = Spacing.sizeSixteen)
            .background(ThemeLocals.colors.current.cardBackground, ThemeLocals.shapes.current.card)
            .padding(Spacing.sizeSixteen),
    ) {
        PainChartSummary(painValue, painChangeVariation)
        Spacer(Modifier.height(Spacing.sizeTwelve))
        PainChartGraph(viewportBounds, painPerSession)
        Spacer(Modifier.height(Dimens.disclaimerSpacing))
        Disclaimer()
    }
}

/**
 * Shows a fixed circle icon next to a column that holds the label and an optional row of
 * indicators.
 */
@Composable
private fun PainChartSummary(painValue: PainValue?, painChangeVariation: Int?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        CircleIcon(
            backgroundColor = ThemeLocals.colors.current.iconBackground,
            iconRes = 2131231227,
            iconTint = ThemeLocals.colors.current.iconTint,
        )
        Spacer(Modifier.width(Spacing.sizeSixteen))
        Column {
            PainChartLabel()
            // The gap under the label is added only when at least one indicator will render, so a
            // summary with no values leaves no empty space.
            if (painValue != null || painChangeVariation != null) {
                Spacer(Modifier.height(Spacing.summarySpacing))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 16 spacer after the level indicator is added only when the level is present,
                // so a change indicator shown alone starts flush.
                if (painValue != null) {
                    PainLevelIndicator(painValue)
                    Spacer(Modifier.width(Spacing.sizeSixteen))
                }
                if (painChangeVariation != null) {
                    PainChangeIndicator(painChangeVariation)
                }
            }
        }
    }
}

@Composable
private fun Disclaimer() {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        Text(
            text = stringResource(2131968900),
            color = ThemeLocals.colors.current.muted,
            style = ThemeLocals.secondaryTypography.current.bodySmall,
        )
    }
}

/**
 * The color and gradient defaults are read from ThemeLocals when the call is made, so callers can
 * override single colors and keep the rest of the theme. The gradient fades the primary color from
 * 0.15 to 0.015 alpha.
 */
@Composable
private fun PainChartGraph(
    viewportBounds: Viewport?,
    painPerSession: PainPerSession?,
    lineColor: Color = ThemeLocals.colors.current.chartLine,
    labelColor: Color = ThemeLocals.colors.current.chartLabel,
    markerColor: Color = ThemeLocals.colors.current.chartLine,
    accentColor: Color = ThemeLocals.colors.current.primary,
    surfaceColor: Color = ThemeLocals.colors.current.cardBackground,
    gradient: Brush = Brush.verticalGradient(
        listOf(
            ThemeLocals.colors.current.primary.copy(alpha = 0.15f),
            ThemeLocals.colors.current.primary.copy(alpha = 0.015f),
        )
    ),
) {
    // Both labels use the same font resource and labelColor, so the axis and value text match.
    val axisLabel = rememberAxisLabel(loadFont(2131296257, LocalContext.current), labelColor, LabelPosition.Start)
    val valueLabel = rememberValueLabel(loadFont(2131296257, LocalContext.current), labelColor, LabelOptions(0, 6, 2))
    // Stroke width and point size are turned from Dimens into pixels with the current density,
    // because the series drawing takes raw pixel values.
    val strokeWidthPx = with(LocalDensity.current) { Dimens.chartStrokeWidth.toPx() }
    val pointSizePx = with(LocalDensity.current) { Dimens.chartPointSize.toPx() }
    Column {
        // A fixed 1.6 aspect ratio gives the chart a height based on the available width.
        ChartLayout(
            modifier = Modifier.padding(horizontal = Spacing.sizeSixteen).aspectRatio(1.6f),
            viewport = Viewport(
                viewportBounds?.minX.orDefault(),
                viewportBounds?.maxX.orDefault(),
                viewportBounds?.minY.orDefault(),
                viewportBounds?.maxY.orDefault()
            ),
            contentPadding = PaddingValues(start = Dimens.chartStartPadding, bottom = Dimens.chartBottomPadding),
        ) {
            // Draws the pain values per session inside the chart
            painSeries(
                painPerSession = painPerSession,
                strokeWidth = strokeWidthPx,
                accentColor = accentColor,
                gradient = gradient,
                surfaceColor = surfaceColor,
                pointSize = pointSizePx,
                lineColor = lineColor,
                axisLabel = axisLabel,
                valueLabel = valueLabel,
                markerColor = markerColor,
            )
        }
    }
}

/**
 * The label is limited to one ellipsized line so long translations do not wrap beside the icon.
 */
@Composable
private fun PainChartLabel() {
    Text(
        text = stringResource(2131968048),
        modifier = Modifier.testTagged("home_screen_pain_chart_label"),
        color = ThemeLocals.colors.current.muted,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ThemeLocals.typography.current.bodyLarge,
    )
}

/**
 * Both star counts are forwarded as nullable to AchievedStarsContent, which decides how a missing
 * value is shown.
 */
@Composable
internal fun AchievedStarsCard(
    stars: Int?,
    weekStars: Int?
) {
    StatCard(
        modifier = Modifier.padding(horizontal = Spacing.sizeSixteen).testTagged("home_card_achieved_stars"),
        iconRes = 2131231580,
        iconTint = ThemeLocals.colors.current.iconTint,
        iconBackground = ThemeLocals.colors.current.accentBackground,
    ) {
        AchievedStarsContent(stars, weekStars)
    }
}

@Composable
internal fun SectionTitle() {
    Text(
        text = stringResource(2131968051),
        color = ThemeLocals.colors.current.muted,
        style = ThemeLocals.secondaryTypography.current.bodyLarge
    )
}
