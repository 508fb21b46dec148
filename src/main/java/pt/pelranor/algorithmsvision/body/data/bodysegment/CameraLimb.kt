/*
 * Returns a limb's camera vector flattened to 2D, optionally switching to the opposite limb when
 * the hip depths call for it.
 */
package pt.pelranor.algorithmsvision.body.data.bodysegment

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraLimb(limb: LimbName, val mirror: Boolean) : BodySegment {

    var limb : LimbName

    /**
     * With mirror on, a limb whose name contains OPPOSITE is replaced by its opposite at
     * construction.
     */
    init {
        this.limb = limb
        if (this.mirror)
            if (limb.name.contains("OPPOSITE"))
                this.limb = limb.opposite!!
    }

    override fun computeVector(packet: VisionMotionPacket): Vector3D {
        var limb = this.limb

        if (mirror)
            // Switches to the opposite limb when HIP has a greater z than OPPOSITE_HIP.
            if (packet.getLandmark(LandmarkName.HIP)!!.z >
                packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!.z) {
                    limb = limb.opposite!!
                    return Vector3D(packet.getCameraLimbVector(limb)!!.toVector2D())
                }

        return Vector3D(packet.getCameraLimbVector(limb)!!.toVector2D())
    }

}
