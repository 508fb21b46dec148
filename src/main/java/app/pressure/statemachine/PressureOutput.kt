package app.pressure.statemachine

/**
 * Data class to represent the output of the pressure pipeline
 */
data class PressureOutput(
    val filteredPressure: Double,
    val pressureTimestamp: Double,
    val finalPressure: Double,
    val normalizedPressure: Double,
    val pressureAboveRelaxValue: Double,
)
