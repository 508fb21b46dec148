/*
 * Turns each incoming vision packet into a VisionInput by keeping a running timestamp, splitting
 * the packet's landmark map into one camera model and one world model, grading the frame with a
 * VisionInputStatus, and copying landmarks into a map keyed by name and body side. A
 * PoseVisionInputValidator is rebuilt whenever either model differs from the previous packet's; it
 * carries the expected landmark counts and the last standing frame's camera landmarks, so the
 * stillness check only compares frames taken under the same pair of models. determineStatus runs
 * its checks in a fixed order and returns at the first that fails, giving OK only for a complete,
 * in-frame, standing, still pose that faces the camera. The status then decides whether
 * collectLandmarks stores real coordinates or ORIGIN placeholders.
 */
package pt.pelranor.algorithmsvision.vision.inputprocessing

import app.metrics4.TwoKeysHashMap
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputManager
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import pt.pelranor.algorithmsvision.vision.VisionMetadata

internal class PoseVisionInputProcessor : VisionInputProcessor {
    /**
     * Always assigned on the first packet, because lastWorldModel starts null and so differs from
     * any world model.
     */
    private lateinit var validator: PoseVisionInputValidator

    init {
        FullBodyInertialMotionPacketModel()
    }

    /**
     * -1 means the clock has not been seeded yet; reset puts it back to -1.
     */
    private var lastTimestamp: Long = -1
    private var lastWorldModel: LandmarkModel? = null
    private var lastCameraModel: LandmarkModel? = null

    override fun processPacket(packet: VisionInputManager.Packet): VisionInput {
        // The first packet seeds the clock with timestamp / 1000 (5000 becomes 5); each later
        // packet only adds its elapsedSeconds to that value.
        if (lastTimestamp == -1L) {
            lastTimestamp = packet.timestamp / 1000
        } else {
            val elapsedSeconds = packet.elapsedSeconds
            lastTimestamp += elapsedSeconds
        }
        val landmarkModelMap = packet.landmarkMap
        val width = packet.width.toDouble()
        val height = packet.height.toDouble()
        // first throws if no key matches, so a packet must hold at least one camera model and one
        // non-camera model; with several, map iteration order picks the one used.
        val cameraModel = landmarkModelMap.keys.first { it.isCamera() }
        val worldModel = landmarkModelMap.keys.first { !it.isCamera() }
        val cameraLandmarks = landmarkModelMap[cameraModel]!!
        val worldLandmarks = landmarkModelMap[worldModel]!!

        // A new validator also drops previousLandmarks, so the first standing frame after a model
        // change cannot count as still.
        if (lastWorldModel != worldModel || lastCameraModel != cameraModel) {
            validator = PoseVisionInputValidator(cameraModel, worldModel)
            lastWorldModel = worldModel
            lastCameraModel = cameraModel
        }
        val status = determineStatus(cameraLandmarks, worldLandmarks, validator, width)
        val landmarks = TwoKeysHashMap<LandmarkName, BodySide, Landmark>()

        Logger.instance.debugLazy("PoseVisionInputProcessor") { status.toString() }
        // The count comes from the model, not the list, so the list must be at least that long
        // unless the status replaces every entry with ORIGIN.
        collectLandmarks(cameraLandmarks, cameraModel, cameraModel.landmarks.size, landmarks, status)
        collectLandmarks(worldLandmarks, worldModel, worldModel.landmarks.size, landmarks, status)

        val autoPauseState = AutoPauseProcessor.State.OFF
        // The raw packet timestamp and the accumulated lastTimestamp are both passed on, and a
        // fresh VisionMetadata is used when the packet has none.
        val visionInput = VisionInput(
            landmarks,
            status,
            packet.timestamp,
            lastTimestamp,
            packet.elapsedSeconds,
            width,
            height,
            packet.metadata ?: VisionMetadata()
        )
        visionInput.inferences = packet.inferenceMetadata
        return visionInput
    }

    /**
     * Each step relies on the earlier ones having passed; for example, the index loops below pair
     * the lists with model definitions and need the count check of step 3.
     */
    private fun determineStatus(
        cameraLandmarks: List<Landmark>,
        worldLandmarks: List<Landmark>,
        validator: PoseVisionInputValidator,
        width: Double
    ): VisionInputStatus {
        // 1. No landmarks at all
        if (cameraLandmarks.isEmpty() || cameraLandmarks.all {
                // ORIGIN and INVALID both count as empty, so a list made only of these is treated
                // like an empty one.
                it == Landmark.ORIGIN || it == Landmark.INVALID
            }) {
            return VisionInputStatus.NO_LANDMARKS
        }
        // 2. Indicate that not all pose landmarks exist
        if (!validator.cameraModel.hasPoseLandmarks(cameraLandmarks) ||
            !validator.worldModel.hasPoseLandmarks(worldLandmarks)
        ) {
            // Missing pose landmarks are reported only when both models should have them;
            // otherwise the frame falls through to the count check.
            if (validator.cameraModel.shouldHavePoseLandmarks() && validator.worldModel.shouldHavePoseLandmarks()) {
                return VisionInputStatus.OK_NO_POSE_LANDMARKS
            }
        }
        // 3. There are not as many landmarks as expected
        if (cameraLandmarks.size != validator.cameraLandmarkCount ||
            worldLandmarks.size != validator.worldLandmarkCount
        ) {
            return VisionInputStatus.WRONG_NUMBER_LANDMARKS
        }
        // 4. Some landmarks are missing
        if (cameraLandmarks.any { it == Landmark.ORIGIN } ||
            worldLandmarks.any { it == Landmark.ORIGIN }
        ) {
            // The counts match at this point, so an ORIGIN entry is a placeholder inside a
            // complete list.
            return VisionInputStatus.OK_NO_HAND_LANDMARKS
        }
        // 5. Every camera landmark must be inside the frame and visible enough
        if (cameraLandmarks.any {
                // One failing landmark is enough: x must lie in 0..1 and visibility must reach
                // 0.8.
                it.y < 0 || it.y > (1 / width) ||
                        it.x < 0.0 || it.x > 1.0 ||
                        it.visibility < 0.8
            }) {
            return VisionInputStatus.OK_OUT_OF_FRAME
        }
        // 6. Check that we are actually standing
        var rightShoulder = Vector3D.ZERO
        // A joint that the world model does not define stays ZERO, and any side other than RIGHT
        // is stored as left.
        var leftShoulder = Vector3D.ZERO
        var rightHip = Vector3D.ZERO
        var leftHip = Vector3D.ZERO
        var rightKnee = Vector3D.ZERO
        var leftKnee = Vector3D.ZERO
        var rightAnkle = Vector3D.ZERO
        var leftAnkle = Vector3D.ZERO

        // World landmarks are matched to world model definitions by position, which is only in
        // range because step 3 checked that the counts are equal.
        for (i in worldLandmarks.indices) {
            val landmark = worldLandmarks[i]
            val landmarkDefinition = validator.worldModel.landmarks[i]
            if (landmarkDefinition.landmarkName == LandmarkName.SHOULDER) {
                if (landmarkDefinition.bodySide == BodySide.RIGHT) {
                    rightShoulder = landmark
                } else {
                    leftShoulder = landmark
                }
            } else if (landmarkDefinition.landmarkName == LandmarkName.HIP) {
                if (landmarkDefinition.bodySide == BodySide.RIGHT) {
                    rightHip = landmark
                } else {
                    leftHip = landmark
                }
            } else if (landmarkDefinition.landmarkName == LandmarkName.KNEE) {
                if (landmarkDefinition.bodySide == BodySide.RIGHT) {
                    rightKnee = landmark
                } else {
                    leftKnee = landmark
                }
            } else if (landmarkDefinition.landmarkName == LandmarkName.ANKLE) {
                if (landmarkDefinition.bodySide == BodySide.RIGHT) {
                    rightAnkle = landmark
                } else {
                    leftAnkle = landmark
                }
            }
        }
        // Shoulder center minus hip center
        val trunkVector = rightShoulder.plus(leftShoulder).scaled(0.5)
            .minus(rightHip.plus(leftHip).scaled(0.5))
        val rightThighVector = rightHip.minus(rightKnee)
        val leftThighVector = leftHip.minus(leftKnee)
        val rightShinVector = rightKnee.minus(rightAnkle)
        val leftShinVector = leftKnee.minus(leftAnkle)
        val trunkAngle = trunkVector.angleTo(Vector3D.PLUS_Y)
        val rightThighAngle = rightThighVector.angleTo(Vector3D.PLUS_Y)
        val leftThighAngle = leftThighVector.angleTo(Vector3D.PLUS_Y)
        val rightShinAngle = rightShinVector.angleTo(Vector3D.PLUS_Y)
        val leftShinAngle = leftShinVector.angleTo(Vector3D.PLUS_Y)

        // All five segments must be more than 140 degrees from +Y, so within 40 degrees of -Y; a
        // single bent segment gives OK_NOT_STANDING.
        if (trunkAngle.isGreaterThan(PoseVisionInputValidator.trunkThreshold) &&
            rightThighAngle.isGreaterThan(PoseVisionInputValidator.thighThreshold) &&
            leftThighAngle.isGreaterThan(PoseVisionInputValidator.thighThreshold) &&
            rightShinAngle.isGreaterThan(PoseVisionInputValidator.shinThreshold) &&
            leftShinAngle.isGreaterThan(PoseVisionInputValidator.shinThreshold)
        ) {
            // 7. Check that we are not moving
            val previousLandmarks = validator.previousLandmarks
            // The first standing frame for a validator only stores its landmarks and reports
            // OK_MOVING.
            if (previousLandmarks == null) {
                validator.previousLandmarks = cameraLandmarks
            } else {
                // This is the largest 2D shift among landmarks with presence of at least 0.8;
                // landmarks below that are ignored.
                var maxDistance = 0.0
                for (i in cameraLandmarks.indices) {
                    val currentLandmark = cameraLandmarks[i]
                    val previousLandmark = previousLandmarks[i]
                    val distance = currentLandmark.toVector2D().distanceTo(previousLandmark.toVector2D())
                    if (currentLandmark.presence >= 0.8 && distance > maxDistance) {
                        maxDistance = distance
                    }
                }
                // The stored frame is updated before the threshold test, so each comparison is
                // with the last frame that reached this point, not necessarily the previous
                // packet.
                validator.previousLandmarks = cameraLandmarks
                // x and y lie in 0..1 after step 5, so 0.02 is 2% of the frame; a shoulder moving
                // from x 0.50 to 0.53 gives 0.03, which is OK_MOVING.
                if (maxDistance < 0.02) {
                    val cameraLandmarkNames = PoseVisionInputValidator.cameraLandmarkNames
                    val map = TwoKeysHashMap<LandmarkName, BodySide, Landmark>()
                    for (i in cameraLandmarks.indices) {
                        val landmark = validator.cameraModel.landmarks[i]
                        if (cameraLandmarkNames.contains(landmark.landmarkName)) {
                            map.put(landmark.landmarkName, landmark.bodySide, cameraLandmarks[i])
                        }
                    }
                    // A right side left of the matching left side in the image means facing away
                    for (pair in cameraLandmarkNames) {
                        // The camera model must define both RIGHT and LEFT for each of the four
                        // names, or !! throws; set order does not matter because any mismatch
                        // gives the same status.
                        val rightLandmark = map.get(pair, BodySide.RIGHT)!!
                        val leftLandmark = map.get(pair, BodySide.LEFT)!!
                        // For example, a right shoulder at x 0.4 and a left shoulder at x 0.6
                        // return facing away.
                        if (rightLandmark.x < leftLandmark.x) {
                            return VisionInputStatus.OK_FACING_AWAY_FROM_CAMERA
                        }
                    }
                    return VisionInputStatus.OK
                }
            }
            return VisionInputStatus.OK_MOVING
        } else {
            return VisionInputStatus.OK_NOT_STANDING
        }
    }

    /**
     * Only the clock restarts; the validator and its stored landmarks are kept.
     */
    override fun reset() {
        lastTimestamp = -1
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Every model definition gets an entry, so consumers see all keys; for NO_LANDMARKS or
         * WRONG_NUMBER_LANDMARKS the list is never indexed, since it may be shorter than the
         * model.
         */
        private fun collectLandmarks(
            landmarkList: List<Landmark>, landmarkModel: LandmarkModel, landmarkCount: Int,
            outLandmarks: TwoKeysHashMap<LandmarkName, BodySide, Landmark>, status: VisionInputStatus
        ) {
            for (i in 0 until landmarkCount) {
                val landmarkDefinition = landmarkModel.landmarks[i]
                val landmark = if (status == VisionInputStatus.NO_LANDMARKS || status == VisionInputStatus.WRONG_NUMBER_LANDMARKS) {
                    Landmark.ORIGIN
                } else landmarkList[i]
                outLandmarks.put(landmarkDefinition.landmarkName, landmarkDefinition.bodySide, landmark)
            }
        }
    }

}
