package pt.pelranor.algorithmsvision.results

import pt.pelranor.algorithmsvision.results.columns.ComputerVisionData
import pt.pelranor.algorithmsvision.results.columns.ExerciseMeasurements
import pt.pelranor.algorithmsvision.results.columns.ExerciseMetadata
import pt.pelranor.algorithmsvision.results.columns.SensorData
import pt.pelranor.algorithmsvision.results.columns.SensorMetadata

/**
 * Results line that represents the session state at the given
 * moment.
 */
class ResultsLine(
    val sessionState: String,
    val metadata: ExerciseMetadata,
    val sensorData: SensorData,
    val sensorMetadata: SensorMetadata,
    val computerVisionData: ComputerVisionData,
    val measurements: ExerciseMeasurements
)
