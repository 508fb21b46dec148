/*
 * Builds, for each model output layout, the ordered list of landmark names with body sides, so
 * that slot i of a model's result can be read as a named point. The private builders below produce
 * world names in output order. named() swaps in the CAMERA_ name when camera is true, and the
 * combined entries join lists so that hand slots follow pose slots. The lists are made once, when
 * the enum entries are constructed, and hasPoseLandmarks walks one beside a result to check its
 * pose slots.
 */
package pt.pelranor.algorithmsvision.vision

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName

/**
 * The landmarks a pose or hand model outputs, in output order: index i of a model's result is
 * [landmarks] entry i. Camera models give image coordinates, world models 3D coordinates.
 */
enum class LandmarkModel(val landmarks: List<LandmarkWithSide>) {
    /**
     * Each camera entry and its world twin list the same points in the same order and differ only
     * in names, so a slot index means the same point in both.
     */
    BLAZE_POSE_CAMERA(blazePose(camera = true)),
    BLAZE_POSE_WORLD(blazePose(camera = false)),
    /**
     * Indices 0–32 are the camera BlazePose points and 33–37 are the five frontier points, all
     * CENTER; these five names are taken as written, not passed through named().
     */
    BLAZE_POSE_EXTENDED_BACK_CAMERA(
        blazePose(camera = true) + listOf(
            LandmarkName.CAMERA_FRONTIER_SHOULDER, LandmarkName.CAMERA_FRONTIER_UPPER_BACK,
            LandmarkName.CAMERA_FRONTIER_MID_BACK, LandmarkName.CAMERA_FRONTIER_LOW_BACK,
            LandmarkName.CAMERA_FRONTIER_HIP
        ).map { LandmarkWithSide(it, BodySide.CENTER) }
    ),
    MOVENET_CAMERA(moveNet(camera = true)),
    MOVENET_WORLD(moveNet(camera = false)),
    /**
     * The HANDS_ entries tag all 21 slots with BodySide.NONE, while the LEFT_HAND_ and RIGHT_HAND_
     * entries carry their side on every slot.
     */
    HANDS_CAMERA(hand(camera = true, side = BodySide.NONE)),
    HANDS_WORLD(hand(camera = false, side = BodySide.NONE)),
    LEFT_HAND_CAMERA(hand(camera = true, side = BodySide.LEFT)),
    LEFT_HAND_WORLD(hand(camera = false, side = BodySide.LEFT)),
    RIGHT_HAND_CAMERA(hand(camera = true, side = BodySide.RIGHT)),
    RIGHT_HAND_WORLD(hand(camera = false, side = BodySide.RIGHT)),
    /**
     * Pose slots come first, then both hands: 0–32 are BlazePose, 33–53 the left hand and 54–74
     * the right hand, 75 slots in all.
     */
    MEDIAPIPE_POSE_HANDS_CAMERA(blazePose(camera = true) + bothHands(camera = true)),
    MEDIAPIPE_POSE_HANDS_WORLD(blazePose(camera = false) + bothHands(camera = false)),
    /**
     * Same layout on the 17 MoveNet points: 0–16 are pose, 17–37 the left hand and 38–58 the right
     * hand, 59 slots in all.
     */
    MOVENET_HANDS_CAMERA(moveNet(camera = true) + bothHands(camera = true)),
    MOVENET_HANDS_WORLD(moveNet(camera = false) + bothHands(camera = false));

    /**
     * Decided by the entry's name alone, so a new entry counts as a camera model only if CAMERA
     * appears in its name.
     */
    fun isCamera(): Boolean = name.contains("CAMERA")

    /** True when the model outputs body (pose) landmarks, false for the hand-only models. */
    fun shouldHavePoseLandmarks(): Boolean = landmarks.any { it.landmarkName.limbName == LimbName.FULL_BODY }

    /**
     * True when every pose slot of [result] holds a found landmark (not ORIGIN or INVALID).
     */
    fun hasPoseLandmarks(result: List<Landmark>): Boolean =
        landmarks.indices.all { i ->
            landmarks[i].landmarkName.limbName != LimbName.FULL_BODY ||
                (i < result.size && result[i] != Landmark.ORIGIN && result[i] != Landmark.INVALID)
        }
}

/**
 * Returns the world name unchanged when camera is false; otherwise the !! throws if LandmarkName
 * gives no camera form, so every name a builder passes here needs a CAMERA_ twin.
 */
private fun named(camera: Boolean, worldName: LandmarkName): LandmarkName =
    if (camera) worldName.cameraLandmark!! else worldName

/**
 * Keeps the vararg order, which becomes the output order, and pairs each possibly renamed point
 * with the side written beside it.
 */
private fun sided(camera: Boolean, vararg names: Pair<LandmarkName, BodySide>): List<LandmarkWithSide> =
    names.map { LandmarkWithSide(named(camera, it.first), it.second) }

/** The 33 BlazePose points: face, then arms, hips and legs, each left before right. */
private fun blazePose(camera: Boolean): List<LandmarkWithSide> = sided(
    camera,
    LandmarkName.NOSE to BodySide.CENTER,
    LandmarkName.EYE_INNER to BodySide.LEFT, LandmarkName.EYE to BodySide.LEFT,
    LandmarkName.EYE_OUTER to BodySide.LEFT,
    LandmarkName.EYE_INNER to BodySide.RIGHT, LandmarkName.EYE to BodySide.RIGHT,
    LandmarkName.EYE_OUTER to BodySide.RIGHT,
    LandmarkName.EAR to BodySide.LEFT, LandmarkName.EAR to BodySide.RIGHT,
    LandmarkName.MOUTH to BodySide.LEFT, LandmarkName.MOUTH to BodySide.RIGHT,
    LandmarkName.SHOULDER to BodySide.LEFT, LandmarkName.SHOULDER to BodySide.RIGHT,
    LandmarkName.ELBOW to BodySide.LEFT, LandmarkName.ELBOW to BodySide.RIGHT,
    LandmarkName.WRIST to BodySide.LEFT, LandmarkName.WRIST to BodySide.RIGHT,
    LandmarkName.PINKY to BodySide.LEFT, LandmarkName.PINKY to BodySide.RIGHT,
    LandmarkName.INDEX to BodySide.LEFT, LandmarkName.INDEX to BodySide.RIGHT,
    LandmarkName.THUMB to BodySide.LEFT, LandmarkName.THUMB to BodySide.RIGHT,
    LandmarkName.HIP to BodySide.LEFT, LandmarkName.HIP to BodySide.RIGHT,
    LandmarkName.KNEE to BodySide.LEFT, LandmarkName.KNEE to BodySide.RIGHT,
    LandmarkName.ANKLE to BodySide.LEFT, LandmarkName.ANKLE to BodySide.RIGHT,
    LandmarkName.HEEL to BodySide.LEFT, LandmarkName.HEEL to BodySide.RIGHT,
    LandmarkName.FOOT_INDEX to BodySide.LEFT, LandmarkName.FOOT_INDEX to BodySide.RIGHT
)

/** The 17 MoveNet points. */
private fun moveNet(camera: Boolean): List<LandmarkWithSide> = sided(
    camera,
    LandmarkName.NOSE to BodySide.CENTER,
    LandmarkName.EYE to BodySide.LEFT, LandmarkName.EYE to BodySide.RIGHT,
    LandmarkName.EAR to BodySide.LEFT, LandmarkName.EAR to BodySide.RIGHT,
    LandmarkName.SHOULDER to BodySide.LEFT, LandmarkName.SHOULDER to BodySide.RIGHT,
    LandmarkName.ELBOW to BodySide.LEFT, LandmarkName.ELBOW to BodySide.RIGHT,
    LandmarkName.WRIST to BodySide.LEFT, LandmarkName.WRIST to BodySide.RIGHT,
    LandmarkName.HIP to BodySide.LEFT, LandmarkName.HIP to BodySide.RIGHT,
    LandmarkName.KNEE to BodySide.LEFT, LandmarkName.KNEE to BodySide.RIGHT,
    LandmarkName.ANKLE to BodySide.LEFT, LandmarkName.ANKLE to BodySide.RIGHT
)

/** The 21 hand points: wrist, then thumb, index, middle, ring and pinkie from base to tip. */
private fun hand(camera: Boolean, side: BodySide): List<LandmarkWithSide> = listOf(
    LandmarkName.PALM_WRIST, LandmarkName.PALM_THUMB, LandmarkName.THUMB_BASE, LandmarkName.THUMB_MIDDLE,
    LandmarkName.THUMB_TIP, LandmarkName.INDEX_BASE, LandmarkName.INDEX_PROXIMAL, LandmarkName.INDEX_DISTAL,
    LandmarkName.INDEX_TIP, LandmarkName.MIDDLE_BASE, LandmarkName.MIDDLE_PROXIMAL, LandmarkName.MIDDLE_DISTAL,
    LandmarkName.MIDDLE_TIP, LandmarkName.RING_BASE, LandmarkName.RING_PROXIMAL, LandmarkName.RING_DISTAL,
    LandmarkName.RING_TIP, LandmarkName.PINKIE_BASE, LandmarkName.PINKIE_PROXIMAL, LandmarkName.PINKIE_DISTAL,
    LandmarkName.PINKIE_TIP
).map { LandmarkWithSide(named(camera, it), side) }

/**
 * The left hand always comes first, so in combined entries the left hand's 21 slots directly
 * follow the pose slots and the right hand's come last.
 */
private fun bothHands(camera: Boolean): List<LandmarkWithSide> =
    hand(camera, BodySide.LEFT) + hand(camera, BodySide.RIGHT)
