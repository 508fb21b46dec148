/*
 * Builds, on each invoke, a message text with the differential offset and the analyser's first
 * target, last target and start values.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import kotlin.jvm.functions.Function0

class TargetsReadjustmentMessage(val analyser: RomAnalyser) : Function0<Any> {
    override fun invoke(): Any {
        // Values are read at call time, and a null differentialParameters or parameters throws.
        return "Targets readjustment - Using firstTargetDifferential of: ${analyser.differentialParameters!!.offset}" +
                " Updated the first target rom to ${analyser.parameters!!.firstTargetRom}," +
                " the last target to ${analyser.parameters!!.lastTargetRom}, and the start rom to: ${analyser.parameters!!.currentStart}"
    }
}
