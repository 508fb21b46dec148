/*
 * Builds, on each invoke, a message text pairing the analyser's current parameter direction with
 * the direction passed in.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import kotlin.jvm.functions.Function0
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection

class PastParametersMessage(val analyser: RomAnalyser, val direction: ExecutionDirection) : Function0<Any> {
    override fun invoke(): Any {
        // Throws when parameters is null.
        return "Adding past parameters for direction: ${analyser.parameters!!.direction}" +
                " upon update to: $direction"
    }
}
