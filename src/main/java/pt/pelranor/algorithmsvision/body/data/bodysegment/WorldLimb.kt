/*
 * Returns the packet's limb vector for a fixed limb, without mirroring; a missing vector throws
 * NullPointerException.
 */
package pt.pelranor.algorithmsvision.body.data.bodysegment

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class WorldLimb(val limb: LimbName) : BodySegment {

    override fun computeVector(packet: VisionMotionPacket): Vector3D {
        return packet.getLimbVector(limb)!!
    }


}
