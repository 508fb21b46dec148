/*
 * Adapts GameViewModel.setCalibrationRelaxed to an (Int) -> Unit function object.
 */
package com.talratix.guarda.game.ui.game

internal class CalibrationRelaxedFunction(
    private val receiver: GameViewModel
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        receiver.setCalibrationRelaxed(value)
    }
}
