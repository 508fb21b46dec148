/*
 * A 3D double-valued vector used for points and directions, with arithmetic, dot and cross
 * products, projection, plane helpers and angle measurement. Angles come from the clamped cosine
 * of the dot product. The signed variants take their sign from the cross product's component along
 * a reference normal, and signedAngleInPlane first projects both vectors onto the plane.
 * planeEquation and planeDistance share the [a, b, c, d] layout of a·x + b·y + c·z + d = 0.
 * Rotation is delegated to Quaternion.rotate.
 */
package com.alnotor.math

import response.AngleConversions
import kotlinx.serialization.Serializable
import kotlin.math.abs
import kotlin.math.sqrt
import pt.pelranor.algorithmsvision.vision.Landmark

@Serializable
open class Vector3D(val x: Double, val y: Double, val z: Double) {
    constructor(v: Vector2D) : this (v.x, v.y, 0.0)

    /**
     * Reads the first three elements; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    constructor(ds: DoubleArray) : this(ds[0], ds[1], ds[2])

    constructor(fx: Float, fy: Float, fz: Float) :
            this(fx.toDouble(), fy.toDouble(), fz.toDouble())

    fun planeEquation(originPoint: Landmark): DoubleArray {
        // This vector is the plane's normal, and d is chosen so the origin point satisfies a·x +
        // b·y + c·z + d = 0. Example: normal (0,0,1) through a point with z = 2 gives [0, 0, 1,
        // −2].
        val d = -(x * originPoint.x + y * originPoint.y + z * originPoint.z)
        return doubleArrayOf(x, y, z, d)
    }

    fun toVector2D(): Vector2D {
        return Vector2D(x, y)
    }

    @Suppress("ReturnCount")
    fun projectOntoPlane(normalVecPlane: Vector3D): Vector3D {
        // Removes the component along the normal. The normal need not be unit length, because the
        // scalar divides by its squared length. Example: (1,2,3) with normal (0,0,2) gives scalar
        // 6/4 = 1.5 and result (1,2,0). A zero normal gives 0/0 and NaN components.
        val scalar = dot(normalVecPlane) / normalVecPlane.lengthSquared()
        return Vector3D(x - normalVecPlane.x * scalar,
            y - normalVecPlane.y * scalar,
            z - normalVecPlane.z * scalar)
    }

    fun isWithin(threshold: Double, that: Vector3D): Boolean {
        // The comparison is strict, so a distance exactly equal to threshold is not within.
        return (this - that).length() < threshold
    }

    fun signedAngleAround(b: Vector3D, normalVector: Vector3D): Angle {
        // Vectors whose cross product is zero, or perpendicular to normalVector, take the negating
        // branch.
        val angle = angleTo(b)
        // Angles only calculate positively - change angle sign if current is counterclockwise
        return if (cross(b).dot(normalVector) > 0) {
            // clockwise
            angle
        } else {
            // counterclockwise, so negate the angle
            angle.negate()
        }
    }

    @Suppress("ReturnCount")
    fun signedAngleInPlane(b: Vector3D, planeVector: Vector3D): Angle {
        // Projecting first means only the in-plane directions of the two vectors are compared.
        val a3duv = this.projectOntoPlane(planeVector)
        val b3duv = b.projectOntoPlane(planeVector)
        val angle = a3duv.angleTo(b3duv)
        if (angle.isUndefined()) {
            // If the angle is reported as Undefined, that means one of the vectors is 0 length.
            // In that case, we just use the dot product to get the direction
            return if (a3duv.dot(b3duv) >= 0) {
                // The angle is zero
                AngleConversions.fromCosine(1.0, Angle)
            } else {
                // angle is 180
                AngleConversions.fromCosine(-1.0, Angle)
            }
        }
        // Normal angle calculation - use cross product to determine if it is clockwise or counterclockwise
        return if (a3duv.cross(b3duv).dot(planeVector) > 0) {
            // clockwise
            angle
        } else {
            // counterclockwise, so negate the angle
            angle.negate()
        }
    }

    fun clampToSegment(start: Vector3D, end: Vector3D): Vector3D {
        val segment = start - this
        val segmentLengthSquared = segment.dot(segment)

        if (segmentLengthSquared == 0.0) {
            // Actually a single point
            return this
        }

        val magnitude = (end - this).dot(segment) / segmentLengthSquared

        return when {
            // Before the start of the line segment
            magnitude < 0.0 -> this
            // After the end of the line segment
            magnitude > 1.0 -> start
            // Clamped to the line segment
            else -> this + segment.scaled(magnitude)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Vector3D) {
            return false
        }
        // Each component must differ by strictly less than 1e-6. Quaternion's basis check and
        // between compare vectors through this tolerance.
        return abs(x - other.x) < 0.000001 &&
            abs(y - other.y) < 0.000001 &&
            abs(z - other.z) < 0.000001
    }

    operator fun plus(b: Vector3D): Vector3D {
        return Vector3D(x + b.x, y + b.y, z + b.z)
    }

    operator fun minus(b: Vector3D): Vector3D {
        return Vector3D(x - b.x, y - b.y, z - b.z)
    }

    fun negated(): Vector3D {
        return Vector3D(-x, -y, -z)
    }

    fun scaled(scalar: Double): Vector3D {
        return Vector3D(scalar * x, scalar * y, scalar * z)
    }

    fun rotate(quaternion: Quaternion): Vector3D {
        return quaternion.rotate(this)
    }

    fun dot(rightHandSide: Vector3D): Double {
        return x * rightHandSide.x + y * rightHandSide.y + z * rightHandSide.z
    }

    fun cross(rightHandSide: Vector3D): Vector3D {
        // Right-handed: PLUS_X.cross(PLUS_Y) is PLUS_Z, the relation the Quaternion basis
        // constructor checks.
        return Vector3D(
                y * rightHandSide.z - z * rightHandSide.y,
                z * rightHandSide.x - x * rightHandSide.z,
                x * rightHandSide.y - y * rightHandSide.x
        )
    }

    fun distanceTo(b: Vector3D): Double {
        return (this - b).length()
    }

    fun length(): Double {
        return sqrt(lengthSquared())
    }

    fun lengthSquared(): Double {
        return this.dot(this)
    }

    fun normalized(): Vector3D {
        val length = length()
        // A zero vector has no direction, so ZERO is returned instead of dividing by zero; a NaN
        // length fails the test and yields NaN components.
        return if (length <= 0) {
            ZERO
        } else {
            scaled(1.0 / length)
        }
    }

    fun angleTo(b: Vector3D): Angle {
        // A zero-length input makes this NaN; clamping to [−1, 1] only keeps rounding from pushing
        // the cosine past its range.
        val cosAngle = this.dot(b) / (length() * b.length())

        return cosAngle.coerceIn(-1.0, 1.0).let { AngleConversions.fromCosine(it, Angle) }
    }

    fun planeDistance(plane: DoubleArray): Double {
        // Signed distance, positive on the side the normal points to; the denominator lets the
        // normal have any length. With planeEquation's example [0,0,1,−2], the point (0,0,5) gives
        // (5 − 2)/1 = 3.
        val numerator = plane[0] * x + plane[1] * y + plane[2] * z + plane[3]
        val denominator = sqrt((plane[0] * plane[0] + plane[1] * plane[1] + plane[2] * plane[2]).toDouble())
        return numerator / denominator
    }

    override fun toString(): String {
        // Formats as [x,y,z].
        return StringBuilder()
            .append("[")
            .append(x).append(",").append(y)
            .append(",").append(z)
            .append("]")
            .toString()
    }

    fun midpoint(that: Landmark): Vector3D {
        return (this + that).scaled(0.5)
    }

    /**
     * Final, so subclasses keep a hash consistent with the tolerance-based equals.
     */
    final override fun hashCode(): Int {
        return 0
    }

    companion object {
        val ZERO = Vector3D(0.0, 0.0, 0.0)
        /**
         * Since every comparison with NaN fails, NAN equals no other vector under equals, only
         * itself through the identity check.
         */
        val NAN = Vector3D(Double.NaN, Double.NaN, Double.NaN)
        val PLUS_X = Vector3D(1.0, 0.0, 0.0)
        val PLUS_Y = Vector3D(0.0, 1.0, 0.0)
        val PLUS_Z = Vector3D(0.0, 0.0, 1.0)
        val MINUS_X = Vector3D(-1.0, 0.0, 0.0)
        val MINUS_Y = Vector3D(0.0, -1.0, 0.0)
        val MINUS_Z = Vector3D(0.0, 0.0, -1.0)
    }
}
