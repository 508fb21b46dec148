/*
 * Minimal UiState subclass exposing one shared DEFAULT instance.
 */
package jalnovan.ui

import uistate.UiState

class DefaultState(
    value: Int,
) : UiState() {
    companion object {
        val DEFAULT = DefaultState(5)
    }
}
