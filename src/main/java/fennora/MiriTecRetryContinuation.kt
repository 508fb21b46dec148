/*
 * Retries by calling the view model's performMiriTecRequest and suspending until it returns.
 */
package fennora

internal class MiriTecRetryContinuation (
    private val viewModel: FennoRaViewModel
) {
    suspend fun run() {
        viewModel.performMiriTecRequest()
    }
}
