/*
 * Invokes the configs use case once; any value it returns is discarded.
 */
package enablecamera

internal class UpdateSetConfigsContinuation(
    private val viewModel: EnableCameraViewModel,
) {

    suspend operator fun invoke() {
        viewModel.stateSource()
    }
}
