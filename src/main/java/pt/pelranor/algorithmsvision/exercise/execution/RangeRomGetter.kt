/*
 * Returns the absolute gap between maxRom and minRom, so the result is never negative; for
 * example, max 30 and min 90 give 60.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import kotlin.math.abs
import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object RangeRomGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser: RomAnalyser): Float {
        val maxRom = analyser.maxRom
        val minRom = analyser.minRom
        return abs(maxRom - minRom)
    }
}
