/*
 * Binds a limb to one frame's inertial and vision packets, taking its side and name from the limb.
 * It turns the inertial orientation into the limb's calibrated frame. Ordering matches Limb's
 * ordering. Equality and hashing use only the limb and the inertial packet, and the vision packet
 * is ignored.
 */
package pt.pelranor.algorithmsvision.body.data

import com.alnotor.math.Quaternion
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.motionpacket.InertialMotionPacket
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class LimbPacket(val limb: Limb, val motionPacket: InertialMotionPacket?, val visionPacket: VisionMotionPacket?) :
    Comparable<LimbPacket> {
    fun calibrateAxis(axis: Vector3D): Vector3D {
        return limb.calibrateVector(axis)
    }

    val bodySide: BodySide
        get() = limb.info.bodySide

    val limbName: LimbName
        get() = limb.info.limbName

    /**
     * Throws if there is no inertial packet. It rotates the limb-calibrated X, Y and Z unit axes
     * by the measured quaternion and builds the result from those three rotated axes.
     */
    val calibratedQuaternion: Quaternion
        get() {
            val packet = motionPacket!!
            val quaternion = packet.quaternion
            return Quaternion(
                quaternion.rotate(calibrateAxis(Vector3D.PLUS_X)),
                quaternion.rotate(calibrateAxis(Vector3D.PLUS_Y)),
                quaternion.rotate(calibrateAxis(Vector3D.PLUS_Z))
            )
        }

    override fun compareTo(limbPacket: LimbPacket): Int {
        return if (bodySide == limbPacket.bodySide) {
            LimbName.BY_CHAIN_ORDER.compare(limbName, limbPacket.limbName)
        } else {
            BodySide.BY_CHAIN_ORDER.compare(bodySide, limbPacket.bodySide)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimbPacket) return false

        // Packets that differ only in their vision data compare as equal.
        return limb == other.limb && motionPacket == other.motionPacket
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal packets share a hash. A null
        // inertial packet contributes 0 through the list hash.
        return listOf<Any?>(limb, motionPacket).hashCode()
    }

    /**
     * The vision packet is left out of the text.
     */
    override fun toString(): String {
        return "LimbPacket{" +
                "limb=" + limb +
                ", motionPacket=" + motionPacket +
                '}'
    }
}
