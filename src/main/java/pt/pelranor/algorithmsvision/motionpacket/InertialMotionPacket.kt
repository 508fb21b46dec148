/*
 * Wraps one orientation quaternion from an inertial sensor, printing as that quaternion.
 */
package pt.pelranor.algorithmsvision.motionpacket

import com.alnotor.math.Quaternion

class InertialMotionPacket(
    val quaternion: Quaternion
) {
    override fun toString(): String {
        return "$quaternion"
    }

    companion object {
        private val TAG = InertialMotionPacket::class.simpleName!!
    }

}
