/*
 * Builds the landmark segment's vector and the camera limb's vector from the same packet. It
 * passes both, together with the fixed axis, to RomUnit.getSignedProjectionRatio and returns that
 * result unchanged. The reference packet is ignored.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.bodysegment.CameraLimb
import pt.pelranor.algorithmsvision.body.data.bodysegment.LandmarkSegment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class SignedSegmentProjectionSizeRomAssessment(private val landmarkSegment: LandmarkSegment,
                                         private val axis: Vector3D,
                                         private val cameraLimb: CameraLimb) : VisionRomAssessment() {
    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val vector = landmarkSegment.computeVector(visionMotionPacket)
        val cameraVector = cameraLimb.computeVector(visionMotionPacket)
        // The axis is fixed at construction, while both vectors are recomputed for every packet.
        return RomUnit.getSignedProjectionRatio(vector, axis, cameraVector)
    }
}
