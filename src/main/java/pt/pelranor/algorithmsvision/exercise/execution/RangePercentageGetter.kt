package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser
import util.percentProgress

/**
 * Progress of the current ROM between the minimum and maximum ROM, taken from the maximum when
 * the analyser is in the negative direction.
 */
internal object RangePercentageGetter : (RomAnalyser) -> Float {

    /**
     * Only the order of the bounds changes with direction; both branches pass the same rom,
     * minOfRom and maxOfRom.
     */
    override fun invoke(analyser : RomAnalyser) : Float {
        return if (analyser.isNegativeDirection) {
            percentProgress(analyser.rom, analyser.maxOfRom, analyser.minOfRom)
        } else {
            percentProgress(analyser.rom, analyser.minOfRom, analyser.maxOfRom)
        }
    }
}
