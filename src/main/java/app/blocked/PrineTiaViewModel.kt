/*
 * Exposes a fixed placeholder state. On close it pops back when flavorUtils.isDawn() is true, and
 * otherwise goes to the Home route.
 */
package app.blocked

import app.home.Home
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.share.FlavorInfo
import uistate.UiState

class PrineTiaViewModel(
    val flavorUtils: FlavorInfo
) : BaseStateViewModel<UiState>() {

    /**
     * Returns the same shared instance on every read, so this screen's state never changes.
     */
    override val uiState: UiState get() {
        return PrineTiaPlaceholder2.defaultState
    }

    fun onCloseButtonClick() {
        navigateTo(
            when {
                flavorUtils.isDawn() -> {
                    NavDirection.PopToDirection()
                }
                else -> {
                    Home.route
                }
            }
        )
    }
}
