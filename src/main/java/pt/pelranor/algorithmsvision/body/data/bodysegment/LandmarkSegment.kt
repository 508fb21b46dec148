/*
 * Computes a body segment as the vector from a base landmark to a tip landmark in a vision packet.
 * The ends come either from two landmark names or from a Segment value mapped by the when table. A
 * mirror flag swaps both ends to their opposites when HIP has a greater z than OPPOSITE_HIP.
 * Camera-based segments are flattened to 2D before being wrapped back into a Vector3D.
 */
package pt.pelranor.algorithmsvision.body.data.bodysegment

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class LandmarkSegment: BodySegment{

    val base : LandmarkName
    val tip : LandmarkName

    /**
     * This constructor never mirrors, and cameraBased depends only on the base name, so
     * CAMERA_SHOULDER to SHOULDER is camera-based but SHOULDER to CAMERA_WRIST is not.
     */
    constructor(base: LandmarkName, tip: LandmarkName) {
        this.base = base
        this.tip = tip
        this.mirror = false
        cameraBased = this.base.name.contains("CAMERA")
    }

    /**
     * JvmOverloads lets Java callers omit mirror; cameraBased follows the Segment name, so
     * FULL_ARM and SHOULDER_TO_SHOULDER keep full 3D vectors.
     */
    @JvmOverloads
    constructor(segment: Segment, mirror: Boolean = false) {
        this.mirror = mirror
        cameraBased = segment.name.contains("CAMERA")

        // Each of the fourteen Segment entries has a branch here; an entry without one reaches
        // else and throws RuntimeException during construction.
        when (segment) {

            Segment.CAMERA_SHOULDER_TO_SHOULDER -> {
                base = LandmarkName.CAMERA_SHOULDER
                tip = LandmarkName.OPPOSITE_CAMERA_SHOULDER
            }

            Segment.CAMERA_FULL_ARM -> {
                base = LandmarkName.CAMERA_SHOULDER
                tip = LandmarkName.CAMERA_WRIST
            }

            Segment.FULL_ARM -> {
                base = LandmarkName.SHOULDER
                tip = LandmarkName.WRIST
            }

            Segment.CAMERA_HIP_TO_HIP -> {
                base = LandmarkName.CAMERA_HIP
                tip = LandmarkName.OPPOSITE_CAMERA_HIP
            }

            Segment.CAMERA_FULL_LEG -> {
                base = LandmarkName.CAMERA_HIP
                tip = LandmarkName.CAMERA_ANKLE
            }

            Segment.CAMERA_OPPOSITE_FULL_LEG -> {
                base = LandmarkName.OPPOSITE_CAMERA_HIP
                tip = LandmarkName.OPPOSITE_CAMERA_ANKLE
            }

            Segment.CAMERA_ANKLE_TO_ANKLE -> {
                base = LandmarkName.CAMERA_ANKLE
                tip = LandmarkName.OPPOSITE_CAMERA_ANKLE
            }

            Segment.CAMERA_KNEE_TO_KNEE -> {
                base = LandmarkName.CAMERA_KNEE
                tip = LandmarkName.OPPOSITE_CAMERA_KNEE
            }

            Segment.CAMERA_KNEE_TO_WRIST -> {
                base = LandmarkName.CAMERA_KNEE
                tip = LandmarkName.CAMERA_WRIST
            }

            Segment.CAMERA_KNEE_TO_SHOULDER -> {
                base = LandmarkName.CAMERA_KNEE
                tip = LandmarkName.CAMERA_SHOULDER
            }

            Segment.SHOULDER_TO_SHOULDER -> {
                base = LandmarkName.SHOULDER
                tip = LandmarkName.OPPOSITE_SHOULDER
            }

            Segment.CAMERA_EAR_TO_EAR -> {
                base = LandmarkName.CAMERA_EAR
                tip = LandmarkName.OPPOSITE_CAMERA_EAR
            }

            Segment.CAMERA_EYE_TO_EYE -> {
                base = LandmarkName.CAMERA_EYE
                tip = LandmarkName.OPPOSITE_CAMERA_EYE
            }

            Segment.CAMERA_ELBOW_TO_HIP -> {
                base = LandmarkName.CAMERA_ELBOW
                tip = LandmarkName.CAMERA_HIP
            }

            else -> throw RuntimeException("missing definition of ${segment.name} segment")

        }

    }

    /**
     * Declared after the constructors, yet each constructor assigns both, as Kotlin requires for
     * vals without initialisers.
     */
    val mirror: Boolean
    val cameraBased : Boolean

    override fun computeVector(packet: VisionMotionPacket): Vector3D {

        var base = this.base
        var tip = this.tip

        // Both ends swap together, so the segment keeps its shape on the other side; a missing hip
        // landmark or a null opposite throws NullPointerException.
        if (mirror)
             if (packet.getLandmark(LandmarkName.HIP)!!.z >
                 packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!.z) {
                 base = base.opposite!!
                 tip = tip.opposite!!
             }

        // Subtracting base from tip makes the vector point from base toward tip.
        if (cameraBased) return Vector3D((packet.getLandmark(tip)!! - packet.getLandmark(base)!!).toVector2D())

        return packet.getLandmark(tip)!! - packet.getLandmark(base)!!

    }

}
