/*
 * Holds the auto-pause settings for an exercise. These are the on/off state of each
 * AutoPauseDetection, the camera landmarks that movement detection watches, the movement behaviour
 * for upright and for lying postures, and a movement threshold. Instances come from Builder, which
 * starts every detection at one shared flag and lets callers switch single detections off, collect
 * landmarks and adjust behaviours. Its build step refuses movement detection that has no
 * landmarks. The companion object builds a default and a fixed exercise-to-configuration table
 * once, when the class is first loaded. Callers then read flags through isDetectionEnabled.
 */
package pt.pelranor.algorithmsvision.autopause

import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils.Exercise
import pt.pelranor.algorithmsvision.vision.LandmarkName

/**
 * Only the parameters marked val become properties; the landmark list is stored under a different
 * name by the init block below. The threshold is carried as given: nothing here checks its range
 * or sign.
 */
class AutoPauseConfiguration(
    val detections: Map<AutoPauseDetection, Boolean>,
    movementDetectionLandmarksToMonitor: List<LandmarkName>,
    val uprightBehaviour: MovementDetectionBehaviour,
    val lyingBehaviour: MovementDetectionBehaviour,
    facingAwayFromCameraBehaviour: FacingAwayFromCameraDetectionBehaviour,
    val movementThreshold: Float,
) {

    /**
     * Keeps the order in which Builder.addLandmark received the landmarks, duplicates included,
     * since the builder's list is passed straight in.
     */
    val movementDetectionLandmarks: List<LandmarkName>

    init {
        this.movementDetectionLandmarks = movementDetectionLandmarksToMonitor
    }

    /**
     * Reads the flag with a non-null assertion, so a detection missing from the map throws
     * NullPointerException instead of returning false. Builder's init puts every enum entry in the
     * map, so configurations made through Builder never hit that case. A configuration built
     * directly from a partial map can.
     */
    fun isDetectionEnabled(detection: AutoPauseDetection): Boolean = detections[detection]!!

    /**
     * The constructor flag becomes the starting value of every detection. Afterwards only
     * disableDetection changes a value, so a builder started with false cannot turn any single
     * detection on; that is how defaultConfiguration stays fully off.
     */
    class Builder(private val defaultEnabled: Boolean) {
        /**
         * Filled for every AutoPauseDetection entry in init and then only overwritten, never
         * removed from, so build always hands over a complete map.
         */
        private val detections = HashMap<AutoPauseDetection, Boolean>()
        /**
         * Plain list rather than a set, so adding the same landmark twice keeps both entries.
         */
        private val landmarks: MutableList<LandmarkName> = ArrayList<LandmarkName>()
        /**
         * Both posture behaviours start at FULL and are public vars, so a caller can change them
         * inside an apply block before build, as the lying and wide-shoulder setups do.
         */
        var uprightBehaviour: MovementDetectionBehaviour = MovementDetectionBehaviour.FULL
        var lyingBehaviour: MovementDetectionBehaviour = MovementDetectionBehaviour.FULL
        /**
         * Fixed at RIGID with no setter, so every configuration from this builder gets the same
         * value.
         */
        private val facingAwayFromCameraBehaviour: FacingAwayFromCameraDetectionBehaviour =
            FacingAwayFromCameraDetectionBehaviour.RIGID
        /**
         * Default used by every setup below that does not assign it. For example,
         * lowerLimbConfiguration keeps 0.06 while upperLimbConfiguration sets 0.08, even though
         * both watch the same ear and hip landmarks.
         */
        var movementThreshold = 0.06f

        /**
         * Runs before any builder call, so later disableDetection calls override these defaults
         * rather than being overwritten by them.
         */
        init {
            for (detection in AutoPauseDetection.entries) {
                detections[detection] = this.defaultEnabled
            }
        }

        /**
         * Overwrites the entry, so repeated calls or calls on a builder started with false have no
         * further effect.
         */
        fun disableDetection(detection: AutoPauseDetection) {
            detections[detection] = false
        }

        fun addLandmark(landmark: LandmarkName) {
            // A name must contain CAMERA and must not contain FRONTIER. For example, CAMERA_EAR
            // and CAMERA_HIP pass, while any name lacking CAMERA throws IllegalArgumentException
            // before anything is added.
            if (!landmark.name.contains("CAMERA") || landmark.name.contains("FRONTIER")) {
                throw IllegalArgumentException("Only camera landmarks are supported")
            }
            landmarks.add(landmark)
        }

        fun build(): AutoPauseConfiguration {
            // The map lookup returns a nullable Boolean, hence the comparison with true. With
            // Builder(false), MOVING is false, so an empty landmark list passes. With
            // Builder(true), MOVING stays on unless disabled, so forgetting both addLandmark and
            // disableDetection(MOVING) throws here.
            if ((detections[AutoPauseDetection.MOVING] == true) && landmarks.isEmpty()) {
                throw RuntimeException("Movement detection is on but no landmarks to monitor were provided")
            }
            // The builder's own map and list are handed over as the configuration's read-only
            // views of them.
            return AutoPauseConfiguration(
                detections = detections,
                movementDetectionLandmarksToMonitor = landmarks,
                uprightBehaviour = uprightBehaviour,
                lyingBehaviour = lyingBehaviour,
                facingAwayFromCameraBehaviour = facingAwayFromCameraBehaviour,
                movementThreshold = movementThreshold
            )
        }
    }

    /**
     * Both properties are initialised when the companion is first touched. If any build call below
     * throws, for example from a missing landmark, class initialisation fails and every later
     * access to these properties fails with it.
     */
    companion object {
        // Every detection disabled
        val defaultConfiguration: AutoPauseConfiguration =
            Builder(false).build()

        // Several exercises share the same configuration instance
        val exerciseConfigurations: Map<Exercise, AutoPauseConfiguration> = run {
            // Leaves only the detections other than INTERACTING, FACING_AWAY_FROM_CAMERA and
            // MOVING enabled. Because MOVING is off, build accepts the empty landmark list; the
            // 0.08 threshold is still stored.
            val neckConfiguration = Builder(true).apply {
                disableDetection(AutoPauseDetection.INTERACTING)
                disableDetection(AutoPauseDetection.FACING_AWAY_FROM_CAMERA)
                disableDetection(AutoPauseDetection.MOVING)
                movementThreshold = 0.08f
            }.build()
            // Keeps MOVING on, watching ear and shoulder. Upright movement is judged by horizontal
            // displacement only, while lying keeps FULL.
            val wideShoulderStretchConfiguration = Builder(true).apply {
                disableDetection(AutoPauseDetection.INTERACTING)
                addLandmark(LandmarkName.CAMERA_EAR)
                addLandmark(LandmarkName.CAMERA_SHOULDER)
                uprightBehaviour = MovementDetectionBehaviour.HORIZONTAL_DISPLACEMENT_ONLY
                movementThreshold = 0.08f
            }.build()
            // Every detection stays on, and movement is watched at the ear and hip with a
            // threshold of 0.08.
            val upperLimbConfiguration = Builder(true).apply {
                addLandmark(LandmarkName.CAMERA_EAR)
                addLandmark(LandmarkName.CAMERA_HIP)
                movementThreshold = 0.08f
            }.build()
            // Same detections and landmarks as the upper-limb setup but with the builder's default
            // threshold of 0.06.
            val lowerLimbConfiguration = Builder(true).apply {
                addLandmark(LandmarkName.CAMERA_EAR)
                addLandmark(LandmarkName.CAMERA_HIP)
            }.build()
            // Watches ear and hip with MOVING on. The lying behaviour is switched OFF while the
            // upright behaviour keeps FULL, so movement handling differs by the posture that the
            // consumer applies.
            val lyingConfiguration = Builder(true).apply {
                addLandmark(LandmarkName.CAMERA_EAR)
                addLandmark(LandmarkName.CAMERA_HIP)
                lyingBehaviour = MovementDetectionBehaviour.OFF
            }.build()
            // Turns off only MOVING, which is what lets it build without landmarks; every other
            // detection remains enabled.
            val noMovementDetectionConfiguration = Builder(true).apply {
                disableDetection(AutoPauseDetection.MOVING)
            }.build()
            // Disables INTERACTING on top of MOVING, so neither needs landmarks nor stays active.
            val sittingTrunkFlexionConfiguration = Builder(true).apply {
                disableDetection(AutoPauseDetection.INTERACTING)
                disableDetection(AutoPauseDetection.MOVING)
            }.build()
            // Keeps MOVING on with a single landmark, the hip, and the default threshold;
            // INTERACTING is off.
            val airplaneConfiguration = Builder(true).apply {
                disableDetection(AutoPauseDetection.INTERACTING)
                addLandmark(LandmarkName.CAMERA_HIP)
            }.build()
            // MOVING and FACING_AWAY_FROM_CAMERA are off, and all remaining detections,
            // INTERACTING included, stay on.
            val trunkRotationConfiguration = Builder(true).apply {
                disableDetection(AutoPauseDetection.MOVING)
                disableDetection(AutoPauseDetection.FACING_AWAY_FROM_CAMERA)
            }.build()
            // Also drops NON_COMPLIANT_SKELETON_DIMENSIONS. The lying behaviour is set to OFF
            // although MOVING is already disabled, so both settings point the same way.
            val proneConfiguration = Builder(true).apply {
                disableDetection(AutoPauseDetection.MOVING)
                disableDetection(AutoPauseDetection.NON_COMPLIANT_SKELETON_DIMENSIONS)
                disableDetection(AutoPauseDetection.FACING_AWAY_FROM_CAMERA)
                lyingBehaviour = MovementDetectionBehaviour.OFF
            }.build()

            // Each value above is a single instance, so every exercise mapped to it receives the
            // same object. An exercise not listed here has no entry, and a lookup returns null
            // rather than a configuration. If a key were listed twice, mapOf would keep the last
            // pair.
            mapOf(
                Exercise.CV_UPRIGHT_NECK_ROTATION to neckConfiguration,
                Exercise.CV_UPRIGHT_NECK_RETRACTION to neckConfiguration,
                Exercise.CV_UPRIGHT_STERNOCLEIDOMASTOID_STRETCH to neckConfiguration,
                Exercise.CV_UPRIGHT_NECK_BENDING_AND_EXTENSION to neckConfiguration,
                Exercise.CV_UPRIGHT_NECK_EXTENSION to neckConfiguration,
                Exercise.CV_UPRIGHT_NECK_BENDING to neckConfiguration,
                Exercise.CV_UPRIGHT_NECK_SIDE_STRETCH to neckConfiguration,
                Exercise.CV_UPRIGHT_NECK_SIDE_BENDING to neckConfiguration,
                Exercise.CV_LEVATEUR_SCAPULAE_STRETCH to neckConfiguration,
                Exercise.CV_UPRIGHT_SHOULDER_ELEVATION to neckConfiguration,
                Exercise.CV_UPRIGHT_NECK_ROTATION_STRETCH to neckConfiguration,
                Exercise.CV_WIDE_SHOULDER_STRETCH to wideShoulderStretchConfiguration,
                Exercise.OPTICAL_BILATERAL_SHOULDER_FLEXION to upperLimbConfiguration,
                Exercise.CV_BILATERAL_SHOULDER_FLEXION_RESISTANCE to upperLimbConfiguration,
                Exercise.OPTICAL_UNILATERAL_SHOULDER_FLEXION to upperLimbConfiguration,
                Exercise.CV_UNILATERAL_SHOULDER_FLEXION_RESISTANCE to upperLimbConfiguration,
                Exercise.OPTICAL_SCAPULAR_PLANE_ELEVATION_BILATERAL to upperLimbConfiguration,
                Exercise.CV_SCAPULAR_PLANE_ELEVATION_BILATERAL_RESISTANCE to upperLimbConfiguration,
                Exercise.OPTICAL_SCAPULAR_PLANE_ELEVATION_UNILATERAL to upperLimbConfiguration,
                Exercise.CV_SCAPULAR_PLANE_ELEVATION_UNILATERAL_RESISTANCE to upperLimbConfiguration,
                Exercise.OPTICAL_SHOULDER_ABDUCTION_BILATERAL to upperLimbConfiguration,
                Exercise.OPTICAL_SHOULDER_ABDUCTION_UNILATERAL to upperLimbConfiguration,
                Exercise.CV_SHOULDER_ABDUCTION_UNILATERAL_BAND to upperLimbConfiguration,
                Exercise.OPTICAL_BILATERAL_SHOULDER_EXTENSION to upperLimbConfiguration,
                Exercise.OPTICAL_UNILATERAL_SHOULDER_EXTENSION to upperLimbConfiguration,
                Exercise.CV_LYING_SHOULDER_FLEXION_UNILATERAL to upperLimbConfiguration,
                Exercise.CV_LYING_SHOULDER_FLEXION_BILATERAL to upperLimbConfiguration,
                Exercise.OPTICAL_SCAPULAE_RETRACTION to upperLimbConfiguration,
                Exercise.OPTICAL_STANDING_ROW to upperLimbConfiguration,
                Exercise.OPTICAL_SHOULDER_EXTERNAL_ROTATION_BILATERAL to upperLimbConfiguration,
                Exercise.CV_SHOULDER_EXTERNAL_ROTATION_BILATERAL_RESISTANCE to upperLimbConfiguration,
                Exercise.OPTICAL_SHOULDER_EXTERNAL_ROTATION_UNILATERAL to upperLimbConfiguration,
                Exercise.CV_SHOULDER_EXTERNAL_ROTATION_UNILATERAL_RESISTANCE to upperLimbConfiguration,
                Exercise.OPTICAL_HAND_TO_BACK to upperLimbConfiguration,
                Exercise.OPTICAL_SHOULDER_EXTERNAL_ROTATION_IN_ABDUCTION_BILATERAL to upperLimbConfiguration,
                Exercise.OPTICAL_SHOULDER_EXTERNAL_ROTATION_IN_ABDUCTION_UNILATERAL to upperLimbConfiguration,
                Exercise.OPTICAL_BILATERAL_OVERHEAD_PRESS to upperLimbConfiguration,
                Exercise.OPTICAL_UNILATERAL_OVERHEAD_PRESS to upperLimbConfiguration,
                Exercise.OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_BILATERAL to upperLimbConfiguration,
                Exercise.OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_BILATERAL_WITH_RESISTANCE to upperLimbConfiguration,
                Exercise.OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_UNILATERAL to upperLimbConfiguration,
                Exercise.OPTICAL_SHOULDER_HORIZONTAL_ABDUCTION_UNILATERAL_WITH_RESISTANCE to upperLimbConfiguration,
                Exercise.OPTICAL_ELBOW_FLEXION_BILATERAL to upperLimbConfiguration,
                Exercise.OPTICAL_ELBOW_FLEXION_UNILATERAL to upperLimbConfiguration,
                Exercise.CV_ELBOW_FLEXION_BILATERAL_RESISTANCE to upperLimbConfiguration,
                Exercise.CV_ELBOW_FLEXION_UNILATERAL_RESISTANCE to upperLimbConfiguration,
                Exercise.OPTICAL_ELBOW_EXTENSION_BILATERAL to upperLimbConfiguration,
                Exercise.OPTICAL_ELBOW_EXTENSION_UNILATERAL to upperLimbConfiguration,
                Exercise.CV_LYING_SIDE_SHOULDER_EXTERNAL_ROTATION to upperLimbConfiguration,
                Exercise.CV_OPEN_BOOKS to lyingConfiguration,
                Exercise.CV_LYING_PRONE_I to lyingConfiguration,
                Exercise.CV_THREAD_THE_NEEDLE to lyingConfiguration,
                Exercise.CV_LYING_SERRATUS_PUNCH to lyingConfiguration,
                Exercise.CV_LYING_BEAR_LIFTS to lyingConfiguration,
                Exercise.CV_LYING_KNEE_PUSH_UPS to lyingConfiguration,
                Exercise.CV_LYING_LOW_BEAR to lyingConfiguration,
                Exercise.CV_LYING_PLANK_ON_KNEES to lyingConfiguration,
                Exercise.CV_PLANK_WITH_ROTATION to lyingConfiguration,
                Exercise.CV_SIDE_LYING_SHOULDER_HORIZONTAL_ABDUCTION to lyingConfiguration,
                Exercise.CV_LYING_PRONE_THORACIC_EXTENSION_ROTATION to lyingConfiguration,
                Exercise.CV_LYING_PRONE_ELBOWS to lyingConfiguration,
                Exercise.CV_UPRIGHT_WRIST_FLEXION_AND_EXTENSION to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_WRIST_FLEXION to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_WRIST_EXTENSION to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_WRIST_RADIAL_CUBITAL_DEVIATION to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_WRIST_RADIAL_DEVIATION to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_WRIST_CUBITAL_DEVIATION to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_WRIST_FLEXORS_STRETCH to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_WRIST_EXTENSORS_STRETCH to upperLimbConfiguration,
                Exercise.CV_MEDIAN_NERVE_GLIDE_ELBOW to upperLimbConfiguration,
                Exercise.CV_MEDIAN_NERVE_GLIDE_WRIST to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_RADIAL_NERVE_GLIDE to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_PRAYER_STRETCH to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_FOREARM_SUPINATION to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_FOREARM_PRONATION to upperLimbConfiguration,
                Exercise.CV_UPRIGHT_FOREARM_SUPINATION_PRONATION to upperLimbConfiguration,
                Exercise.OPTICAL_STANDING_TRUNK_FLEXION to lowerLimbConfiguration,
                Exercise.OPTICAL_STANDING_TRUNK_SIDE_BENDING to lowerLimbConfiguration,
                Exercise.OPTICAL_STANDING_TRUNK_EXTENSION to lowerLimbConfiguration,
                Exercise.OPTICAL_STANDING_TRUNK_ROTATION to trunkRotationConfiguration,
                Exercise.OPTICAL_BIRDDOG to lyingConfiguration,
                Exercise.OPTICAL_CAT_CAMEL to lyingConfiguration,
                Exercise.OPTICAL_PRONE_PRESS_UP to lyingConfiguration,
                Exercise.OPTICAL_SUPINE_MARCHES to noMovementDetectionConfiguration,
                Exercise.OPTICAL_DEADBUG to lyingConfiguration,
                Exercise.OPTICAL_DOUBLE_KNEE_TO_CHEST to noMovementDetectionConfiguration,
                Exercise.OPTICAL_PLANK to noMovementDetectionConfiguration,
                Exercise.OPTICAL_SIDE_PLANK to noMovementDetectionConfiguration,
                Exercise.OPTICAL_SIDE_PLANK_ISOMETRIC to noMovementDetectionConfiguration,
                Exercise.OPTICAL_SITTING_TRUNK_FLEXION_ARMS_CROSSED to sittingTrunkFlexionConfiguration,
                Exercise.OPTICAL_SITTING_TRUNK_SIDE_BENDING to noMovementDetectionConfiguration,
                Exercise.OPTICAL_SITTING_TRUNK_ROTATION to trunkRotationConfiguration,
                Exercise.OPTICAL_SITTING_TRUNK_FLEXION_HANDS_TO_FEET to sittingTrunkFlexionConfiguration,
                Exercise.OPTICAL_SITTING_TRUNK_EXTENSION to noMovementDetectionConfiguration,
                Exercise.OPTICAL_PIRIFORMIS_STRETCH to noMovementDetectionConfiguration,
                Exercise.CV_LYING_SIDE_PLANK_ON_KNEES to noMovementDetectionConfiguration,
                Exercise.OPTICAL_STANDING_HIP_FLEXION_KNEE_BENT to lowerLimbConfiguration,
                Exercise.OPTICAL_STANDING_HIP_ABDUCTION to lowerLimbConfiguration,
                Exercise.OPTICAL_STANDING_HIP_HYPEREXTENSION to lowerLimbConfiguration,
                Exercise.CV_STANDING_HIP_EXTENSION_RESISTANCE_THIGHS to lowerLimbConfiguration,
                Exercise.OPTICAL_STANDING_KNEE_FLEXION to lowerLimbConfiguration,
                Exercise.OPTICAL_SINGLE_LEG_STANCE to lowerLimbConfiguration,
                Exercise.OPTICAL_AIRPLANE to airplaneConfiguration,
                Exercise.OPTICAL_QUADRICEPS_STRETCH to lowerLimbConfiguration,
                Exercise.OPTICAL_PLANTAR_FLEXION to lowerLimbConfiguration,
                Exercise.OPTICAL_PLANTAR_FLEXION_UNILATERAL to lowerLimbConfiguration,
                Exercise.OPTICAL_UNILATERAL_BRIDGE to lowerLimbConfiguration,
                Exercise.CV_UNILATERAL_BRIDGE_RESISTANCE to lowerLimbConfiguration,
                Exercise.OPTICAL_LYING_SIDE_HIP_ABDUCTION to lowerLimbConfiguration,
                Exercise.CV_LYING_SIDE_HIP_ABDUCTION_RESISTANCE to lowerLimbConfiguration,
                Exercise.OPTICAL_LYING_SIDE_CLAMSHELLS to lowerLimbConfiguration,
                Exercise.CV_LYING_SIDE_CLAMSHELLS_RESISTANCE to lowerLimbConfiguration,
                Exercise.CV_LYING_STRAIGHT_LEG_RAISE_UNILATERAL to lowerLimbConfiguration,
                Exercise.CV_LYING_STRAIGHT_LEG_RAISE_BILATERAL to lowerLimbConfiguration,
                Exercise.CV_LYING_KNEE_FLEXION_UNILATERAL to lowerLimbConfiguration,
                Exercise.CV_LYING_KNEE_FLEXION_BILATERAL to lowerLimbConfiguration,
                Exercise.CV_LYING_KNEE_EXTENSION_BILATERAL to lowerLimbConfiguration,
                Exercise.CV_LYING_KNEE_EXTENSION_UNILATERAL to lowerLimbConfiguration,
                Exercise.OPTICAL_SITTING_HIP_FLEXION to noMovementDetectionConfiguration,
                Exercise.OPTICAL_SITTING_KNEE_EXTENSION to noMovementDetectionConfiguration,
                Exercise.OPTICAL_SITTING_KNEE_FLEXION to noMovementDetectionConfiguration,
                Exercise.OPTICAL_STAND_TO_SIT to noMovementDetectionConfiguration,
                Exercise.OPTICAL_FORWARD_LUNGE to noMovementDetectionConfiguration,
                Exercise.OPTICAL_BACKWARD_LUNGE to noMovementDetectionConfiguration,
                Exercise.OPTICAL_SIDE_LUNGE to noMovementDetectionConfiguration,
                Exercise.OPTICAL_SQUAT to noMovementDetectionConfiguration,
                Exercise.CV_SQUAT_RESISTANCE to noMovementDetectionConfiguration,
                Exercise.OPTICAL_ISOMETRIC_SQUAT to noMovementDetectionConfiguration,
                Exercise.CV_ISOMETRIC_SQUAT_RESISTANCE to noMovementDetectionConfiguration,
                Exercise.OPTICAL_SINGLE_LEG_SQUAT to noMovementDetectionConfiguration,
                Exercise.OPTICAL_SQUAT_SIDEWAYS to noMovementDetectionConfiguration,
                Exercise.OPTICAL_MINI_SQUAT_SIDEWAYS to noMovementDetectionConfiguration,
                Exercise.OPTICAL_CLIMB_A_STEP to noMovementDetectionConfiguration,
                Exercise.OPTICAL_SIDE_STEP to noMovementDetectionConfiguration,
                Exercise.OPTICAL_HAMSTRING_STRETCH to noMovementDetectionConfiguration,
                Exercise.OPTICAL_BRIDGE to noMovementDetectionConfiguration,
                Exercise.CV_BRIDGE_RESISTANCE to noMovementDetectionConfiguration,
                Exercise.CV_STANDING_HIP_ABDUCTION_RESISTANCE_THIGHS to lowerLimbConfiguration,
                Exercise.CV_SIDE_STEP_THIGHS_RESISTANCE to noMovementDetectionConfiguration,
                Exercise.CV_LYING_PRONE_T to proneConfiguration,
                Exercise.CV_LYING_PRONE_Y to proneConfiguration,
                Exercise.CV_LYING_PRONE_W to proneConfiguration,
                Exercise.CV_LYING_PRONE_THORACIC_EXTENSION_SCAPULAR to proneConfiguration,
                Exercise.CV_LYING_CHILD_POSE to proneConfiguration,
            )
        }
    }
}
