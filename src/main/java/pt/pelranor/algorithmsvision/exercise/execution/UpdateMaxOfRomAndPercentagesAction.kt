/*
 * Widens the analyser's running extremes with the current sample. maxRom and minRom take the
 * current ROM when it lies beyond them, and startMaxRom and startMinRom take the first and last
 * target percentages when these are larger.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object UpdateMaxOfRomAndPercentagesAction : (RomAnalyser) -> Unit {

    override fun invoke(it : RomAnalyser) {

        val currentRom = it.currentRom

        if (currentRom > it.maxRom) {
            it.maxRom = currentRom
        }

        if (currentRom < it.minRom) {
            it.minRom = currentRom
        }

        val firstTarget = it.firstTargetRom.percentageValue

        if (firstTarget > it.startMaxRom) {
            it.startMaxRom = firstTarget
        }

        // Both start fields only grow here, so startMinRom also keeps the largest last target
        // percentage seen.
        val lastTarget = it.lastTargetRom.percentageValue

        if (lastTarget > it.startMinRom) {
            it.startMinRom = lastTarget
        }
    }
}
