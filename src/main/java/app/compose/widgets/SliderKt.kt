/*
 * Composes a titled slider section from top to bottom: a title, an optional value indicator, then
 * either a tick-label caption or a backdrop showing the current value, the slider itself, and a
 * row of start and end captions. showSlider drives the other functions and passes
 * currentSliderValue down to them. A null value means nothing is selected: the helpers then show
 * placeholders (a dash, the start tick, or empty backdrop text), and the Slider falls back to
 * defaultSliderValue. Colors come from the theme locals. The highlighted flag switches between
 * accent and inactive or track colors, and the disabled flag feeds an animated color transition.
 */
package app.compose.widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import animation.animateStateColor
import backdrop.Backdrop
import app.ui.dimens11.Dimens
import indicator.ValueIndicator
import overlay.indicatorOverlay
import app.compose.widgets.Slider
import slidercolors.thumbTrackColor
import spacer.SpacerInRowColumn
import app.compose.screen.ThemeLocals.appColors
import style.appTypography
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import util.offset

/**
 * Draws the section title across the full width in the theme's title color and style, with the
 * alignment chosen by the caller.
 */
@Composable
fun showLabel(text: String, textAlign: TextAlign) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.titleText,
        textAlign = textAlign,
        style = LocalAppTypography.current.title,
    )
}

@Composable
fun showSlider(
    modifier: Modifier = Modifier,
    labelResId: Int,
    startLabelResId: Int,
    endLabelResId: Int,
    currentSliderValue: Int?,
    startTick: Int? = null,
    defaultSliderValue: Int = 5,
    steps: List<Float> = defaultSliderSteps.map { it.toFloat() },
    indicatorTicks: List<Int>? = null,
    tickLabels: List<Int>? = null,
    disabled: Boolean,
    labelTextAlign: TextAlign = TextAlign.Center,
    highlighted: Boolean = false,
    onSliderValueChanged: (Int) -> Unit,
    touchInterface: () -> Unit = {},
) {
    // highlighted picks the accent color for the label and the inactive color otherwise; this
    // color only reaches the backdrop text, through the transition below.
    val labelColor = if (highlighted) {
        LocalAppColors.current.accent
    } else {
        LocalAppColors.current.inactive
    }
    // The result of animateStateColor is used only as the backdrop text color.
    val transitionColor = animateStateColor(disabled, labelColor, appColors().outline, "UpdateTransition")
    Column(modifier = modifier) {
        showLabel(text = stringResource(labelResId), textAlign = labelTextAlign)
        SpacerInRowColumn(modifier = Modifier.height(Dimens.titleSpacing))
        // The indicator appears only when indicatorTicks is given, and it is still drawn with no
        // selection, falling back to startTick.
        if (indicatorTicks != null) {
            showIndicator(
                enabled = currentSliderValue != null,
                index = currentSliderValue,
                startTick = startTick,
                ticks = indicatorTicks,
                disabled = disabled,
            )
        }
        // Tick labels replace the backdrop when they are given
        if (tickLabels != null) {
            showTicksLabel(enabled = currentSliderValue != null, index = currentSliderValue, ticks = tickLabels)
        } else {
            showBackdrop(showBackdrop = currentSliderValue != null, index = currentSliderValue, labelColor = transitionColor)
        }
        SpacerInRowColumn(modifier = Modifier.height(Dimens.sectionSpacing))

        val accent = appColors().accent
        val track = appColors().track
        val thumb = appColors().thumb
        // activeTrack is the only color passed to thumbTrackColor that depends on highlighted; the
        // other arguments are fixed theme colors.
        val activeTrack = if (highlighted) {
            appColors().accent
        } else {
            appColors().track
        }
        val thumbTrackColor = thumbTrackColor(thumb, thumb, accent, appColors().outline, activeTrack, accent, track)
        // With no current value the slider sits at defaultSliderValue, which is 5 unless the
        // caller passes another. Reported floats are truncated by toInt, so 4.9 is reported as 4.
        Slider(
            value = (currentSliderValue ?: defaultSliderValue).toFloat(),
            enabled = !disabled,
            onValueChange = { onSliderValueChanged(it.toInt()) },
            onValueChangeFinished = touchInterface,
            steps = steps,
            colors = thumbTrackColor,
        )

        SpacerInRowColumn(modifier = Modifier.height(Dimens.sectionSpacing))
        // SpaceBetween pushes the start and end captions to opposite edges of the padded row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text = stringResource(startLabelResId), color = appColors().secondaryText, style = appTypography().caption)
            Text(text = stringResource(endLabelResId), color = appColors().secondaryText, style = appTypography().caption)
        }
    }
}

@Composable
fun showTicksLabel(
    enabled: Boolean,
    index: Int?,
    ticks: List<Int>,
) {
    // When enabled, index goes through offset to pick an entry of ticks, which is then read as a
    // string resource id; a disabled caption shows a dash.
    val text = if (enabled) {
        stringResource(ticks[offset(index)])
    } else {
        "-"
    }
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.secondaryText,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.caption,
    )
}

@Composable
fun ColumnScope.showIndicator(enabled: Boolean, index: Int?, startTick: Int?, ticks: List<Int>, disabled: Boolean) {
    // With a selection, the tick is looked up in ticks via offset(index); without one, startTick
    // is used and may itself be null before it goes through offset.
    val indexTick = if (enabled) ticks[offset(index)] else startTick
    // disabled only changes the border color, while enabled alone decides whether the overlay is
    // drawn.
    val borderColor = if (disabled) {
        LocalAppColors.current.disabledOutline
    } else {
        LocalAppColors.current.outline
    }
    ValueIndicator(
        Modifier.align(Alignment.CenterHorizontally).border(Dimens.borderWidth, borderColor, LocalAppShapes.current.rounded),
        LocalAppColors.current.indicatorBackground,
        LocalAppShapes.current.rounded,
        Dimens.indicatorWidth,
        offset(indexTick),
        Dimens.indicatorHeight,
        // Without a selection the indicator is drawn with the inactive overlay
        if (enabled) null else indicatorOverlay(false, LocalAppColors.current.inactive),
    )
    // This spacer belongs to the indicator, so the gap disappears along with it when
    // indicatorTicks is null.
    SpacerInRowColumn(modifier = Modifier.height(Dimens.sectionSpacing))
}

@Composable
fun showBackdrop(showBackdrop: Boolean, index: Int?, labelColor: Color) {
    // A null index renders as empty text, and the showBackdrop flag is passed as the backdrop's
    // enabled state.
    Backdrop(
        enabled = showBackdrop,
        modifier = Modifier.sizeIn(minHeight = Dimens.backdropMinHeight),
        content = {
            Text(text = index?.toString().orEmpty(), color = labelColor)
        },
    )
}
