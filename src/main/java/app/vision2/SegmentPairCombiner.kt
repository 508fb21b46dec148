/*
 * Returns the signed in-plane angle from the first segment to the second, passing the tolerance
 * vector along and clamping negative results to zero.
 */
package app.vision2

import app.util.functions.TwoArgFunction
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class SegmentPairCombiner(
    private val tolerance: Vector3D
) : TwoArgFunction<Vector3D, Vector3D, Angle> {

    override fun apply(segment1: Vector3D, segment2: Vector3D): Angle {
        return Angle.max(
            Angle.ZERO,
            segment1.signedAngleInPlane(segment2, tolerance)
        )
    }
}
