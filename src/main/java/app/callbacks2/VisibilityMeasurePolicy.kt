/*
 * Sizes the layout from the incoming constraints' width and height with no alignment lines and
 * leaves placement to DispatchingLambda kind 0, which gets the measurables and this policy so it
 * can read isEnabled.
 */
package app.callbacks2

import motion2.LayoutConstraints

class VisibilityMeasurePolicy(
    val isEnabled: () -> Boolean,
) : androidx.compose.ui.layout.V_2 {
    override fun measure(
        scope: androidx.compose.ui.layout.X_2,
        measurables: List<androidx.compose.ui.layout.U_2>,
        constraints: Long,
    ): androidx.compose.ui.layout.W_2 = scope.R0(
        LayoutConstraints.width(constraints),
        LayoutConstraints.height(constraints),
        emptyMap(),
        DispatchingLambda(0, measurables, this),
    )
}
