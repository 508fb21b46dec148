/*
 * Draws the tooltip body as the content of an AnimatedVisibility block, packaged as a callable
 * object. It wraps TooltipContainer in a colored shadow whose alpha follows the progress state,
 * and in a ripple-free click that writes CLOSING into the shared visibleState. The closing effects
 * in this package read the same TooltipState holder. The text is drawn by TooltipTextComposable
 * using the given line limit and highlight flag.
 */
package com.talratix.guarda.common.ui.components.floatingactions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Implements the composable function type, so an instance can be passed straight to
 * AnimatedVisibility as its content; only progress and visibleState change after construction.
 */
internal class TooltipAnimatedVisibility(
    private val progress: State<Float>,
    private val shape: Shape,
    private val elevation: Dp,
    private val contentWidth: Int,
    private val isHighlighted: Boolean,
    private val color: Color,
    private val gradientColors: List<Color>,
    private val visibleState: MutableState<TooltipState>,
    private val text: String,
    private val maxLines: Int,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Shadow alpha is 1f times progress, so progress 0.5 gives a half-opaque shadow. Reading
        // progress.value during composition makes this recompose as progress changes.
        TooltipContainer(
            modifier = Modifier
                .fillMaxSize()
                .drawColoredShadow(
                    color = AppTheme.colors.tooltipShadow,
                    alpha = 1f * progress.value,
                    shadowRadius = ShadowDefaults.shadowRadius,
                    offsetX = Dimens.shadowOffsetX,
                    offsetY = Dimens.shadowOffsetY,
                )
                .noRippleClickable(
                    onClick = {
                        visibleState.value = TooltipState.CLOSING
                    },
                ),
            shape = shape,
            elevation = elevation,
            contentWidth = contentWidth,
            isHighlighted = isHighlighted,
            color = color,
            gradientColors = gradientColors,
            content = {
                TooltipTextComposable(
                    maxLines = maxLines,
                    isHighlighted = isHighlighted,
                    text = text,
                )
            },
        )
    }
}
