package pt.pelranor.algorithmsvision.vision

import com.alnotor.math.Vector2D
import com.alnotor.math.Vector3D

/**
 * Represents an inferred landmark, containing a 3D location, a presence
 * score, and a visibility score.
 */
class Landmark(x: Float, y: Float, z: Float, val presence: Float, val confidence: Float) :
    Vector3D(x, y, z) {
    /**
     * Converting position to a [Vector2D].
     */
    fun toPoint2D(): Vector2D = Vector2D(x, y)

    /** The visibility score, held as [confidence]. */
    val visibility: Float
        get() = confidence

    /**
     * Builds a new Double-based Vector3D on every access.
     */
    val coordinates
        get() = Vector3D(x.toDouble(), y.toDouble(), z.toDouble())

    // Return a landmark with the z coordinate translated by [amount].
    fun translateZ(amount: Double) : Landmark =
        Landmark(x.toDouble(), y.toDouble(), z + amount, presence, confidence)

    override fun toString() = StringBuilder()
        .append("[")
        .append(x).append(",")
        .append(y).append(",")
        .append(z).append(",")
        .append(presence).append(",")
        .append(confidence).append("]")
        .toString()


    /**
     * Presence and confidence are compared as well, so equal coordinates with different scores are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            val rhs = other as Landmark
            return (this.confidence == rhs.confidence) && (this.presence == rhs.presence)
        }
        return false
    }


    constructor(x: Double, y: Double, z: Double, presence: Float, confidence: Float) : this(
        x.toFloat(),
        y.toFloat(),
        z.toFloat(),
        presence,
        confidence
    )

    /**
     * Presence is always 0 here. ORIGIN and INVALID differ only in confidence (0 versus -1).
     */
    constructor(coordinates: Vector3D, confidence: Float) : this(
        coordinates.x.toFloat(),
        coordinates.y.toFloat(),
        coordinates.z.toFloat(),
        0.0f,
        confidence
    )

    companion object {
        val ORIGIN = Landmark(Vector3D.ZERO, 0.0f)
        val INVALID = Landmark(Vector3D.ZERO, -1.0f)
    }
}
