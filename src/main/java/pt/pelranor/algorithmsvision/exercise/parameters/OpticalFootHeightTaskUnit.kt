/*
 * Turns the current height of the camera foot index into a ratio against a torso length taken from
 * the reference packet, which is refreshed when running starts. The current shoulders' depth picks
 * which side's hip and shoulder form that torso, and the ratio is passed to
 * Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import kotlin.math.absoluteValue
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Measures the foot height as a proportion of the camera torso length at the start.
 * The torso side is chosen by comparing the depth of the two shoulders.
 */
class OpticalFootHeightTaskUnit() : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeShoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!

        val hip: Vector3D
        val referenceShoulder: Vector3D
        // The shoulder with the larger z decides: if SHOULDER is deeper, the opposite camera side
        // is used, otherwise the camera side, and equal z falls to the camera side. A null
        // reference packet throws here.
        if (shoulder.z > oppositeShoulder.z) {
            hip = referencePacket!!.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!
            referenceShoulder = referencePacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        } else {
            hip = referencePacket!!.getLandmark(LandmarkName.CAMERA_HIP)!!
            referenceShoulder = referencePacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        }
        val torsoLength = hip.distanceTo(referenceShoulder).absoluteValue
        val foot = packet.getPosition(LandmarkName.CAMERA_FOOT_INDEX)
        // The y is negated so a foot with y below zero yields a positive ratio: a y of -0.3 with a
        // torso length of 0.5 gives 0.6.
        val footHeight = -(foot).y / torsoLength
        return Angle.fromDegreesClamped(footHeight)
    }

    override val referencePacketType: RomAssessment.ReferencePacketType
        get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
