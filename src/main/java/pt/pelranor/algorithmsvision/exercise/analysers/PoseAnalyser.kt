/*
 * Analyser specialised to a pose provider and a pose task, with a pose value that stays null until
 * assigned.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import pt.pelranor.algorithmsvision.exercise.parameters.PoseTask
import pt.pelranor.algorithmsvision.exercise.providers.PoseProvider
import geometry.Percentage2

class PoseAnalyser(provider: PoseProvider?, task: PoseTask) :
    Analyser<PoseProvider, PoseTask>(provider, task) {
    var pose: Percentage2? = null
}
