/*
 * Measures the camera-side forearm's signed angle from straight down (-Y), with the sign
 * convention chosen by the configured body side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraSignedForearmVerticalityProjectedOnCameraTaskUnit(val side: BodySide): VisionRomAssessment() {

    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val forearmCenter = visionMotionPacket.getCameraLimbVector(LimbName.FOREARM)
        // This is the reverse of the upper-leg unit: LEFT picks -Z, and any other side picks +Z.
        val facingDirectionVector = if(side == BodySide.LEFT) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        // Here -Y is the receiver and the forearm the argument, so the angle runs from
        // vertical-down toward the forearm.
        return Vector3D.MINUS_Y.signedAngleInPlane(forearmCenter, facingDirectionVector)
    }


}
