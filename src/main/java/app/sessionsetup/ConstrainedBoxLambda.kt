/*
 * Lays out the placement indicator inside a BoxWithConstraints. It shows centred content that
 * scales in while visibleState is true, then a placement track sized from the box's maximum
 * height, then a confirmation control that reports taps through onIconClick. All three share the
 * same constraints scope, and they are emitted in that order.
 */
package app.sessionsetup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.placement.PlacementDimens

class ConstrainedBoxLambda(
    private val visibleState: MutableState<Boolean>,
    private val indicatorSpaceHeight: Float,
    private val iconCircleSize: Long,
    private val textEveningFog: Long,
    private val iconBoneWarm: Int,
    private val fadeInAnim: Boolean,
    private val strokeWidth: Float,
    private val onIconClick: () -> Unit,
) {
    @Composable
    fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        val scope = boxWithConstraintsScope
        // The content scales from 80% to full size over 1500 ms. No exit transition is given, so
        // hiding uses AnimatedVisibility's default exit.
        AnimatedVisibility(
            visible = visibleState.value,
            modifier = with(scope) { Modifier.align(Alignment.Center) },
            enter = scaleIn(tween(1500), initialScale = 0.8f),
            content = PlacementIndicatorContent.centerContent,
        )

        val containerHeight = PlacementDimens.sizeThree
        val maxHeight = scope.maxHeight
        // The track gets the measured maxHeight next to the indicator space height, so its layout
        // follows the height the parent actually allows.
        PlacementIndicatorComponents.PlacementTrack(
            scope,
            maxHeight,
            indicatorSpaceHeight,
            iconCircleSize,
            textEveningFog,
            iconBoneWarm,
        )
        // This is emitted after the track in the same box, so where the two overlap it draws over
        // it.
        PlacementIndicatorComponents.PlacementConfirmation(scope, fadeInAnim, strokeWidth, onIconClick)
    }
}
