/*
 * Packs three callbacks into one function object, where kind decides which view model the receiver
 * is cast to and what the argument means.
 */
package app.signup.healthcoverage

import app.content.ContentViewModel
import app.navigation.NavigationViewModel
import com.talratix.guarda.common.ui.navigation.Direction

// Kind 0 updates the checkbox state, kind 1 reports the last visible item, kind 2 navigates.
class ScreenStateReference(private val receiver: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val checked = arg as Boolean
                val viewModel = receiver as HealthCoverageViewModel
                val state = viewModel.mutableUiState
                // Replaces the UI state with a copy that changes only isNotNowChecked, so every
                // other field keeps its current value.
                state.value = viewModel.mutableUiState.value.copy(isNotNowChecked = checked)
            }
            1 -> {
                // The index is nullable and is passed on as is, so null reaches
                // onLastVisibleItemIndex.
                val index = arg as Int?
                (receiver as ContentViewModel).onLastVisibleItemIndex(index)
            }
            else -> {
                // Every kind other than 0 or 1 takes this navigation branch.
                val direction = arg as Direction
                (receiver as NavigationViewModel).navigateTo(direction)
            }
        }
    }
}
