/*
 * Wraps timestamped difference-to-mean results in one sealed type whose value property exposes
 * each subclass's number, so callers can read any variant uniformly or match on its kind.
 */
package analytics.hrv

internal sealed class DiffToMeanMetric(val value: Double) {

    data class DiffToMean(
        val diffToMean: Double,
        val timestamp: Long,
    ) : DiffToMeanMetric(diffToMean)

    data class DiffToMeanNormalized(
        val diffToMeanNormalized: Double,
        val timestamp: Long,
    ) : DiffToMeanMetric(diffToMeanNormalized)

    data class DiffToMeanVariance(
        val diffToMeanVariance: Double,
        val timestamp: Long,
    ) : DiffToMeanMetric(diffToMeanVariance)

    data class GroupMedian(
        val median: Double,
        val timestamp: Long,
    ) : DiffToMeanMetric(median)
}
