/*
 * Adapts a provider into a one-argument function whose behaviour depends on mode.
 */
package app.ui.dialogs2

import androidx.media3.ui.PlayerView

class PlayerActionFunction(
    @JvmField val mode: Int,
    @JvmField val provider: () -> Any?,
) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? {
        return when (mode) {
            0 -> {
                val view = p1 as PlayerView
                // Mode 0 sets the PlayerView's resize mode from the provider's number and returns
                // Unit.
                view.resizeMode = (provider() as Number).toInt()
                Unit
            }
            else -> provider()
        }
    }
}
