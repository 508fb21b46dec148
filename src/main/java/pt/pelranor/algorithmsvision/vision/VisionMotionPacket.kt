/*
 * Carries one frame's vision result: input and output status, landmark positions keyed by
 * LandmarkName, extra landmarks, inference records, timing, frame size, metadata, metrics and
 * auto-pause state. Accessors read the landmark map with !!, so asking for an absent landmark
 * throws NullPointerException. Left and right are handled through LandmarkName.opposite and
 * LimbName.isOpposite: limb vectors, midpoints and side comparisons pair a name with its opposite,
 * while mergeFrom and mirrored rebuild landmarks with sides swapped.
 */
package pt.pelranor.algorithmsvision.vision

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.SourceLimb
import pt.pelranor.algorithmsvision.vision.metrics.MetricsProcessor.MetricsPacket

class VisionMotionPacket (
    val inputStatus: VisionInputStatus,
    var outputStatus: VisionInputStatus,
    landmarks: HashMap<LandmarkName, Landmark>,
    extraLandmarks: HashMap<LandmarkName, Landmark>,
    val inferences: List<InferenceMetadata>,
    val startNanos: Long,
    val endNanos: Long,
    val frameIndex: Int,
    val frameWidth: Double,
    val frameHeight: Double,
    val metadata: VisionMetadata,
    val metrics: MetricsPacket,
    val autoPauseState: AutoPauseProcessor.State
) {
    /**
     * Both maps are copied, so putLandmark and putExtraLandmark never change the caller's maps;
     * LinkedHashMap keeps the caller's insertion order for landmarks.
     */
    val landmarks = LinkedHashMap(landmarks)
    val extraLandmarks = HashMap(extraLandmarks)

    /**
     * Sets input and output status to the same value and starts with empty landmark maps. The new
     * VisionMetadata wraps the same backing map, so its entries stay shared with the argument.
     */
    constructor (status: VisionInputStatus, inferences: List<InferenceMetadata>, startNanos: Long, endNanos: Long, frameIndex: Int, frameWidth: Double, frameHeight: Double, metadata: VisionMetadata, metrics: MetricsPacket, autoPauseState: AutoPauseProcessor.State):
    this(status, status, hashMapOf(), hashMapOf(), inferences, startNanos, endNanos, frameIndex, frameWidth, frameHeight, VisionMetadata(metadata.backing), metrics, autoPauseState)

    /**
     * An empty packet: NO_LANDMARKS, zero timing, index and size, fresh metadata, MetricsPacket(0)
     * and auto-pause OFF; mirrored starts from it.
     */
    constructor (): this(VisionInputStatus.NO_LANDMARKS, ArrayList(),  0, 0, 0, 0.0, 0.0, VisionMetadata(), MetricsPacket(0), AutoPauseProcessor.State.OFF)

    /**
     * Copies landmarks and extra landmarks from the other packet, overwriting entries already
     * under the same name.
     */
    fun mergeFrom(packet: VisionMotionPacket, mirror: Boolean) {
        for ((landmarkName, coordinates) in packet.landmarks) {
            // Only names whose isOpposite is false are taken; entries under names flagged
            // isOpposite in the source are skipped.
            if (!landmarkName.isOpposite) {
                // With mirror set, a name X whose opposite is Y is stored under Y. A name without
                // an opposite throws here.
                putLandmark(if (mirror) landmarkName.opposite!! else landmarkName, coordinates)
            }
        }
        for ((landmarkName, coordinates) in packet.extraLandmarks) {
            if (!landmarkName.isOpposite) {
                putExtraLandmark(if (mirror) landmarkName.opposite!! else landmarkName, coordinates)
            }
        }
    }

    fun putLandmark(landmarkName: LandmarkName, coordinates: Landmark) {
        landmarks[landmarkName] = coordinates
    }

    fun putExtraLandmark(landmarkName: LandmarkName, coordinates: Landmark) {
        extraLandmarks[landmarkName] = coordinates
    }

    /**
     * Statuses, timing, inferences, metadata, metrics and auto-pause state are passed by
     * reference; the constructor copies both landmark maps again.
     */
    fun copy() = VisionMotionPacket(inputStatus, outputStatus, landmarks, HashMap(extraLandmarks), inferences, startNanos, endNanos, frameIndex, frameWidth, frameHeight, metadata, metrics, autoPauseState)

    fun getLandmark(landmarkName: LandmarkName): Landmark? = landmarks[landmarkName]

    /**
     * Measures in the image plane only, since toVector2D drops z; throws if either landmark is
     * absent.
     */
    fun getDistance(landmark1: LandmarkName, landmark2: LandmarkName) = (landmarks[landmark1]!!-landmarks[landmark2]!!).toVector2D().length()

    fun getPosition(id: LandmarkName) = landmarks[id]!!.toVector2D()

    /**
     * Picks between a landmark and its opposite by visibility; a tie returns the named landmark,
     * and a name with no opposite returns itself.
     */
    fun getMoreVisibleLandmark(landmarkName: LandmarkName) =
        if (landmarkName.opposite == null) landmarks[landmarkName]!!
        else if (landmarks[landmarkName]!!.visibility >= landmarks[landmarkName.opposite]!!.visibility) landmarks[landmarkName]!!
        else landmarks[landmarkName.opposite]!!

    /**
     * Picks the landmark with the smaller z; because the test is strict, a tie returns the
     * opposite.
     */
    fun getNearerLandmark(landmarkName: LandmarkName) =
        if (landmarkName.opposite == null) landmarks[landmarkName]!!
        else if (landmarks[landmarkName]!!.z < landmarks[landmarkName.opposite]!!.z) landmarks[landmarkName]!!
        else landmarks[landmarkName.opposite]!!

    /**
     * Named side minus opposite side; throws when either is absent, including names with no
     * opposite.
     */
    fun getSymmetricVector(landmarkName: LandmarkName) = landmarks[landmarkName]!!-landmarks[landmarkName.opposite]!!

    /**
     * Each source limb maps to a start and end landmark, and the result is end minus start. For
     * example, FOREARM gives WRIST minus ELBOW, or the opposites of both when the limb is flagged
     * isOpposite.
     */
    fun getLimbVector(limbName: LimbName): Vector3D { return (
            when (limbName.sourceLimb) {
                SourceLimb.UPPER_ARM -> Pair(LandmarkName.SHOULDER, LandmarkName.ELBOW)
                SourceLimb.FOREARM -> Pair(LandmarkName.ELBOW, LandmarkName.WRIST)
                SourceLimb.UPPER_LEG -> Pair(LandmarkName.HIP, LandmarkName.KNEE)
                SourceLimb.LOWER_LEG -> Pair(LandmarkName.KNEE, LandmarkName.ANKLE)
                SourceLimb.HAND -> Pair(LandmarkName.WRIST, LandmarkName.INDEX)
                SourceLimb.PALM -> Pair(LandmarkName.PALM_WRIST, LandmarkName.MIDDLE_BASE)
                // CHEST returns mid-hips minus mid-shoulders directly, skipping the pairing step
                // below; source limbs not listed return Vector3D.NAN.
                SourceLimb.CHEST -> return getMidpoint(LandmarkName.HIP)-getMidpoint(LandmarkName.SHOULDER)
                else -> return Vector3D.NAN
            }.let {
                if (limbName.isOpposite) { landmarks[it.second.opposite]!!-landmarks[it.first.opposite]!! }
                else { landmarks[it.second]!!-landmarks[it.first]!! }
            }
    ) }

    /**
     * Same pairing as getLimbVector but on the CAMERA_ landmark names, again with NAN for unlisted
     * source limbs.
     */
    fun getCameraLimbVector(limbName: LimbName): Vector3D { return (
            when (limbName.sourceLimb) {
                SourceLimb.UPPER_ARM -> Pair(LandmarkName.CAMERA_SHOULDER, LandmarkName.CAMERA_ELBOW)
                SourceLimb.FOREARM -> Pair(LandmarkName.CAMERA_ELBOW, LandmarkName.CAMERA_WRIST)
                SourceLimb.UPPER_LEG -> Pair(LandmarkName.CAMERA_HIP, LandmarkName.CAMERA_KNEE)
                SourceLimb.LOWER_LEG -> Pair(LandmarkName.CAMERA_KNEE, LandmarkName.CAMERA_ANKLE)
                SourceLimb.HAND -> Pair(LandmarkName.CAMERA_WRIST, LandmarkName.CAMERA_INDEX)
                SourceLimb.PALM -> Pair(LandmarkName.CAMERA_PALM_WRIST, LandmarkName.CAMERA_MIDDLE_BASE)
                SourceLimb.CHEST -> return getMidpoint(LandmarkName.CAMERA_HIP)-getMidpoint(LandmarkName.CAMERA_SHOULDER)
                else -> return Vector3D.NAN
            }.let {
                if (limbName.isOpposite) { landmarks[it.second.opposite]!!-landmarks[it.first.opposite]!! }
                else { landmarks[it.second]!!-landmarks[it.first]!! }
            }
    ) }

    /**
     * Length of the limb in the camera image: the norm of its camera vector in the image plane,
     * e.g. the chest from the mid-shoulders to the mid-hips. Callers scale distances by it.
     */
    fun getLimbAngle(limbName: LimbName): Double = getCameraLimbVector(limbName).toVector2D().length()

    /**
     * The vector from the pivot landmark to the other point; throws when the packet lacks the pivot.
     */
    fun landmarkRelation(pivot: LandmarkName, other: Vector3D): Vector3D = other - landmarks[pivot]!!

    /**
     * Averages a landmark with its opposite: x values 0.2 and 0.6 give 0.4. Throws when either
     * side is absent.
     */
    fun getMidpoint(landmarkName: LandmarkName) = (landmarks[landmarkName]!!+landmarks[landmarkName.opposite]!!).scaled(0.5)

    /**
     * Only the landmark map is carried over; extra landmarks, statuses, timing and metrics take
     * the empty packet's defaults.
     */
    fun mirrored() = VisionMotionPacket().also {
        for (nativeLandmarkName in landmarks.keys) {
            val opposite = nativeLandmarkName.opposite
            // A landmark with an opposite moves to that name, so when both sides are present their
            // positions swap; one without an opposite keeps its name.
            if (opposite != null) {
                it.landmarks[opposite] = landmarks[nativeLandmarkName]!!
            } else {
                it.landmarks[nativeLandmarkName] = landmarks[nativeLandmarkName]!!
            }
        }
    }

}
