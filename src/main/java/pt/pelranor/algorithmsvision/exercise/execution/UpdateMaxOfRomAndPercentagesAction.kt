package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object UpdateMaxOfRomAndPercentagesAction : (RomAnalyser) -> Unit {

    override fun invoke(it : RomAnalyser) {

        val currentRom = it.rom

        // The bounds are checked separately, not with else-if, so one sample can move both
        // maxOfRom and minOfRom.
        if (currentRom > it.maxOfRom) {
            it.maxOfRom = currentRom
        }

        if (currentRom < it.minOfRom) {
            it.minOfRom = currentRom
        }

        // Target percentages keep only peaks, so a falling percentage never lowers a stored value.
        val firstTarget = it.firstTargetRom.percentage

        if (firstTarget > it.maxOfFirstTargetPercentage) {
            it.maxOfFirstTargetPercentage = firstTarget
        }

        val lastTarget = it.lastTargetRom.percentage

        if (lastTarget > it.maxOfLastTargetPercentage) {
            it.maxOfLastTargetPercentage = lastTarget
        }
    }
}
