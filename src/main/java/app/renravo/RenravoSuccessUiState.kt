package app.renravo

import app.layout.RemappingEncoder
import renravo.SubmitRenravoSuccess

/**
 * The default empty success info lets the state be built without arguments.
 */
data class RenravoSuccessUiState(
    val successInfo: SubmitRenravoSuccess = SubmitRenravoSuccess()
) : RemappingEncoder(5)
