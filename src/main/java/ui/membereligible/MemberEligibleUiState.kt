/*
 * Three flags the screen reads to choose loading, error or not-eligible display.
 */
package ui.membereligible

data class MemberEligibleUiState(
  val isLoading: Boolean = false,
  val isNotEligible: Boolean = false,
  val isError: Boolean = false
) : uistate.UiState()
