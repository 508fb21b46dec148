/*
 * Holds a results manager, an instance and an untyped cache, and names the two kinds of session
 * metrics: computer vision and execution.
 */
package pt.pelranor.algorithmsvision.exerciseanalytics

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.results.ResultsManager

class ExerciseAnalytics internal constructor(
    private val resultsManager: ResultsManager?,
    private val instance: Instance,
) {

    enum class MetricsTypes {
        COMPUTER_VISION,
        EXECUTION

    }

    private val metricsCache: MutableMap<Any, Any> = hashMapOf()

}
