/*
 * Renders a heart rate status block: an icon when no wearable is connected, otherwise a label row
 * above a progress bar. progressContent derives a progress fraction, a track color, segment shapes
 * and an end color from HeartRateBarState. It animates the fraction and the end color over 1000 ms
 * and hands these States to ConstrainedBoxContent, so the bar and indicator follow the running
 * animations. A looping animation beside the rate text takes its size from the text's measured
 * height and is tinted with the primary content color.
 */
package app.ui5

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import spacing.Spacing
import app.theme.trackActive
import app.theme.trackInactive
import app.ui.dimens11.Dimens
import app.video.HeartRateBarState
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/**
 * Shows the placeholder icon when uiState reports no wearable connection. The modifier reaches
 * only the bar content.
 */
@Composable
fun statusContent(modifier: Modifier, uiState: HeartRateBarState){
    if(uiState.wearableNotConnected){
        EmptyIcon()
    }else{
        progressContent(modifier,uiState)
    }
}

@Composable
fun progressContent(modifier: Modifier,uiState: HeartRateBarState){
    // Height of the heart rate text, used to size the animation next to it
    val textHeight = remember { mutableIntStateOf(0) }
    val contentColor = LocalColors.current.contentPrimary
    // A color filter on every layer ("**") tints the animation to contentColor, and SRC_ATOP keeps
    // the animation's own alpha.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR_FILTER,
            PorterDuffColorFilter(contentColor.toArgb(), PorterDuff.Mode.SRC_ATOP),
            "**"
        )
    )
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131886112))
    val isReceivingData = uiState.isReceivingData
    val currentHeartRate = uiState.currentHeartRate
    val isHighlighted = uiState.isHighlighted

    // Divides the current rate by the maximum and clamps the result to 0..1, so 90 of 180 gives
    // 0.5 and 200 of 180 gives 1. When there is no data, or the maximum is zero or less, the
    // fraction is 0 and no division happens.
    val progressFraction = if(isReceivingData && uiState.maximumHeartRate > 0){
        (currentHeartRate.toFloat() / uiState.maximumHeartRate).coerceIn(0f, 1f)
    } else {
        0f
    }
    // The State itself, not its value, is passed down, so the indicator reads every frame inside
    // its offset lambda.
    val progress = animateFloatAsState(progressFraction, tween(1000, easing = LinearOutSlowInEasing))

    val trackColor = if (isReceivingData) {
        LocalColors.current.trackActive
    } else {
        LocalColors.current.trackInactive
    }

    // Highlighted live data rounds both segments fully and animates the end segment to the accent
    // color. Otherwise the corners are 6 dp and 9 dp, and the end segment animates back to the
    // inactive track color.
    val (startShape, endShape, endTargetColor) = if (isReceivingData && isHighlighted) {
        Triple(RoundedCornerShape(50), RoundedCornerShape(50), LocalColors.current.accent)
    } else {
        Triple(RoundedCornerShape(6.dp), RoundedCornerShape(9.dp), LocalColors.current.trackInactive)
    }
    val endColor = animateColorAsState(endTargetColor, tween(1000))

    Column(modifier = modifier) {
        // The label below exists only while isHighlighted is true, so this alpha is seen only as a
        // fade-in after highlighting turns on. The label disappears at once when highlighting
        // ends.
        val labelAlpha = animateFloatAsState(if (isHighlighted) 1f else 0f, tween(1000))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isHighlighted) {
                Text(
                    text = stringResource(2131969188),
                    modifier = Modifier.graphicsLayer { alpha = labelAlpha.value },
                    color = contentColor,
                    style = LocalTypography.current.label
                )
                Spacer(Modifier.weight(1f))
            }
            // Shows "/" while no data arrives. onTextLayout stores the measured height in pixels,
            // and the next recomposition uses it for the animation's height.
            Text(
                text = if (isReceivingData) currentHeartRate.toString() else "/",
                color = contentColor,
                style = LocalTypography.current.label,
                onTextLayout = { textHeight.intValue = it.size.height }
            )
            Spacer(Modifier.width(Spacing.small))
            // The animation runs at uiState.animationSpeed only while receiving data and at 1
            // otherwise. Its height follows textHeight converted to dp, and aspectRatio 1 keeps it
            // square.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .height(with(LocalDensity.current) { textHeight.intValue.toDp() })
                    .aspectRatio(1f)
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
                speed = if (isReceivingData) uiState.animationSpeed else 1f,
                iterations = LottieConstants.IterateForever,
                dynamicProperties = dynamicProperties
            )
        }
        Spacer(Modifier.height(Spacing.small))
        // BoxWithConstraints supplies the constraints that ConstrainedBoxContent uses to turn
        // progress into a pixel offset. The box's height is the indicator size, so the bar and the
        // indicator share one box.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.indicatorSize),
            contentAlignment = Alignment.CenterStart
        ) {
            // contentColor doubles as the indicator color.
            ConstrainedBoxContent(
                uiState,
                startShape,
                trackColor,
                endShape,
                endColor,
                progress,
                contentColor
            )
        }
    }
}

/**
 * Passing a null content description marks the icon as decorative for accessibility services.
 */
@Composable
fun EmptyIcon(){
    Icon(
        painter = painterResource(2131231422),
        contentDescription = null,
        modifier = Modifier.size(Dimens.iconSize),
        tint = LocalColors.current.contentPrimary
    )
}
