/*
 * Defines the contract for metrics: measure takes a vision input, an exercise and a calculate
 * flag, and returns a value or null.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput

interface VisionMetric {

    fun measure(input: VisionInput, exercise: Exercise, calculate: Boolean): Double?

}
