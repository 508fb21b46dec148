/*
 * Contract for turning one frame's landmarks, keyed by name and body side, into an orientation
 * packet for a single limb.
 */
package pt.pelranor.algorithmsvision.vision.inputprocessing

import app.metrics4.TwoKeysHashMap
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.motionpacket.InertialMotionPacket
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName

interface LandmarkToInertialMotionPacketModel {
    fun toMotionPacket(landmarks: TwoKeysHashMap<LandmarkName, BodySide, Landmark>,
                            name: LimbName,
                            side: BodySide,
                            index: Int) : InertialMotionPacket
}
