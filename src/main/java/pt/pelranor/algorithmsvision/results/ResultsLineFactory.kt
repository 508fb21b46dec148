/*
 * Builds one ResultsLine from a vision packet, an execution summary, a body side, a setup type,
 * the session state and audio events. Three column groups are filled through putValue: metadata
 * takes summary fields, statuses, audio events and the frame index. Computer vision data takes
 * JSON inference metadata, the packet start time and one coordinate list per extra landmark.
 * Measurements take percentage, range of motion and every metric that has a value. Sensor data and
 * sensor metadata are passed as freshly constructed objects with nothing put into them.
 */
package pt.pelranor.algorithmsvision.results

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.SetupType
import pt.pelranor.algorithmsvision.exercise.execution.ExecutionSummary
import pt.pelranor.algorithmsvision.results.columns.ComputerVisionData
import pt.pelranor.algorithmsvision.results.columns.ExerciseMeasurements
import pt.pelranor.algorithmsvision.results.columns.ExerciseMetadata
import pt.pelranor.algorithmsvision.results.columns.SensorData
import pt.pelranor.algorithmsvision.results.columns.SensorMetadata
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Callers use the companion's function directly and never need an instance.
 */
class ResultsLineFactory {
    companion object {
        // TODO a more extensible method of adding columns
        fun createResultsLine(
            visionMotionPacket: VisionMotionPacket,
            side: BodySide,
            setupType: SetupType,
            executionSummary: ExecutionSummary,
            sessionState: SessionState?,
            audioEvents: String?
        ): ResultsLine {
            // The frame index, not a clock reading, is what the TIMESTAMP column below records.
            val timestamp = visionMotionPacket.frameIndex
            // A null session state becomes an empty string, and this local shadows the parameter,
            // so the returned line gets the short name.
            val sessionState = sessionState?.shortName
                ?: ""


            // EXERCISE METADATA
            val exerciseMetadata = ExerciseMetadata().apply {
                putValue("EXECUTION_SIDE", executionSummary.side)
                putValue("EXECUTION_DIRECTION", executionSummary.direction)
                putValue("STATE", executionSummary.output)
                putValue("EVENTS", executionSummary.events)
                // Optional statuses go through safe calls, so a missing status hands null to
                // putValue.
                putValue("VISION_STATUS", visionMotionPacket.outputStatus?.shortName)
                putValue("AUDIO_EVENTS", audioEvents)
                putValue("AUTO_PAUSE_STATE", visionMotionPacket.autoPauseState?.name)
                putValue("TIMESTAMP", timestamp.toString())
            }


            // -------------------------------------------------------------
            // -------------------------------------------------------------
            // COMPUTER VISION
            //
            val computerVisionData = ComputerVisionData().apply {
                // A missing inference list is encoded as an empty JSON array, "[]", rather than
                // being left out.
                val inferenceMetadata = visionMotionPacket.inferences ?: listOf()
                putValue("INFERENCE_METADATA", Json.encodeToString(inferenceMetadata))
                putValue("FRAME_TIMESTAMP_MICROS", visionMotionPacket.startNanos.toString())

                // LANDMARKS
                if (visionMotionPacket.inputStatus != VisionInputStatus.NO_LANDMARKS) {
                    // Landmark columns are written only when the input status is anything other
                    // than NO_LANDMARKS, and each extra landmark fills one column.
                    visionMotionPacket.extraLandmarks.forEach { (landmark, position) ->
                        val values = if (setupType == SetupType.HAND_VISION) {
                            // Hand setups store three numbers, written by toString as for example
                            // [0.5, 0.25, 0.0]; the other branch adds presence and confidence for
                            // five values.
                            with (position) { listOf(x.toFloat(), y.toFloat(), z.toFloat()) }
                        } else {
                            with(position) { listOf(x.toFloat(), y.toFloat(), z.toFloat(), presence, confidence) }
                        }
                        // The non-null assertion throws if a landmark has no column for this side,
                        // so no line is built at all.
                        val column = landmark.getResultsColumnsBySide(side)!!
                        putValue(column.name, values.toString())
                    }
                }
            }


            // -------------------------------------------------------------
            // -------------------------------------------------------------
            // Measurements == computed final data or metadata to produce final data
            //
            val measurements = ExerciseMeasurements().apply {
                executionSummary.percentage?.let { putValue("PERCENTAGE", it.toString()) }
                // Range of motion is skipped for hand setups; romStart goes to ROM_MAIN and romEnd
                // to ROM_OPPOSITE.
                if (setupType != SetupType.HAND_VISION) {
                    executionSummary.romStart?.let { putValue("ROM_MAIN", it.toString()) }
                    executionSummary.romEnd?.let { putValue("ROM_OPPOSITE", it.toString()) }
                }
                // ---------------------------------------------------------------------------------------------------------
                // METRICS
                //
                visionMotionPacket.metrics.metrics.forEach {
                    // Each metric is keyed by its name, and metrics whose value is null are passed
                    // over here.
                    val metric = it.key
                    val value = it.value
                    if (value != null) {
                        putValue(metric.name, value.toString())
                    }
                }
            }


            // -------------------------------------------------------------
            // -------------------------------------------------------------
            // PASS ALL THE DATA TO THE RESULTS LINE
            //
            return ResultsLine(
                sessionState = sessionState,
                metadata = exerciseMetadata,
                sensorData = SensorData(),
                sensorMetadata = SensorMetadata(),
                computerVisionData = computerVisionData,
                measurements = measurements
            )
        }
    }
}
