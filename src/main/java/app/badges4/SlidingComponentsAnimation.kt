/*
 * Places two slots in a Box, each positioned by an alignment computed from a hidden or shown
 * state. That state comes from the caller's showAnimation, or from an internal flag set true 800
 * ms after first composition when showAnimation is null. While hidden with slide on, content
 * targets alignment and animatedContent targets horizontal with alpha target 0. Once shown, they
 * target enterAlignment and exitAlignment with alpha 1. With animated false, content uses
 * alignment directly and animatedContent is not composed.
 */
package app.badges4

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import app.measure.createAlignmentOffsets
import sessionsetup.MultiCaseFunction
import app.ui.hilt.ArrayUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SlidingComponentsAnimation(
    modifier: Modifier,
    alignment: Alignment = Alignment.Center,
    enterAlignment: Alignment = Alignment.CenterStart,
    horizontal: BiasAlignment,
    exitAlignment: Alignment = Alignment.CenterEnd,
    animated: Boolean = true,
    slide: Boolean = true,
    showAnimation: Boolean? = null,
    animationSpec: AnimationSpec<Float> = spring(
        stiffness = 200F,
    ),
    onAnimationEnd: (() -> Unit)? = null,
    content: @Composable (Modifier) -> Unit,
    animatedContent: @Composable (Modifier) -> Unit,
) {
    // The internal flag only matters when showAnimation is null.
    val show = remember { mutableStateOf(false) }

    // If showAnimation is false, the slots stay in the hidden state even after the 800 ms flag
    // flips.
    val isAnimationShown = showAnimation ?: show.value

    val scope = rememberCoroutineScope()

    // The Unit key makes this run once per entry into composition.
    LaunchedEffect(Unit) {
        scope.launch {
            delay(800)
            show.value =
                true
        }
    }

    // With slide false the target is always enterAlignment, so there is no hidden position.
    val slideInAnimation = createAlignmentOffsets(
        alignment =
            if (!isAnimationShown && slide) {
                alignment
            } else {
                enterAlignment
            },
        animationSpec = animationSpec,
    )

    // Keying on onAnimationEnd rebuilds the listener only when the callback instance changes.
    val finishedListener =
        remember(onAnimationEnd) { MultiCaseFunction(onAnimationEnd, 9) }
    // Only this second alignment animation receives the finish listener.
    val slideOutAnimation = createAlignmentOffsets(
        alignment =
            if (!isAnimationShown && slide) {
                horizontal
            } else {
                exitAlignment
            },
        animationSpec = animationSpec,
        finishedListener = finishedListener,
    )

    // Reads isAnimationShown, so showAnimation also drives the fade.
    val fadeIn = FloatMath.createFadeAnimation(
        targetAlpha = if (!isAnimationShown && slide) 0F else 1F,
        animationSpec = animationSpec,
    )

    // These names shadow the enterAlignment and exitAlignment parameters, so inside the Box they
    // mean the computed values. With animated false, for example, content gets alignment.
    val (enterAlignment, exitAlignment) =
        if (animated) {
            Pair(slideInAnimation.value, slideOutAnimation.value)
        } else {
            Pair(alignment, horizontal)
        }

    // TopStart is only the default, because each child sets its own position through align.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (animated) {
            // This local modifier shadows the function's modifier parameter. align comes from the
            // Box scope.
            val modifier = Modifier.align(exitAlignment)
            animatedContent(
                ArrayUtils.scaleTextStyle(
                    modifier,
                    fadeIn.value,
                )
            )
        }
        // content is always composed. Box draws children in order, so it is drawn over
        // animatedContent.
        content(
            Modifier.align(
                enterAlignment
            )
        )
    }
}
