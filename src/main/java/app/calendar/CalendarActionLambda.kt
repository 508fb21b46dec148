/*
 * Animated-visibility content that shows RemindersCard for one index. Its click action comes from
 * ScreenHelpers.enabledOrNoOp applied to onClick and enabled.
 */
package app.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.ui.helpers.ScreenHelpers

class CalendarActionLambda(
    val index: Int,
    val onClick: Function0<Unit>,
    val enabled: Boolean
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val action = ScreenHelpers.enabledOrNoOp(onClick, enabled)
        // The scope and incoming changed mask are ignored, and RemindersCard always receives 0 as
        // its second argument.
        RemindersCard(
            index,
            0,
            composer,
            action
        )
    }
}
