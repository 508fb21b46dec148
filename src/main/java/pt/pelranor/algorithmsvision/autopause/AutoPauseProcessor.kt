package pt.pelranor.algorithmsvision.autopause

import com.alnotor.math.Quaternion
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import kotlin.math.PI
import kotlin.math.abs

/**
 * Detects automatic pause states from the vision input of each frame:
 *
 * Out of frame: no landmarks are found and the last known position was near a screen edge, or
 * landmarks have been missing for too long.
 *
 * Moving: the midpoints of the configured landmarks and their opposites moved more than a threshold
 * within a time window, or the body measurements grew past a ratio while facing the camera.
 *
 * Interacting: the eye distance exceeds the configured threshold, i.e. the user is close to the
 * device.
 *
 * Non-compliant skeleton size: checked against the estimated skeleton size.
 *
 * Facing away from camera.
 *
 * A state is only entered from OFF after its condition held for a minimum duration, and left once
 * its exit condition held for an exit duration, so that changes in auto pause are hysteretic.
 *
 * ***NOTE***: Processing is skipped while the configuration is the default configuration.
 */
class AutoPauseProcessor (instance: Instance): Contextualized(instance) {

    // Aux data structures
    data class Frame (
        val timestamp: Float,
        val landmarks: HashMap<LandmarkName, Vector3D>,
        val measurements: HashMap<BodyMeasurement, Float>
    ) {

        /**
         * Passthrough getter to access an indication of the body measurement on this
         * snapshot frame.
         */
        fun measurementOf (measurement: BodyMeasurement): Float {
            // Absent measurements read as 0f, e.g. every measurement of a no-landmarks frame.
            return measurements[measurement] ?: 0f
        }

    }

    /**
     * Entry into a pause state is only evaluated from OFF, and every other state only returns to
     * OFF.
     */
    enum class State {
        OFF,
        MOVING,
        FACING_AWAY_FROM_CAMERA,
        INTERACTING,
        NON_COMPLIANT_SKELETON_SIZE,
        OUT_OF_FRAME,
    }

    private val logTag = AutoPauseProcessor::class.simpleName!!

    internal lateinit var exercise: Exercise

    // STATE

    private var elapsedTime: Float = 0f

    /**
     * Must stay at least movementWindow, or pruning leaves no comparison frame and moving stays
     * false.
     */
    private val timeWindow: Float = 0.5f
    /**
     * A condition must hold this long to enter its state from OFF, and its opposite exitDuration
     * to leave.
     */
    private val minDuration: Float = 0.5f
    private val exitDuration: Float = 1.5f

    // Out of screen
    private var outOfScreen: Boolean = false
    /**
     * Last average x of a frame with landmarks, kept across no-landmarks frames for the edge
     * check.
     */
    private var averageX: Float = 0f
    private var outOfScreenTime: Float = 0f

    /**
     * An averageX outside [lowerBound, upperBound] when landmarks vanish counts as leaving by an
     * edge.
     */
    private val lowerBound: Float = 0.33f
    private val upperBound: Float = 0.66f

    private var noLandmarksTime: Float = 0f
    /**
     * Even from the centre band, landmarks missing longer than this count as out of screen.
     */
    private val noLandmarksTimeout = 1.0f

    // Moving
    private var moving = false
    private var movingTime: Float = 0f
    private var notMovingTime: Float = 0f

    private val movementWindow = 0.25f
    private val movementThreshold = 0.065f
    /**
     * Hip span, shoulder span and eye distance must all grow past this ratio, e.g. a hip span
     * going from 0.20 to 0.24 gives a ratio of 1.2.
     */
    private val ratioThreshold = 1.175f

    /**
     * Trunk elevation below this selects lyingBehaviour, otherwise uprightBehaviour.
     */
    private val trunkElevationThreshold = 30f
    private val trunkRotationThreshold = 30f

    // Facing away from camera
    private var facingAwayTime = 0f
    private var facingTime = 0f

    private val facingCamera: Boolean = true

    // Interacting
    private var eyeDistance: Float = 0f
    private var interactingTime: Float = 0f
    private var notInteractingTime: Float = 0f

    /**
     * INTERACTING stays active down to the threshold minus this margin, e.g. entered above 0.10
     * and kept until 0.09 or below.
     */
    private val hysteresisMargin = 0.01f

    // Non-compliant skeleton size
    private var skeletonSize: Float = 0f
    private var compliantTime: Float = 0f
    private var nonCompliantTime: Float = 0f

    private val skeletonSizeThreshold = 0.33f

    // Timing
    private var state: State = State.OFF
    private var timeInState = 0f

    // Data
    internal var configuration: AutoPauseConfiguration = AutoPauseConfiguration.defaultConfiguration
    private val log = AutoPauseLog()
    private val frames = arrayListOf<Frame>()

    /**
     * The heart of the processor, goes through the slices of work in between frames and adjusts timers
     * or responds to input data accordingly.
     */
    fun process (input: VisionInput) {
        // Abort if processing is off
        if (configuration == AutoPauseConfiguration.defaultConfiguration) return

        // Clear logs
        log.movementDistances.clear()
        // Log fields are reset every frame so that disabled detections report zeros rather than
        // stale values.
        log.measurements.clear()
        log.eyeDistance = 0f
        log.averageX = 0f
        log.skeletonSize = 0f

        // Building landmark collection
        val duration = input.frameCount / 1000f
        // Frame timestamps come from this running sum, and window pruning uses only their
        // differences.
        elapsedTime += duration
        val visionPacket = input.createMotionPacket(LimbName.FULL_BODY, BodySide.LEFT)
        val visionLandmarks = visionPacket.landmarks
        val remixed: Frame = if (input.status == VisionInputStatus.NO_LANDMARKS) {
            // No landmarks are a special case of frame-per-frame processing. They skip position
            // processing logic and only update statuses regarding out of screen time.
            Frame(elapsedTime, hashMapOf(), hashMapOf())
        } else {
            // In this branch we selectively filter landmarks to the ones we care about for auto
            // pause detection, and forge an optimized Frame from it.
            val landmarks = hashMapOf<LandmarkName, Vector3D>()
            // Only landmarks whose name contains CAMERA and not FRONTIER are kept; averaging and
            // movement use this set.
            LandmarkName.entries.forEach { landmarkName ->
                val name = landmarkName.name
                if (visionLandmarks.containsKey(landmarkName) &&
                    name.contains("CAMERA") && !name.contains("FRONTIER")) {
                    landmarks[landmarkName] = visionLandmarks[landmarkName]!!
                }
            }
            val measurements = hashMapOf<BodyMeasurement, Float>()
            // Each span is 0f when either endpoint is missing.
            measurements[BodyMeasurement.SHOULDER_SPAN] = if (landmarks.containsKey(LandmarkName.CAMERA_SHOULDER) &&
                landmarks.containsKey(LandmarkName.OPPOSITE_CAMERA_SHOULDER)) {
                visionPacket.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER).toFloat()
            } else 0f
            measurements[BodyMeasurement.HIP_SPAN] = if (landmarks.containsKey(LandmarkName.CAMERA_HIP) &&
                landmarks.containsKey(LandmarkName.OPPOSITE_CAMERA_HIP)) {
                visionPacket.getDistance(LandmarkName.CAMERA_HIP, LandmarkName.OPPOSITE_CAMERA_HIP).toFloat()
            } else 0f
            measurements[BodyMeasurement.EYE_DISTANCE] = if (landmarks.containsKey(LandmarkName.CAMERA_EYE) &&
                landmarks.containsKey(LandmarkName.OPPOSITE_CAMERA_EYE)) {
                visionPacket.getDistance(LandmarkName.CAMERA_EYE, LandmarkName.OPPOSITE_CAMERA_EYE).toFloat()
            } else 0f
            // Reads the unfiltered SHOULDER keys rather than the CAMERA set.
            measurements[BodyMeasurement.TRUNK_ROTATION] = if (visionLandmarks.containsKey(LandmarkName.SHOULDER) &&
                visionLandmarks.containsKey(LandmarkName.OPPOSITE_SHOULDER)) {
                val shoulderVector: Vector3D = visionLandmarks[LandmarkName.OPPOSITE_SHOULDER]!! - visionLandmarks[LandmarkName.SHOULDER]!!
                // Only the x and y of the chest vector are kept, so rotation is judged in the
                // image plane.
                val chestVector = Vector3D(visionPacket.getCameraLimbVector(LimbName.CHEST).toVector2D())
                // Chest vector turned a quarter turn around the Z axis
                val chestNormal = Quaternion(PI / 2, Vector3D.PLUS_Z).rotate(chestVector)
                abs(shoulderVector.signedAngleAround(
                    chestNormal, chestVector
                ).degrees).toFloat()
            } else 0f
            measurements[BodyMeasurement.TRUNK_ELEVATION] = if (visionLandmarks.containsKey(LandmarkName.SHOULDER) &&
                visionLandmarks.containsKey(LandmarkName.OPPOSITE_SHOULDER) &&
                visionLandmarks.containsKey(LandmarkName.HIP) &&
                visionLandmarks.containsKey(LandmarkName.OPPOSITE_HIP)) {
                val chestVector: Vector3D = visionPacket.getCameraLimbVector(LimbName.CHEST)
                // Chest vector with y zeroed; the angle to the full vector is its tilt out of the
                // x-z plane.
                val chestVectorFlat = Vector3D(chestVector.x, 0.0, chestVector.z)
                abs(chestVectorFlat.angleTo(chestVector).degrees).toFloat()
            } else 0f
            measurements[BodyMeasurement.CHEST_LENGTH] = visionPacket.getCameraLimbVector(LimbName.CHEST).length().toFloat()
            measurements[BodyMeasurement.LEG_LENGTH] = listOf(
                visionPacket.getCameraLimbVector(LimbName.UPPER_LEG).length(),
                visionPacket.getCameraLimbVector(LimbName.OPPOSITE_UPPER_LEG).length(),
                visionPacket.getCameraLimbVector(LimbName.LOWER_LEG).length(),
                visionPacket.getCameraLimbVector(LimbName.OPPOSITE_LOWER_LEG).length()
            ).sorted().let {
                // Sum of the two longest of the four leg segments, e.g. 0.20, 0.21, 0.24 and 0.25
                // give 0.49.
                it[2] + it[3]
            }.toFloat()
            // Copied so the log holds its own map.
            log.measurements = HashMap(measurements)
            // Then the Frame object is constructed
            Frame(elapsedTime, landmarks, measurements)
        }

        // Newest frame first
        frames.add(0, remixed)
        // Drop the frames older than the time window
        frames.removeAll { frame -> remixed.timestamp - frame.timestamp > timeWindow }

        // Out of screen
        if (configuration.isDetectionEnabled(AutoPauseDetection.OUT_OF_SCREEN)) {
            if (input.status == VisionInputStatus.NO_LANDMARKS) {
                // Out of screen when the last known average position was near an edge, or when
                // landmarks have been missing for too long
                noLandmarksTime += duration
                // averageX still holds the last frame with landmarks, so this uses the last known
                // position.
                outOfScreen = averageX < lowerBound || averageX > upperBound || noLandmarksTime > noLandmarksTimeout
            } else {
                outOfScreen = false
                // Reset so the timeout only measures an uninterrupted gap.
                noLandmarksTime = 0f
                // Average horizontal position of the landmarks in the newest frame
                val landmarks = frames[0].landmarks
                var sumX = 0.0
                for (landmarkName in landmarks.keys) {
                    sumX += landmarks[landmarkName]!!.x
                }
                // With no filtered landmarks this is 0.0/0, NaN; NaN fails both bound checks, so
                // later no-landmarks frames count as out of screen only by timeout.
                averageX = (sumX / landmarks.size).toFloat()

                log.averageX = averageX
            }
        }

        // Moving
        if (configuration.isDetectionEnabled(AutoPauseDetection.MOVING)) {
            frames.let{
                // Never empty here, since the current frame was just added at index 0.
                val targetFrame = it[0]
                // First frame at least a movement window older than the target frame
                val comparisonFrame = it.stream()
                    .filter { current -> targetFrame.timestamp - current.timestamp >= movementWindow }
                    .findFirst()
                    .orElse(null)
                // Stays false until some frame is at least movementWindow older than the current
                // one.
                moving = false
                if (comparisonFrame != null) {
                    val movementDetectionBehaviour = if (targetFrame.measurementOf(BodyMeasurement.TRUNK_ELEVATION)
                        < trunkElevationThreshold) {
                            configuration.lyingBehaviour
                    } else {
                        configuration.uprightBehaviour
                    }
                    if (movementDetectionBehaviour != MovementDetectionBehaviour.OFF) {
                        moving = true // Optimistic until proven wrong
                        for (movementCandidate in configuration.movementDetectionLandmarks) {
                            val oppositeMovementCandidate = movementCandidate.opposite
                            if (!targetFrame.landmarks.containsKey(movementCandidate)) {
                                moving = false // When not enough info is available.
                                break
                            }
                            // Displacement of the midpoint between the landmark and its opposite
                            if (comparisonFrame.landmarks.containsKey(movementCandidate) &&
                                targetFrame.landmarks.containsKey(oppositeMovementCandidate) &&
                                comparisonFrame.landmarks.containsKey(oppositeMovementCandidate)
                            ) {
                                // Midpoint of the landmark pair, e.g. x values of 0.4 and 0.6 give
                                // 0.5.
                                val currentMidPoint = targetFrame.landmarks[movementCandidate]!!.toVector2D() +
                                    targetFrame.landmarks[oppositeMovementCandidate]!!.toVector2D()
                                val currentMidPointScaled = currentMidPoint.scaled(0.5)
                                val comparisonMidPoint = comparisonFrame.landmarks[movementCandidate]!!.toVector2D() +
                                    comparisonFrame.landmarks[oppositeMovementCandidate]!!.toVector2D()
                                val comparisonMidPointScaled = comparisonMidPoint.scaled(0.5)
                                // FULL, and any other behaviour that is not OFF, uses the x-y
                                // Euclidean distance.
                                val displacement = when (movementDetectionBehaviour) {
                                    MovementDetectionBehaviour.HORIZONTAL_DISPLACEMENT_ONLY -> {
                                        abs(currentMidPointScaled.x - comparisonMidPointScaled.x).toFloat()
                                    }
                                    else -> {
                                        currentMidPointScaled.minus(comparisonMidPointScaled).length().toFloat()
                                    }
                                }
                                log.movementDistances.add(displacement)
                                if (displacement > movementThreshold) {
                                    continue
                                }
                            }
                            // Reached when a pair is incomplete in either frame or moved no more
                            // than the threshold; one such candidate clears moving. With an empty
                            // candidate list the loop never runs and moving stays true.
                            moving = false
                            break
                        }
                        // A 0f measurement in the comparison frame divides to Infinity, which
                        // passes the ratio check, or to NaN when the current frame also has 0f,
                        // which fails it.
                        if (!moving &&
                            // Secondary check: facing the camera in both frames...
                            targetFrame.measurementOf(BodyMeasurement.TRUNK_ROTATION) < trunkRotationThreshold &&
                            comparisonFrame.measurementOf(BodyMeasurement.TRUNK_ROTATION) < trunkRotationThreshold &&
                            // ...while the body measurements grew past the ratio threshold
                            (targetFrame.measurementOf(BodyMeasurement.HIP_SPAN) /
                                    comparisonFrame.measurementOf(BodyMeasurement.HIP_SPAN)) > ratioThreshold &&
                            (targetFrame.measurementOf(BodyMeasurement.SHOULDER_SPAN) /
                                    comparisonFrame.measurementOf(BodyMeasurement.SHOULDER_SPAN)) > ratioThreshold &&
                            (targetFrame.measurementOf(BodyMeasurement.EYE_DISTANCE) /
                                    comparisonFrame.measurementOf(BodyMeasurement.EYE_DISTANCE)) > ratioThreshold
                        ) {
                            moving = true
                        }
                    }
                }
            }
        }
        // Interacting
        if (configuration.isDetectionEnabled(AutoPauseDetection.INTERACTING)) {
            // Reads the current frame only, so a no-landmarks frame gives 0f.
            eyeDistance = frames[0].measurementOf(BodyMeasurement.EYE_DISTANCE)
            log.eyeDistance = eyeDistance
        }
        // Non compliant skeleton size
        if (configuration.isDetectionEnabled(AutoPauseDetection.NON_COMPLIANT_SKELETON_DIMENSIONS)) {
            if (frames[0].landmarks.isEmpty()) {
                // 1f is above skeletonSizeThreshold.
                skeletonSize = 1f // Out of frame
                log.skeletonSize = 1f
            } else {
                val targetFrame = frames[0]
                // Estimated from the chest and leg lengths
                skeletonSize = targetFrame.measurementOf(BodyMeasurement.CHEST_LENGTH)
                // (chest + leg) * 4/3, e.g. a chest of 0.15 and a leg of 0.30 give 0.6.
                skeletonSize = (skeletonSize + targetFrame.measurementOf(BodyMeasurement.LEG_LENGTH)) * (4f / 3f)
                log.skeletonSize = skeletonSize
            }
        }

        // State timer manipulation
        if (outOfScreen) {
            // Counts time back on screen, the exit timer for OUT_OF_FRAME.
            outOfScreenTime = 0f
        } else {
            outOfScreenTime += duration
        }
        if (facingCamera) {
            facingTime += duration
            facingAwayTime = 0f
        } else {
            facingAwayTime += duration
            facingTime = 0f
        }
        // Each pair runs one timer and zeroes the other, so only uninterrupted runs reach
        // minDuration or exitDuration.
        if (moving) {
            movingTime += duration
            notMovingTime = 0f
        } else {
            notMovingTime += duration
            movingTime = 0f
        }

        // Compared after the state machine to detect a transition and restart timeInState.
        val previousState = state
        // Lower threshold while already interacting, for hysteresis
        val interacting = eyeDistance > when (state) {
            // Uses configuration.movementThreshold, not the class movementThreshold.
            State.INTERACTING -> configuration.movementThreshold - hysteresisMargin
            else -> configuration.movementThreshold
        }
        if (interacting) {
            interactingTime += duration
            notInteractingTime = 0f
        } else {
            notInteractingTime += duration
            interactingTime = 0f
        }
        // Above skeletonSizeThreshold counts as non-compliant for the timers below.
        val nonCompliantSkeletonSize = skeletonSize > skeletonSizeThreshold
        if (nonCompliantSkeletonSize) {
            nonCompliantTime += duration
            compliantTime = 0f
        } else {
            compliantTime += duration
            nonCompliantTime = 0f
        }

        // State machine
        if (configuration.isDetectionEnabled(AutoPauseDetection.OUT_OF_SCREEN) && outOfScreen) {
            // Highest priority because skeleton is completely out of frame, nothing else needs to be
            // tracked or observed at that point.
            state = State.OUT_OF_FRAME
        }
        // OUT_OF_FRAME set just above cannot exit while outOfScreen holds, because outOfScreenTime
        // was zeroed this frame.
        when (state) {
            State.INTERACTING -> {
                // The exit needs the opposite condition for an uninterrupted exitDuration, e.g.
                // about 46 frames at 0.033 each.
                if (notInteractingTime >= exitDuration) {
                    state = State.OFF
                }
            }
            State.MOVING -> {
                if (notMovingTime >= exitDuration) {
                    state = State.OFF
                }
            }
            State.FACING_AWAY_FROM_CAMERA -> {
                if (facingTime >= exitDuration) {
                    state = State.OFF
                }
            }
            State.NON_COMPLIANT_SKELETON_SIZE -> {
                if (nonCompliantTime >= exitDuration) {
                    state = State.OFF
                }
            }
            State.OUT_OF_FRAME -> {
                if (outOfScreenTime >= exitDuration) {
                    state = State.OFF
                }
            }
            else -> {}
        }
        // Checks run in priority order and the first match wins, so at most one state is entered
        // per frame.
        if (state == State.OFF) {
            // Entering an autopause state is only checked while OFF, leaving one is handled above.

            // Skeleton size is assessed first
            if (configuration.isDetectionEnabled(AutoPauseDetection.NON_COMPLIANT_SKELETON_DIMENSIONS) &&
                !nonCompliantSkeletonSize && isStateActive(State.NON_COMPLIANT_SKELETON_SIZE)
            ) {
                state = State.NON_COMPLIANT_SKELETON_SIZE
            } else {
                // Then next to observe being interacted with
                if (configuration.isDetectionEnabled(AutoPauseDetection.INTERACTING) &&
                    interacting && isStateActive(State.INTERACTING)) {
                    state = State.INTERACTING
                } else {
                    // Then checks whether the user is moving
                    if (configuration.isDetectionEnabled(AutoPauseDetection.MOVING) &&
                        moving && isStateActive(State.MOVING)) {
                        state = State.MOVING
                    } else {
                        // Finally checks whether the user is looking away from the camera
                        if (configuration.isDetectionEnabled(AutoPauseDetection.FACING_AWAY_FROM_CAMERA) &&
                            !facingCamera && isStateActive(State.FACING_AWAY_FROM_CAMERA)) {
                            state = State.FACING_AWAY_FROM_CAMERA
                        }
                    }
                }
            }
        }

        // Transition code
        if (previousState != state) { // Transitioned? ...
            // Logging
            Logger.instance.infoLazy(logTag) {
                "Transitioning automatic pause manager state from " +
                        "$previousState to $state."
            }
            if (state != State.OFF) {
                Logger.instance.infoLazy(logTag) { "Automatic pause active: $state." }
            }
            // Restart timer when done
            timeInState = duration
        } else {
            // Keep timer stepping otherwise
            timeInState += duration
        }

        // Sending AutoPause status downstream to other processors
        input.autoPauseState = state
    }

    /**
     * Entry gates used while OFF: each state's own timer must reach minDuration.
     */
    fun isStateActive(state: State): Boolean {
        return when (state) {
            State.NON_COMPLIANT_SKELETON_SIZE -> compliantTime >= minDuration
            State.INTERACTING -> interactingTime >= minDuration
            State.MOVING -> movingTime >= minDuration
            State.FACING_AWAY_FROM_CAMERA -> facingAwayTime >= minDuration
            // OUT_OF_FRAME is entered from outOfScreen directly, without a delay.
            State.OUT_OF_FRAME -> true
            else -> false
        }
    }

}
