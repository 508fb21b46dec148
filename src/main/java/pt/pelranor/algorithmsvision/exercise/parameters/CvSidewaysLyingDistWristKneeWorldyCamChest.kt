/*
 * Picks one body side from ankle depth and returns the vertical gap from wrist to knee, divided by
 * the shoulder-to-hip distance of that side, wrapped as an Angle. All eight landmark lookups use
 * !!, so a missing landmark throws.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysLyingDistWristKneeWorldyCamChest(
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val oreltas = packet.getLandmark(LandmarkName.ANKLE)!!
        val mierda = packet.getLandmark(LandmarkName.OPPOSITE_ANKLE)!!

        val outWrist: Vector3D
        val mama: Landmark
        val cacas: Vector3D
        val ostias: Vector3D


        // When ANKLE has the larger z the OPPOSITE_CAMERA landmarks are read; equal z uses the
        // CAMERA landmarks.
        if (oreltas.z > mierda.z) {
            outWrist = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_WRIST)!!
            mama = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!
            cacas = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_KNEE)!!
            ostias = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!

        } else {
            outWrist = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!
            mama = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
            cacas = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
            ostias = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        }


        // vertical wrist-to-knee distance, normalised by the shoulder-to-hip length
        val dist = ostias.distanceTo(mama)

        // Example: knee y 0.8, wrist y 0.5 and dist 0.3 give 1.0; the sign turns negative once the
        // wrist y passes the knee y.
        val result = (cacas.y - outWrist.y) / dist

        // The unitless ratio is handed over as a degree value, so 1.0 becomes an Angle of 1
        // degree.
        return Angle.fromDegreesClamped(result)

    }
}
