/*
 * Takes the x offset between the camera-side ankle and hip and divides it by the 3D distance from
 * the mid-shoulder point to that hip. Shoulder depth together with `side` decides the sign of the
 * offset, and the ratio is returned through Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/**
 * Horizontal offset between the camera-side ankle and hip, taken against
 * the distance from the mid shoulder point to that hip.
 */
class RomUnitOpticalSidewaysHipAnkleHorizontalDisplacement(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val ccShoulderHor = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val ocShoulderHor = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!

        val ccAnkleHor = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!.x

        // The mid-shoulder point is the average of the two shoulder landmarks.
        val centreOfShoulders = ccShoulderHor.plus(ocShoulderHor).scaled(0.5)

        val ccHip = packet.getMidpoint(LandmarkName.CAMERA_HIP)
        val ccHipHor = ccHip.x
        // Holds a 3D distance rather than an x value, and serves as the scale for the offset.
        val ocHipHor = centreOfShoulders.distanceTo(ccHip)

        // The offset is ankle minus hip when "camera shoulder z greater" matches "side is RIGHT",
        // and hip minus ankle otherwise.
        val delta = if (ccShoulderHor.z > ocShoulderHor.z == (side == BodySide.RIGHT)){
            ccAnkleHor - ccHipHor
        } else {
            ccHipHor - ccAnkleHor
        }

        // For example, ankle x 0.6, hip x 0.5 and a distance of 0.4 give ±0.1 / 0.4 = ±0.25 passed
        // as degrees.
        return Angle.fromDegreesClamped(delta / ocHipHor)
    }
}
