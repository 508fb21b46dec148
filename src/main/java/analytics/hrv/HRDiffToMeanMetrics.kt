/*
 * Pairs variance and absolute difference-to-mean series in one value.
 */
package analytics.hrv

internal data class HRDiffToMeanMetrics(
    val diffToMeanVariances: List<DiffToMeanMetric.DiffToMeanVariance>,
    val diffToMeanAbsoluteValues: List<DiffToMeanMetric.DiffToMean>,
)
