/*
 * Abstract base that pairs a task with an optional provider, with both types fixed by subclasses.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import pt.pelranor.algorithmsvision.exercise.parameters.GenericTask
import pt.pelranor.algorithmsvision.exercise.providers.Provider

abstract class Analyser<E : Provider<*, *>, T : GenericTask<*, *>>(
    val provider: E?,
    val task: T
)
