/*
 * Turns a vision packet into a VisionInput for one hand. If this side's list is absent, it falls
 * back to the opposite hand's landmarks and flags them as the wrong side. It then classifies the
 * result into a status and debounces the side decision across packets. The debouncer and streak
 * persist between calls, and reset clears them when landmarks are missing or miscounted. The
 * output has one entry per landmark in this hand's model, with Landmark.ORIGIN where no data
 * exists.
 */
package pt.pelranor.algorithmsvision.vision.inputprocessing

import app.metrics4.DebounceCounter
import app.metrics4.TwoKeysHashMap
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputManager
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import pt.pelranor.algorithmsvision.vision.VisionMetadata

class HandVisionInputProcessor(bodySide: BodySide) : VisionInputProcessor {
    private val landmarkModel = if (bodySide == BodySide.RIGHT) {
        LandmarkModel.RIGHT_HAND_CAMERA
    } else {
        LandmarkModel.LEFT_HAND_CAMERA
    }

    /**
     * After a reset the value is null, and treatNullAsFalse lets the first OK or WRONG_SIDE
     * reading set it at once. Later flips need five consecutive opposite readings.
     */
    private val sideDebouncer = DebounceCounter<Boolean>(
        requiredTrueReadings = 5,
        requiredFalseReadings = 5,
        default = null,
        treatNullAsFalse = true
    )


    /**
     * -1 marks that the first packet has not been seen yet.
     */
    var lastTimestamp = -1L

    private var streak = 0
    override fun processPacket(packet: VisionInputManager.Packet): VisionInput {
        // The first packet seeds the value from timestamp / 1000; each later packet adds its
        // elapsedSeconds instead. reset leaves this value as it is.
        if(lastTimestamp == -1L) {
            lastTimestamp = packet.timestamp/1000
        } else {
            lastTimestamp += packet.elapsedSeconds
        }
        var handLandmarks = packet.landmarkMap.get(landmarkModel)
        var wrongSide = false

        if (handLandmarks == null) {
            // No landmarks for this hand: use the other hand's and mark them as the wrong side.
            val correctLandmarkModel = if(landmarkModel == LandmarkModel.RIGHT_HAND_CAMERA) {LandmarkModel.LEFT_HAND_CAMERA} else {LandmarkModel.RIGHT_HAND_CAMERA}
            handLandmarks = packet.landmarkMap.get(correctLandmarkModel)
            wrongSide = true
        }
        // Checks run in priority order: no list or an empty one, then a count that differs from
        // this hand's model (applied to the fallback list as well), then wrong side, then OK.
        var status =
            if (handLandmarks == null || handLandmarks.isEmpty()) {
                VisionInputStatus.NO_LANDMARKS
            } else if (handLandmarks.size != landmarkModel.landmarks.size) {
                VisionInputStatus.WRONG_NUMBER_LANDMARKS
            } else if(wrongSide) {
                VisionInputStatus.WRONG_SIDE
            }
            else {
                VisionInputStatus.OK
            }
        val originalStatus = status

        when (status) {
            // Missing or miscounted landmarks clear the side history, so the next good reading
            // decides the side straight away.
            VisionInputStatus.NO_LANDMARKS, VisionInputStatus.WRONG_NUMBER_LANDMARKS -> {
                reset()
            }
            VisionInputStatus.MISSING_INFORMATION -> {
                streak += 1
                if (streak < 2) {
                    if(sideDebouncer.value == true) status = VisionInputStatus.OK
                    else if(sideDebouncer.value == false) status = VisionInputStatus.WRONG_SIDE
                }
            }
            // Example: with the value true, four WRONG_SIDE packets in a row still report OK, and
            // the fifth sets the value to false. Any OK in between sets falseCount back to 0.
            VisionInputStatus.WRONG_SIDE, VisionInputStatus.OK -> {
                streak = 0
                // Debounce the side decision: a wrong side reading counts as false, any other as true.
                if (status == VisionInputStatus.WRONG_SIDE) {
                    sideDebouncer.trueCount = 0
                    sideDebouncer.falseCount += 1
                    if (sideDebouncer.falseCount >= sideDebouncer.requiredFalseReadings ||
                        sideDebouncer.value == null && sideDebouncer.treatNullAsFalse) {
                        sideDebouncer.value = false
                    }
                } else {
                    sideDebouncer.falseCount = 0
                    sideDebouncer.trueCount += 1
                    if (sideDebouncer.trueCount >= sideDebouncer.requiredTrueReadings ||
                        sideDebouncer.value == null && sideDebouncer.treatNullAsFalse) {
                        sideDebouncer.value = true
                    }
                }
                // The reported status follows the debounced value, not this packet's raw reading.
                status = if (sideDebouncer.value == true) {
                    VisionInputStatus.OK
                } else VisionInputStatus.WRONG_SIDE
            }
            else -> {
            }
        }
        // A debug line is logged only when debouncing overrode the raw status.
        if(status != originalStatus) {
            val newStatus = status.toString()
            Logger.instance.debugLazy(
                "HandVisionInputProcessor",
                {
                    "Status changed from $originalStatus to $newStatus"
                }
            )
        }

        val newLandmarks = TwoKeysHashMap<LandmarkName, BodySide, Landmark>()
        landmarkModel.landmarks.forEachIndexed { index, lws ->
            var landmark = Landmark.ORIGIN
            // Null lists always map to NO_LANDMARKS, so the !! is reached only with a list.
            // Indices a short list lacks get ORIGIN, and entries beyond the model's count are
            // ignored.
            if (status != VisionInputStatus.NO_LANDMARKS && handLandmarks!!.size > index) {
                landmark = handLandmarks[index]
            }
            newLandmarks.put(lws.landmarkName, lws.bodySide, landmark)
        }
        val output =
            VisionInput(
                newLandmarks,
                status,
                packet.timestamp,
                lastTimestamp,
                packet.elapsedSeconds,
                packet.width,
                packet.height,
                packet.metadata ?: VisionMetadata()
            )
        output.inferences = packet.inferenceMetadata

        return output
    }


    /**
     * Restores the debouncer's default value (null) and clears both counters and the streak.
     */
    override fun reset() {
        sideDebouncer.value = sideDebouncer.default
        sideDebouncer.trueCount = 0
        sideDebouncer.falseCount = 0
        streak = 0
    }

    companion object {
        const val UNSET = 0
    }
}
