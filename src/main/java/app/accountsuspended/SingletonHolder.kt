/*
 * Holds one shared UiState instance, which FlavorProvider returns as its state.
 */
package app.accountsuspended

import uistate.UiState

class SingletonHolder(id: Int) : UiState() {
    companion object {
        val instance = SingletonHolder(5)
    }
}
