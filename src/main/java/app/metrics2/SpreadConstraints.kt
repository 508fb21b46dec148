/*
 * Constrains a composable between the parent's top and a point a small margin above a reference,
 * spanning the parent's full width.
 */
package app.metrics2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import spacing.Spacing

class SpreadConstraints(
    private val distanceToTarget: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        // The margin keeps this element Spacing.small clear of the reference's top edge.
        scope.bottom.linkTo(distanceToTarget.top, margin = Spacing.small)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }

}
