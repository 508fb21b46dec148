/*
 * Applies one of two functions, chosen by the gesture selector. A value of 0 passes a motion
 * packet and a body side to VisionGesture.Unit.measure; any other value returns an angle derived
 * from the second vector.
 */
package app.vision2

import app.util.functions.TwoArgFunction
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.VisionGesture
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

// The selector picks which of the two functions this instance applies.
class GestureSegmentFunction(private val gesture: Int) :
    TwoArgFunction<Any, Any, Any> {

    override fun apply(t: Any, u: Any): Any {
        // The arguments are cast without checks, so types that don't match the selector throw
        // ClassCastException.
        return when (gesture) {
            0 -> VisionGesture.Unit.measure(
                t as VisionMotionPacket,
                u as BodySide
            )

            else -> {
                val segment1 = t as Vector3D
                val segment2 = u as Vector3D

                val angle = segment2.angleTo(Vector3D.PLUS_Z)

                // For example, a vector along +Z makes a zero angle with it and yields minus 90
                // degrees.
                angle.minus(Angle.DEGREES_90)
            }
        }
    }
}
