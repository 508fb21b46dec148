/*
 * Holds the latest inertial packet for each sensor colour, in a mutable map.
 */
package pt.pelranor.algorithmsvision.motionpacket

import pt.pelranor.algorithmsvision.body.data.Body

class InertialMotionPacketMap(
    val packets: MutableMap<Body.SensorColor, InertialMotionPacket> = mutableMapOf()
) {

}
