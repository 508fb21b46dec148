/*
 * Callback that reports an exit with the player origin to the view model.
 */
package app.video

import com.talratix.guarda.mind.session.ui.Origin

internal class PlayerOriginAction(
    private val viewModel: MediaSessionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onExit(Origin.PLAYER)
    }
}
