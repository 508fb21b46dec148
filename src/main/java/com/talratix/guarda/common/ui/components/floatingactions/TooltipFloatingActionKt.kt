/*
 * Shows a floating icon that shrinks and then reveals a text tooltip above it, driven by one
 * remembered TooltipState. Each change of that state restarts an effect that calls
 * TooltipStateSuspendLambda, which waits and moves the state one step on, so the cycle advances by
 * itself until CLOSED. Icon size, tooltip visibility, glow and the rotating border are all derived
 * from the current state.
 */
package com.talratix.guarda.common.ui.components.floatingactions

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.talratix.guarda.common.ui.R
import commonmodifiers.applyDefaults
import app.ui.dimens11.Dimens
import kotlinx.coroutines.delay
import modifiers.coloredShadow
import shapes.floatingActionShadowRadius
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import themecolors.tooltipBorderAccent

@Composable
fun TooltipFloatingAction(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconDrawable: Int = R.drawable.ic_layers_outline,
    maxLines: Int = 4,
    iconSize: Dp = Dimens.floatingActionIconSize,
    scaledDownIconSize: Dp = Dimens.floatingActionScaledIconSize,
    tooltipDuration: Long = 15000L,
    initialDelay: Long = 400L,
    scaleDuration: Int = 100,
    transitionDuration: Int = 400,
    borderWidth: Dp = Dimens.tooltipBorderWidth,
    borderAnimationDuration: Int = 4000,
    backgroundColor: Color = LocalColors.current.tooltipBackground,
    shape: Shape = LocalShapes.current.tooltip,
    isEnabled: Boolean,
    isVisible: Boolean,
    onClick: () -> Unit,
    onVisibilityChange: (Boolean) -> Unit,
    borderColorStops: List<Pair<Float, Color>> = listOf(
        0f to LocalColors.current.tooltipBorderStart,
        0.5f to LocalColors.current.tooltipBorderAccent,
        1f to LocalColors.current.tooltipBorderAccent,
    ),
) {
    // Shared by every effect and click below; writing a new value cancels the running step effect
    // and starts the next one.
    val tooltipState = remember { mutableStateOf(TooltipState.CLOSED) }

    // Keyed on Unit, so isEnabled is read only on first composition; by default the cycle then
    // starts 400 ms after the component appears.
    LaunchedEffect(Unit) {
        if (isEnabled) {
            delay(initialDelay)
            tooltipState.value = TooltipState.SCALING_DOWN
        }
    }

    // Also runs on first composition; when isVisible becomes true the cycle restarts from
    // SCALING_DOWN even if it is partway through.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            tooltipState.value = TooltipState.SCALING_DOWN
        }
    }

    LaunchedEffect(
        tooltipState.value,
    ) {
        // Step delays match the animations: SCALING_DOWN waits scaleDuration for the icon shrink,
        // EXPANDING and CLOSING wait transitionDuration; by default 100 ms, 400 ms, 15000 ms open,
        // then 400 ms closing. onClick is the callback run on reaching OPEN.
        TooltipStateSuspendLambda(
            scaleDuration.toLong(),
            transitionDuration.toLong(),
            tooltipDuration,
            tooltipState,
            onClick,
        )
    }

    // Full size only in CLOSED; every other state uses the smaller size.
    val animatedIconSize = animateDpAsState(
        if (tooltipState.value == TooltipState.CLOSED) iconSize else scaledDownIconSize,
        tween(durationMillis = scaleDuration, easing = LinearEasing),
    )

    // CLOSING still counts as showing, so the scale-out only begins once the state reaches CLOSED.
    val isTooltipShowing = tooltipState.value in listOf(
        TooltipState.EXPANDING,
        TooltipState.OPEN,
        TooltipState.CLOSING,
    )

    // Fires once per change of the boolean, not per step, including once with false on first
    // composition.
    LaunchedEffect(isTooltipShowing) {
        TooltipVisibilityLambda(onVisibilityChange, isTooltipShowing)
    }

    val isOpen = tooltipState.value == TooltipState.OPEN
    // Rises only while OPEN and starts fading as soon as CLOSING begins.
    val glowAlpha = animateFloatAsState(if (isOpen) 0.2f else 0f, tween(durationMillis = 2000))

    Column(
        modifier = modifier.applyDefaults(),
        verticalArrangement = Arrangement.spacedBy(Dimens.tooltipSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // TransformOrigin(0f, 1f) is the bottom-left corner, so the tooltip grows from and shrinks
        // into the corner nearest the icon below it.
        AnimatedVisibility(
            visible = isTooltipShowing,
            enter = scaleIn(
                animationSpec = tween(durationMillis = transitionDuration, easing = LinearOutSlowInEasing),
                transformOrigin = TransformOrigin(0f, 1f),
            ),
            exit = scaleOut(
                animationSpec = tween(durationMillis = transitionDuration, easing = LinearOutSlowInEasing),
                transformOrigin = TransformOrigin(0f, 1f),
            ),
        ) {
            TooltipContainer(
                modifier = Modifier
                    .coloredShadow(color = backgroundColor, alpha = glowAlpha.value)
                    .clickable {
                        // Tapping ends the tooltip early only while OPEN; the state change cancels
                        // the pending hide delay.
                        if (tooltipState.value == TooltipState.OPEN) {
                            tooltipState.value = TooltipState.CLOSING
                        }
                    },
                shape = shape,
                borderWidth = borderWidth,
                borderAnimationDuration = borderAnimationDuration,
                isActive = isOpen,
                backgroundColor = backgroundColor,
                borderColorStops = borderColorStops,
            ) {
                Text(text = text, maxLines = maxLines)
            }
        }

        Image(
            painter = painterResource(id = iconDrawable),
            contentDescription = null,
            modifier = Modifier
                .coloredShadow(
                    color = LocalColors.current.shadow,
                    alpha = 0.12f,
                    borderRadius = floatingActionShadowRadius,
                    blurRadius = Dimens.floatingActionShadowBlur,
                    offsetY = Dimens.floatingActionShadowOffsetY,
                )
                .size(animatedIconSize.value)
                .clip(CircleShape)
                .clickable {
                    // Taps during the cycle are ignored; only CLOSED can be restarted from the
                    // icon.
                    if (tooltipState.value == TooltipState.CLOSED) {
                        tooltipState.value = TooltipState.SCALING_DOWN
                    }
                },
        )
    }
}

/**
 * Fills content's shape with backgroundColor, framed by a sweep-gradient border shown while
 * isActive is true.
 */
@Composable
fun TooltipContainer(
    modifier: Modifier,
    shape: Shape,
    borderWidth: Dp,
    borderAnimationDuration: Int,
    isActive: Boolean,
    backgroundColor: Color,
    borderColorStops: List<Pair<Float, Color>>,
    content: @Composable () -> Unit,
) {
    // Both values are set together in the effect below, so the border appears in the same step its
    // rotation target changes.
    val isBorderVisible = remember { mutableStateOf(false) }
    val borderProgress = remember { mutableFloatStateOf(0f) }

    LaunchedEffect(isActive) {
        isBorderVisible.value = isActive
        // On activation progress animates 0 to 1, one 360° turn over 4000 ms by default, then
        // stops; on deactivation the border is hidden at once while progress returns unseen.
        borderProgress.floatValue = if (isActive) 1f else 0f
    }

    val animatedBorderProgress = animateFloatAsState(
        borderProgress.floatValue,
        tween(durationMillis = borderAnimationDuration, easing = LinearEasing),
    )

    var containerModifier = modifier.clip(shape)
    if (isBorderVisible.value) {
        // The gradient is drawn behind the padded inner box, so only a border of borderWidth stays visible.
        containerModifier = containerModifier.drawBehind {
            rotate(degrees = animatedBorderProgress.value * 360f) {
                // A circle centred on the box with radius equal to its larger side covers the
                // whole box at any rotation, since half the diagonal is shorter; the outer clip
                // trims it to the shape.
                drawCircle(
                    brush = Brush.sweepGradient(*borderColorStops.toTypedArray()),
                    radius = size.maxDimension,
                )
            }
        }
    }

    Box(modifier = containerModifier) {
        Box(
            modifier = Modifier
                .padding(borderWidth)
                .clip(shape)
                .background(backgroundColor),
        ) {
            content()
        }
    }
}
