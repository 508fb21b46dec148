/*
 * Adapts PlacementRing for use as AnimatedVisibility content. On each composition it reads the
 * current alpha and the two colour states, and passes them on with the fixed stage index,
 * visibility flag and stroke width.
 */
package app.sessionsetup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class StageFadeLambda(private val index: Int, private val visible: Boolean, private val strokeWidth: Float, private val onComplete: () -> Unit, private val alphaState: State<Float>, private val startOffsetState: State<Color>, private val endOffsetState: State<Color>) {
    @Composable
    fun invoke(p0: AnimatedVisibilityScope) {
        // onComplete becomes PlacementRing's fade-out completion callback. It is not called here.
        PlacementIndicatorComponents.PlacementRing(
            animAlpha = (alphaState.value),
            animStartOffset = (startOffsetState.value),
            animEndOffset = (endOffsetState.value),
            stageIndex = index,
            visible = visible,
            strokeWidth = strokeWidth,
            onFadeOutComplete = onComplete,
        )
    }
}
