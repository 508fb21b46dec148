package metrics

import app.walkthrough2.Highlight

/**
 * Defines a contract for providing metrics and their highlights.
 */
interface MetricsProvider {
    /**
     * Returns a mapped key-value of a metric and its [Highlight].
     *
     * @return The metrics' highlights [Map].
     */
    fun getMetrics(): Map<String, Highlight>
}
