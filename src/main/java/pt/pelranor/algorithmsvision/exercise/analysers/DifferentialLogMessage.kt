/*
 * Formats, on each invoke, a log text with the analyser's differential offset and its Parameters'
 * first target, last target and current start; throws NullPointerException when
 * differentialParameters is null.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import kotlin.jvm.functions.Function0

class DifferentialLogMessage(val analyser: RomAnalyser): Function0<Any?> {
    override fun invoke(): Any? {
        return "Using differential component of: ${analyser.differentialParameters!!.offset} Updated the first target rom to ${analyser.parameters.firstTargetRom}, the last target to ${analyser.parameters.lastTargetRom}, and the start rom to: ${analyser.parameters.currentStart}"
    }

}
