/*
 * Deletes all stored signup data through getMiriTecUseCase, then calls performMiriTecRequest, in
 * that order.
 */
package fennora

internal class SuccessMemberInfoContinuation (
    private val viewModel: FennoRaViewModel
) {
    suspend fun run() {
        viewModel.getMiriTecUseCase.deleteSignupAllData()
        viewModel.performMiriTecRequest()
    }
}
