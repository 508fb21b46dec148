/*
 * Renders a Metric as a card. drawMetric chooses by the metric's state: an EmptyState becomes a
 * checkmark tile, and an AnimationInfo becomes value text, an optional label, an intensity
 * background and an animation speed, all passed to drawAnimatedMetric. That function fades the
 * background toward each new colour and lays out the value, a tinted looping Lottie animation and
 * the label in a bordered row. drawMetricValue stores the measured text height in a shared state,
 * so the animation is sized to the text after layout.
 */
package app.metrics2

import com.talratix.guarda.R
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.RawRes
import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import app.ui.dimens11.Dimens
import intensity.intensityColor
import app.metric.Metric
import sizes.MetricSizes
import ui.empty.AnimationInfo
import ui.empty.EmptyState
import app.compose.screen.ThemeLocals
import util.pxToDp

@Composable
fun drawLabel(text: String, highlighted: Boolean, highlightColor: Color) {
    // Cross-fades from the old text to the new one when it changes. An empty string gets no start
    // padding, so a missing description leaves no gap after the value.
    AnimatedContent(
        targetState = text,
        modifier = if (text != "") Modifier.padding(start = Dimens.labelPadding) else Modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) { value ->
        Text(
            text = value,
            color = highlightColor,
            maxLines = if (highlighted) 1 else Int.MAX_VALUE,
        )
    }
}

@Composable
fun drawMetric(
    modifier: Modifier = Modifier,
    metric: Metric,
    backgroundColor: Color = ThemeLocals.LocalColors.current.onCard,
) {
    val value = metric.value
    val animationInfo = metric.state
    when (animationInfo) {
        is EmptyState -> drawStatusIcon(backgroundColor)
        is AnimationInfo -> {
            // A no-data state replaces the number with a slash: value 42 with isNoData() true
            // shows "/", otherwise "42".
            val displayValue = if (animationInfo.isNoData()) "/" else value.toString()
            // description is converted with toInt() and used as a string resource id. A null
            // description gives an empty label, which drawLabel lays out without padding.
            val displayMessage = animationInfo.description?.toInt()?.let { stringResource(it) } ?: ""
            // The intensity colour fills the card. The caller's backgroundColor, onCard by
            // default, goes in as highlightColor and colours the value and the label. circleColor
            // carries the raw Lottie resource id.
            drawAnimatedMetric(
                modifier = modifier,
                backgroundColor = intensityColor(animationInfo),
                circleColor = animationInfo.animationResId,
                description = displayMessage,
                highlightColor = backgroundColor,
                valueText = displayValue,
                highlighted = false,
                animationSpeed = animationInfo.animationSpeed(value)
            )
        }
    }
}

@Composable
fun drawAnimatedMetric(
    modifier: Modifier,
    backgroundColor: Color,
    @RawRes circleColor: Int,
    tint: Color = ThemeLocals.LocalColors.current.accent,
    description: String,
    highlightColor: Color,
    valueText: String,
    highlighted: Boolean,
    animationSpeed: Float,
) {
    // The Animatable is created once with the first colour and kept across recompositions. The
    // effect restarts for each new backgroundColor and animates from the current value toward it,
    // so a change in intensity fades instead of jumping.
    val animatedColor = remember { Animatable(backgroundColor) }
    LaunchedEffect(backgroundColor) {
        animatedColor.animateTo(backgroundColor)
    }
    // Tints every layer of the animation
    val colorFilterProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR_FILTER,
            PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_ATOP),
            "**"
        )
    )
    // composition stays null until the raw resource has loaded, which is why the functions below
    // take a nullable composition.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(circleColor))
    // One shape serves both the background and the border, so their outlines match.
    val shapeTheme = ThemeLocals.LocalShapes.current.card
    Box(
        modifier = Modifier.background(animatedColor.value, shapeTheme)
    ) {
        // The border has the card colour and is drawn over the animated intensity background of
        // the Box, framing it with an edge in the card colour.
        Row(
            modifier = modifier
                .border(
                    width = MetricSizes.borderWidth,
                    color = ThemeLocals.LocalColors.current.card,
                    shape = shapeTheme
                )
                .padding(horizontal = Dimens.cardPaddingHorizontal, vertical = Dimens.cardPaddingVertical),
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawLottieContent(
                composition = composition,
                lottieSpec = colorFilterProperties,
                animationSpeed = animationSpeed,
                color = highlightColor,
                valueText = valueText
            )

            // The flag is inverted here. drawMetric passes highlighted = false, so drawLabel
            // receives true and limits the label to one line.
            drawLabel(
                text = description,
                highlighted = !highlighted,
                highlightColor = highlightColor
            )
        }
    }
}

@Composable
fun drawLottieContent(
    modifier: Modifier = Modifier,
    composition: LottieComposition?,
    lottieSpec: LottieDynamicProperties,
    animationSpeed: Float,
    color: Color,
    valueText: String,
) {
    // Remembered text height in pixels, shared with drawMetricValue. It starts at 0, so the
    // animation has zero height at first. onTextLayout then writes the measured height, and
    // because the value is read during composition, the row recomposes at that size.
    val minFontSize = remember { mutableIntStateOf(0) }

    Row(modifier = modifier) {
        drawMetricValue(
            composition,
            lottieSpec,
            animationSpeed,
            color,
            valueText,
            minFontSize
        )
    }
}

@Composable
fun RowScope.drawMetricValue(
    composition: LottieComposition?,
    lottieSpec: LottieDynamicProperties,
    animationSpeed: Float,
    color: Color,
    valueText: String,
    minFontSize: MutableIntState,
) {
    // Each layout pass stores the text's pixel height. A 48 px line stores 48, which pxToDp turns
    // into the animation's height.
    Text(
        text = valueText,
        color = color,
        style = ThemeLocals.LocalTypography.current.metricValue,
        maxLines = 1,
        modifier = Modifier,
        onTextLayout = { minFontSize.intValue = it.size.height },
    )

    // The animation after this spacer uses weight(1f, fill = false), so it can shrink to the row's
    // leftover width but is never stretched to fill it. Iterations of Int.MAX_VALUE keep it
    // looping.
    Spacer(modifier = Modifier.width(Dimens.valueSpacing))

    // The animation takes the height of the measured text
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .height(pxToDp(minFontSize.intValue))
            .weight(1f, fill = false)
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
        speed = animationSpeed,
        iterations = Int.MAX_VALUE,
        dynamicProperties = lottieSpec,
    )
}

/**
 * Shown for an EmptyState as a fixed-size tile in the card colour and shape, with a centred
 * checkmark. The backgroundColor argument tints the icon and does not fill the tile.
 */
@Composable
fun drawStatusIcon(
    backgroundColor: Color
) {
    Box(
        modifier = Modifier
            .size(MetricSizes.statusSize)
            .background(ThemeLocals.LocalColors.current.card, ThemeLocals.LocalShapes.current.card),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier.size(MetricSizes.statusIconSize),
            tint = backgroundColor,
        )
    }
}
