/*
 * Bundles fixed Float defaults for placement detection, thresholds and durations in seconds, which
 * JalsaBexController reads through its config property.
 */
package app.jalsabex

data class JalsaBexConfig(
    val minHeatingCoefficient: Float = 0.001455f,
    val minFinalTemperature: Float = 35.4592f,
    val coolingThreshold: Float = -0.001333f,
    val windowSizeSec: Float = 15.0f,
    val coolingDetectionSec: Float = 5.0f,
    val removalDetectionSec: Float = 15.0f,
    val minIncreaseForTemperatureChange: Float = 0.01f
)
