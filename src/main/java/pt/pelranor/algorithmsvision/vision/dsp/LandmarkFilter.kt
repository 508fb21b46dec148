/*
 * Bundles one landmark's smoothing state: per-axis One Euro filters plus two plain low-pass
 * filters.
 */
package pt.pelranor.algorithmsvision.vision.dsp

class LandmarkFilter(beta: Double, minCutoff: Double) {
    val xFilter = OneEuroFilter(beta, minCutoff)
    val yFilter = OneEuroFilter(beta, minCutoff)
    val zFilter = OneEuroFilter(beta, minCutoff)
    val lowPassL = LowPassFilter()
    val lowPassM = LowPassFilter()
}
