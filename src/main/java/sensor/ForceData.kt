/*
 * Raw fsr value with an optional normalized value, gain and reference.
 */
package sensor

data class ForceData(
    val fsrRaw: Double,
    val fsrNormalized: Double?,
    val gain: Int?,
    val reference: Int?
)
