package app.ui.compose6

import androidx.compose.foundation.lazy.LazyListScope
import app.rive.runtime.kotlin.RiveAnimationView

/**
 * Forwards its argument to [callback]: a [RiveAnimationView] when [switchingKey] is 0,
 * otherwise a [LazyListScope].
 */
class SwitchingCallback(
    private val switchingKey: Int,
    private val callback: (Any) -> Unit
) : Function1<Any, Unit> {
    /**
     * Any key other than 0 means LazyListScope. An argument of the wrong type for the key throws
     * ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (switchingKey) {
            0 -> {
                val view = p1 as RiveAnimationView
                callback(view)
            }
            else -> {
                val scope = p1 as LazyListScope
                callback(scope)
            }
        }
    }
}
