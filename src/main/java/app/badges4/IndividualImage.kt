/*
 * Holds one placed badge's diameter, top-left corner and rotation, and derives its centre, its
 * distance to a point and its animation start.
 */
package app.badges4

import androidx.compose.ui.geometry.Offset
import kotlin.math.pow
import kotlin.math.sqrt

data class IndividualImage(
    val diameter: Float,
    val x: Float,
    val y: Float,
    val rotation: Float
) {
    val center: Offset
        get() = Offset(
            x = x + diameter / 2,
            y = y + diameter / 2
        )

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    private var cachedOffset: Offset? = null

    // Offset the badge animates in from; computed once and then reused.
    fun layoutOffset(
        origin: Offset
    ): Offset {
        // A badge whose centre is left of half of origin.x starts fully off the left edge;
        // otherwise it starts at origin.x. Y moves away from origin.y by half the gap, so y 400
        // with origin.y 1000 starts at 100.
        return cachedOffset ?: Offset(
            x = if (x + diameter / 2 < origin.x / 2) -diameter else origin.x,
            y = y - (origin.y - y) / 2
        ).also { cachedOffset = it }
    }

    fun distanceTo(other: Offset) =
        sqrt((center.x - other.x).pow(2) + (center.y - other.y).pow(2))

}
