package app.ui.session2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Stretches the content to the button's start when a button is shown, else to the parent's end. */
class ConstrainStartBlock(
    private val onToggle: (() -> Unit)?,
    private val retryRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    /**
     * The end link depends on whether a toggle callback exists. The card passes the same lambda to
     * retryButton, which draws the button only when it is non-null.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start, margin = 0.dp)
            end.linkTo(
                if (onToggle != null) retryRef.start else parent.end,
                margin = 0.dp
            )
            top.linkTo(parent.top, margin = 0.dp)
            bottom.linkTo(parent.bottom, margin = 0.dp)
        }
    }

}
