package pt.pelranor.algorithmsvision.autopause

import kotlin.math.pow
import kotlin.math.round

/**
 * Work unit to keep track of this execution result.
 */
internal class AutoPauseLog {
    var eyeDistance: Float = 0f
    var averageX: Float = 0f
    var skeletonSize: Float = 0f
    val movementDistances = arrayListOf<Float>()
    var measurements: HashMap<BodyMeasurement, Float> = hashMapOf()

    internal companion object {
        // Scales up by 10^places, rounds, then scales back, e.g. 1.23456 with 2 places gives
        // "1.23".
        fun roundTo (value: Float, places: Int): String {
            val precision = 10.0.pow(places).toFloat()
            // Rounds half to even
            return (round((value * precision)) / precision).toString()
        }
    }

}
