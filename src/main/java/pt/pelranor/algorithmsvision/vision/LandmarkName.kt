package pt.pelranor.algorithmsvision.vision

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName

/**
 * A tracked point of the body, named relative to the tracked side. Plain names are world (3D)
 * landmarks, CAMERA_ names the same points in the camera image, OPPOSITE_ names the same point
 * on the other side, and VIZ_ names points used only for drawing. Hand points belong to
 * [LimbName.HAND], all others to [LimbName.FULL_BODY].
 */
enum class LandmarkName(val limbName: LimbName = LimbName.FULL_BODY) {
    NOSE, EYE_INNER, EYE, EYE_OUTER, EAR, MOUTH, SHOULDER, ELBOW, WRIST, PINKY, INDEX, THUMB, HIP, KNEE, ANKLE, HEEL, FOOT_INDEX,
    OPPOSITE_EYE, OPPOSITE_EAR, OPPOSITE_MOUTH, OPPOSITE_SHOULDER, OPPOSITE_ELBOW, OPPOSITE_WRIST,
    OPPOSITE_PINKY, OPPOSITE_INDEX, OPPOSITE_THUMB, OPPOSITE_HIP, OPPOSITE_KNEE, OPPOSITE_ANKLE,
    OPPOSITE_HEEL, OPPOSITE_FOOT_INDEX,
    CAMERA_NOSE, CAMERA_EYE_INNER, CAMERA_EYE, CAMERA_EYE_OUTER, CAMERA_EAR, CAMERA_MOUTH, CAMERA_SHOULDER, CAMERA_ELBOW, CAMERA_WRIST,
    CAMERA_PINKY, CAMERA_INDEX, CAMERA_THUMB, CAMERA_HIP, CAMERA_KNEE, CAMERA_ANKLE, CAMERA_HEEL,
    CAMERA_FOOT_INDEX,
    OPPOSITE_CAMERA_EYE, OPPOSITE_CAMERA_EAR, OPPOSITE_CAMERA_MOUTH, OPPOSITE_CAMERA_SHOULDER,
    OPPOSITE_CAMERA_ELBOW, OPPOSITE_CAMERA_WRIST, OPPOSITE_CAMERA_PINKY, OPPOSITE_CAMERA_INDEX,
    OPPOSITE_CAMERA_THUMB, OPPOSITE_CAMERA_HIP, OPPOSITE_CAMERA_KNEE, OPPOSITE_CAMERA_ANKLE,
    OPPOSITE_CAMERA_HEEL, OPPOSITE_CAMERA_FOOT_INDEX,
    CAMERA_FRONTIER_SHOULDER, CAMERA_FRONTIER_UPPER_BACK, CAMERA_FRONTIER_MID_BACK,
    CAMERA_FRONTIER_LOW_BACK, CAMERA_FRONTIER_HIP,
    VIZ_TORSO_TOP, VIZ_TORSO_BOTTOM,
    PALM_WRIST(LimbName.HAND), PALM_THUMB(LimbName.HAND), THUMB_BASE(LimbName.HAND),
    THUMB_MIDDLE(LimbName.HAND), THUMB_TIP(LimbName.HAND),
    INDEX_BASE(LimbName.HAND), INDEX_PROXIMAL(LimbName.HAND), INDEX_DISTAL(LimbName.HAND), INDEX_TIP(LimbName.HAND),
    MIDDLE_BASE(LimbName.HAND), MIDDLE_PROXIMAL(LimbName.HAND), MIDDLE_DISTAL(LimbName.HAND), MIDDLE_TIP(LimbName.HAND),
    RING_BASE(LimbName.HAND), RING_PROXIMAL(LimbName.HAND), RING_DISTAL(LimbName.HAND), RING_TIP(LimbName.HAND),
    PINKIE_BASE(LimbName.HAND), PINKIE_PROXIMAL(LimbName.HAND), PINKIE_DISTAL(LimbName.HAND), PINKIE_TIP(LimbName.HAND),
    CAMERA_PALM_WRIST(LimbName.HAND), CAMERA_PALM_THUMB(LimbName.HAND), CAMERA_THUMB_BASE(LimbName.HAND),
    CAMERA_THUMB_MIDDLE(LimbName.HAND), CAMERA_THUMB_TIP(LimbName.HAND),
    CAMERA_INDEX_BASE(LimbName.HAND), CAMERA_INDEX_PROXIMAL(LimbName.HAND), CAMERA_INDEX_DISTAL(LimbName.HAND),
    CAMERA_INDEX_TIP(LimbName.HAND),
    CAMERA_MIDDLE_BASE(LimbName.HAND), CAMERA_MIDDLE_PROXIMAL(LimbName.HAND), CAMERA_MIDDLE_DISTAL(LimbName.HAND),
    CAMERA_MIDDLE_TIP(LimbName.HAND),
    CAMERA_RING_BASE(LimbName.HAND), CAMERA_RING_PROXIMAL(LimbName.HAND), CAMERA_RING_DISTAL(LimbName.HAND),
    CAMERA_RING_TIP(LimbName.HAND),
    CAMERA_PINKIE_BASE(LimbName.HAND), CAMERA_PINKIE_PROXIMAL(LimbName.HAND), CAMERA_PINKIE_DISTAL(LimbName.HAND),
    CAMERA_PINKIE_TIP(LimbName.HAND);

    /** True for the names of the other side (OPPOSITE_). */
    val isOpposite: Boolean
        get() = name.startsWith(OPPOSITE)

    /** True for the points that have a counterpart on the other side. */
    val isSided: Boolean
        get() = opposite != null

    /** True for the points used only for drawing. */
    val isAuxilliaryVisualization: Boolean
        get() = name.startsWith("VIZ_")

    /**
     * The same point on the other side, or null for a point that has none (nose, hand points).
     */
    val opposite: LandmarkName?
        get() = BY_NAME[if (isOpposite) name.removePrefix(OPPOSITE) else OPPOSITE + name]

    /** The image (camera) name of this point; a camera name gives itself. */
    val cameraLandmark: LandmarkName?
        get() = if (isACameraLandmark()) this else BY_NAME[sidePrefix + CAMERA + baseName]

    /** The world (3D) name of this point; a world name gives itself. */
    val worldLandmark: LandmarkName?
        get() = if (!isACameraLandmark()) this else BY_NAME[sidePrefix + baseName]

    fun isACameraLandmark(): Boolean = name.removePrefix(OPPOSITE).startsWith(CAMERA)

    /**
     * The results column that holds this point when the given side is exercised: on the right side
     * a sided point and its opposite swap, so each column always holds the same body side.
     */
    fun getResultsColumnsBySide(side: BodySide): LandmarkName? =
        if (side == BodySide.RIGHT && isSided) opposite else this

    private val sidePrefix: String
        get() = if (isOpposite) OPPOSITE else ""

    private val baseName: String
        get() = name.removePrefix(OPPOSITE).removePrefix(CAMERA)

    companion object {
        private const val OPPOSITE = "OPPOSITE_"
        private const val CAMERA = "CAMERA_"

        val VALUES: Array<LandmarkName> = values()

        private val BY_NAME: Map<String, LandmarkName> = VALUES.associateBy { it.name }
    }
}
