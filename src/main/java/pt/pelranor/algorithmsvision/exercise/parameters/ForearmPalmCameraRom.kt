/*
 * Returns the angle between the palm and forearm limb vectors of the current packet directly as an
 * Angle, without any ratio scaling.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class ForearmPalmCameraRom(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val forearm = internalPacket.getLimbVector(LimbName.FOREARM)
        val palm = internalPacket.getLimbVector(LimbName.PALM)
        // angleTo is called on the palm with the forearm as its argument, and the reference packet
        // is not read.
        return palm.angleTo(forearm)
    }
}
