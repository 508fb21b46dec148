/*
 * Constrains a composable to sit a small margin below a reference and reach down to the parent's
 * bottom, spanning the full width.
 */
package app.metrics2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import spacing.Spacing

class BottomConstraints(
    private val maxElevation: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(maxElevation.bottom, margin = Spacing.small)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The width follows the start and end links rather than the content's own size.
        scope.width = Dimension.fillToConstraints
    }

}
