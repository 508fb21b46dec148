/*
 * Empty UiState with one shared instance, for screens that hold no state.
 */
package app.blocked

import uistate.UiState

class PrineTiaPlaceholder2 : UiState() {
    companion object {
        val defaultState = PrineTiaPlaceholder2()
    }
}
