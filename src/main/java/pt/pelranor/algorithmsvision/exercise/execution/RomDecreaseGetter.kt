/*
 * Measures the absolute distance of the current ROM from maxRom in the negative direction, or from
 * minRom otherwise; for example, max 80 and current 50 give 30.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import kotlin.math.abs
import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object RomDecreaseGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser : RomAnalyser) : Float {
        return if (analyser.isNegativeDirection) {
            abs(analyser.maxRom - analyser.currentRom)
        } else {
            abs(analyser.currentRom - analyser.minRom)
        }
    }
}
