/*
 * Runs one of two bodies chosen by kind. Kind 0 treats target as a HomeViewModel, records a click
 * on the session at position p1 and navigates to the details of session id p2. Any other kind
 * treats target as a SessionCardModel and draws its card, reading p1 as the Composer and p2 as the
 * change bits.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.home.viewmodel.HomeViewModel
import sessioncardmodel.SessionCardModel
import sessioncardui.SessionCardComposables

class HomeActionHandler(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as HomeViewModel
                val position = p1 as Int
                val id = p2 as String
                viewModel.cyvaNia.trackSessionClick(position, "more_details")
                viewModel.navigate(HomeViewModel.sessionDetailsNavigation(viewModel, null, id, 5))
                return Unit
            }
            else -> {
                val model = target as SessionCardModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // With changed = 2 the first argument is false; with 0, 1 or 3 it is true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SessionCardComposables.SessionCard(model.card, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
