package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

/**
 * Unsubscribes from the provider of the analyser.
 */
internal object UnsubscribeAction : (RomAnalyser) -> Unit {

    /**
     * Ends the provider subscription only; the analyser stays in both group maps.
     */
    override fun invoke(it : RomAnalyser) {
        it.provider!!.unregister()
    }
}
