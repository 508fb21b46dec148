/*
 * Reduces an angle array to one ROM value by pairing elements 0 and 1 and elements 2 and 3, then
 * keeping the larger difference.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import app.util.functions.TwoArgFunction

class PrayerStretchAggregator : TwoArgFunction<Any?, Any?, Any?> {

    override fun apply(anglesArg: Any?, maxAngleArg: Any?): Any? {
        // Both arguments are cast unchecked, and the array needs at least four elements or the
        // indexing below throws.
        val angles = anglesArg as Array<Angle>
        val maxAngle = maxAngleArg as Angle

        // Take the larger of the two angle distances
        val elbowAngleDist = angles[0] - angles[1]
        val shoulderAngleDist = angles[2] - angles[3]
        return Angle.max(elbowAngleDist, shoulderAngleDist)
    }

}
