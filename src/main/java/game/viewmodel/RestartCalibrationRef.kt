/*
 * Wraps restartCalibration as a plain function value, usable as a failure callback.
 */
package game.viewmodel

class RestartCalibrationRef(private val viewModel: GameViewModel) : () -> Unit {
    override fun invoke() = viewModel.restartCalibration()
}
