package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser
import geometry.Percentage2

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
            Percentage2.FromValue(analyser.maxRom.toDouble(), analyser.minRom.toDouble()).percentOf(analyser.currentRom.toDouble()).percentageValue
        } else {
            Percentage2.FromValue(analyser.minRom.toDouble(), analyser.maxRom.toDouble()).percentOf(analyser.currentRom.toDouble()).percentageValue
        }
    }
}
