package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.absoluteValue
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Computes the horizontal displacement of a particular ankle from the start.
 * This value is taken as a percentage from the camera torso length,
 * from shoulder to hip. This task assumes facing the camera.
 */

class OpticalFacingCameraHorizontalAnkleDisplacementTaskUnit(private val side: BodySide) : VisionRomAssessment() {

    /**
     * Throws NullPointerException if the reference packet or either CAMERA_ANKLE landmark is null.
     */
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val ankle = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val ankleFromStart = referencePacket!!.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        //The difference of the x coordinate of the ankle from start
        var displacement = ankle.x - ankleFromStart.x
        // Negating for LEFT means an x increase reads positive for RIGHT and negative for LEFT.
        if (side == BodySide.LEFT) {
            displacement *= -1
        }
        // Torso length comes from the current frame, not from the reference packet.
        val torsoVector = packet.getMidpoint(LandmarkName.CAMERA_HIP).distanceTo(packet.getMidpoint(LandmarkName.CAMERA_SHOULDER)).absoluteValue
        // Example: a RIGHT ankle that moves 0.05 in x with a torso of 0.5 gives 0.1.
        val result = displacement / torsoVector
        return Angle.fromDegreesClamped(result)
    }

    override val referencePacketType: RomAssessment.ReferencePacketType
        get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
