/*
 * Scores head turn as the distance between the two camera-side ear positions divided by half the
 * shoulder width, and hands that plain ratio to Angle.fromDegreesClamped as a degree value.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CamEarOCamEarWorldxyShouldersRom : VisionRomAssessment() {
    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        return internalPacket.getPosition(LandmarkName.CAMERA_EAR)
            .let { jaw1->
                val jaw2=internalPacket.getPosition(LandmarkName.OPPOSITE_CAMERA_EAR)
                val shoulder1=internalPacket.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D()
                val shoulderWidth=shoulder1.length()
               // Dividing by half the shoulder width: ears 30 units apart with a shoulder vector
               // 120 long give 30 / 60 = 0.5.
               val value= (jaw2-jaw1).length()/(shoulderWidth*.5)
                Angle.fromDegreesClamped(value)
            }
    }
}
