/*
 * Contract for segments that compute a vector from a vision motion packet.
 */
package pt.pelranor.algorithmsvision.body.data.bodysegment

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

interface BodySegment {

    fun computeVector(packet: VisionMotionPacket): Vector3D

}
