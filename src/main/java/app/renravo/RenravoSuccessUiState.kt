/*
 * UI state holding a single success info, which defaults to a freshly constructed
 * SubmitRenravoSuccess.
 */
package app.renravo

import uistate.UiState
import renravo.SubmitRenravoSuccess

data class RenravoSuccessUiState(
    val successInfo: SubmitRenravoSuccess = SubmitRenravoSuccess()
) : UiState()
