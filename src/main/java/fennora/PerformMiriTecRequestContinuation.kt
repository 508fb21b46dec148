/*
 * Runs the request by delegating to the view model's performMiriTecRequest and suspending until it
 * returns.
 */
package fennora

internal class PerformMiriTecRequestContinuation (
    private val viewModel: FennoRaViewModel
) {
    suspend fun run() {
        viewModel.performMiriTecRequest()
    }
}
