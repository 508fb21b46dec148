/*
 * Defines the result receiver that session metric collectors implement, plus ExerciseMetrics, a
 * mutable name-to-float map whose toString adds a label prefix.
 */
package pt.pelranor.algorithmsvision.exerciseanalytics

import pt.pelranor.algorithmsvision.results.ResultsReceiver

interface SessionMetricsProcessor : ResultsReceiver  {
    fun hasMetrics(): Boolean
    fun reset()
    fun logMetrics()
    fun resetRestartNumber()

    class ExerciseMetrics {
        val metrics: MutableMap<String, Float> = mutableMapOf()

        override fun toString(): String {
            return "Exercise metrics: $metrics"
        }
    }
}
