/*
 * UI state for the list of slipping tips and the do-not-show-again checkbox, which defaults to no
 * tips and unchecked.
 */
package pod.slippingtip

import uistate.UiState

internal data class PodSlippingTipsUiState(
    val podSlippingTips: List<PodSlippingTip> = emptyList(),
    val isDoNotShowAgainChecked: Boolean = false
) : UiState()
