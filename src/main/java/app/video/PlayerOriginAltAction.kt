/*
 * Callback that reports a dismissal with the player origin to the view model.
 */
package app.video

import com.talratix.guarda.mind.session.ui.Origin

internal class PlayerOriginAltAction(
    private val viewModel: MediaSessionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismiss(Origin.PLAYER)
    }
}
