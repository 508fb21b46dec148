package response

import com.alnotor.math.Angle
import kotlin.math.acos

/**
 * Builds angles from trigonometric ratios. A ratio outside -1..1 gives an undefined (NaN) angle.
 */
object AngleConversions {
    /** The angle whose cosine is [cosine]. */
    fun fromCosine(cosine: Double, companion: Angle.Companion): Angle = companion.fromRadians(acos(cosine))

    /**
     * The angle of a segment seen foreshortened to [ratio] of its length: the arc cosine of the
     * ratio, so 1 gives 0 degrees and 0 gives 90.
     */
    fun fromRatio(ratio: Double, companion: Angle.Companion): Angle = fromCosine(ratio, companion)

    fun toAngle(ratio: Double, companion: Angle.Companion): Angle = fromCosine(ratio, companion)

    fun ratioToAngle(ratio: Double): Angle = fromCosine(ratio, Angle)
}
