/*
 * Measures the camera upper-arm vector with signedAngleInPlane against +Y, passing +Z as the plane
 * argument; no reference packet is used.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class OpticalUpperArmVerticalityCameraPlaneAssessment : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?) : Angle {
        val cameraArm = packet.getCameraLimbVector(LimbName.UPPER_ARM)
        // The angle is signed, so the direction of the arm relative to +Y changes the sign.
        return cameraArm.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.PLUS_Z)
    }

}
