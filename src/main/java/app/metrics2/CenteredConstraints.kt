/*
 * Centers a composable in its parent on both axes; bias 0.5 splits the leftover vertical space
 * equally above and below.
 */
package app.metrics2

import androidx.constraintlayout.compose.ConstrainScope

object CenteredConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(top = scope.parent.top, bottom = scope.parent.bottom, bias = 0.5f)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
