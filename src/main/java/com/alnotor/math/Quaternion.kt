/*
 * Represents 3D rotations as unit quaternions and converts between them and axis-angle pairs,
 * right-handed bases, pairs of directions and rotation vectors. Each constructor ends by dividing
 * by the four-component norm, so stored components have unit length unless that norm is zero or
 * non-finite. QuaternionFactory.between builds the rotation carrying one direction onto another.
 * rotate applies a quaternion to a Vector3D, and rotationVectorTo measures the relative rotation
 * between two orientations. Equality allows a 1e-6 difference per component.
 */
package com.alnotor.math

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class Quaternion {
    /**
     * Thrown by the basis constructor when x.cross(y) does not match z.
     */
    class InvalidBasisException(msg: String) : RuntimeException(msg)

    /**
     * Divides each component by the Euclidean norm, so (2,0,0,0) becomes (1,0,0,0); an all-zero
     * input gives 0/0 and therefore NaN components.
     */
    constructor(w: Double, x: Double, y: Double, z: Double) {
        val norm = sqrt(w * w + x * x + y * y + z * z)
        this.w = w / norm
        this.x = x / norm
        this.y = y / norm
        this.z = z / norm
    }

    /**
     * Takes the angle in radians and delegates to the axis-angle constructor.
     */
    @Suppress("SpellCheckingInspection")
    constructor(angleDelta: Double, axis: Vector3D) :
        this(axis, Angle.fromRadians(angleDelta))

    /**
     * Builds cos(θ/2) + sin(θ/2)·unit axis; the axis is divided by its own length, so any nonzero
     * length works. Example: axis +Z with 90° gives (cos 45°, 0, 0, sin 45°) ≈ (0.7071, 0, 0,
     * 0.7071).
     */
    @Suppress("SpellCheckingInspection")
    constructor(axis: Vector3D, angleDelta: Angle) : this(
        cos(Angle.fromDegrees(angleDelta.degrees / 2.0).radians),
        sin(angleDelta.radians / 2) * (axis.x / axis.length()),
        sin(angleDelta.radians / 2) * (axis.y / axis.length()),
        sin(angleDelta.radians / 2) * (axis.z / axis.length())
    )

    // Assumes that base components are normalized and forms a canonical base: x.cross(y)==z
    @Suppress("MagicNumber")
    constructor(x: Vector3D, y: Vector3D, z: Vector3D) {
        // Uses Vector3D's tolerant equals, so a cross product within 1e-6 per component of z
        // passes.
        if (x.cross(y) != z) {
            throw InvalidBasisException("Provided vectors are not a canonical base: $x $y $z")
        }
        // Rows of m are the basis vectors, not columns.
        val m = arrayOf(
            doubleArrayOf(x.x, x.y, x.z),
            doubleArrayOf(y.x, y.y, y.z),
            doubleArrayOf(z.x, z.y, z.z)
        )
        // Holds w, x, y, z in that order.
        val q = DoubleArray(4)
        val trace = m[0][0] + m[1][1] + m[2][2]
        // Each branch derives one component from a sum of diagonal entries and the other three by
        // dividing off-diagonal sums or differences by four times it. The first three branches are
        // taken only when 1 plus their sum exceeds 0.81, which keeps that component above 0.45.
        // Example: the standard basis gives trace 3, q[0] = 1 and the rest 0, the identity.
        if (trace > -0.19) {
            q[0] = 0.5 * sqrt(1 + trace)
            val w4 = 1 / (4 * q[0])
            q[1] = w4 * (m[1][2] - m[2][1])
            q[2] = w4 * (m[2][0] - m[0][2])
            q[3] = w4 * (m[0][1] - m[1][0])
        } else {
            val trace2 = m[0][0] - m[1][1] - m[2][2]
            if (trace2 > -0.19) {
                q[1] = 0.5 * sqrt(1 + trace2)
                val w4 = 1 / (4 * q[1])
                q[0] = w4 * (m[1][2] - m[2][1])
                q[2] = w4 * (m[0][1] + m[1][0])
                q[3] = w4 * (m[0][2] + m[2][0])
            } else {
                val trace3 = m[1][1] - m[0][0] - m[2][2]
                if (trace3 > -0.19) {
                    q[2] = 0.5 * sqrt(1 + trace3)
                    val w4 = 1 / (4 * q[2])
                    q[0] = w4 * (m[2][0] - m[0][2])
                    q[1] = w4 * (m[0][1] + m[1][0])
                    q[3] = w4 * (m[1][2] + m[2][1])
                } else {
                    val trace4 = m[2][2] - m[0][0] - m[1][1]
                    q[3] = 0.5 * sqrt(1 + trace4)
                    val w4 = 1 / (4 * q[3])
                    q[0] = w4 * (m[0][1] - m[1][0])
                    q[1] = w4 * (m[0][2] + m[2][0])
                    q[2] = w4 * (m[1][2] + m[2][1])
                }
            }
        }
        // Rounding in the matrix entries can leave q slightly off unit length, so it is divided by
        // its norm.
        val qNorm = sqrt(q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3])
        w = q[0] / qNorm
        this.x = q[1] / qNorm
        this.y = q[2] / qNorm
        this.z = q[3] / qNorm
        normalized()
    }

    /**
     * Copies IDENTITY's components.
     */
    constructor() : this(IDENTITY.w, IDENTITY.x, IDENTITY.y, IDENTITY.z)

    val w: Double
    val x: Double
    val y: Double
    val z: Double

    object QuaternionFactory {
        @Suppress("ReturnCount")
        fun between(from: Vector3D, to: Vector3D): Quaternion {
            if (from == Vector3D.ZERO || to == Vector3D.ZERO) {
                return IDENTITY
            }
            val fromNorm = from.normalized()
            val toNorm = to.normalized()
            val dot = fromNorm.dot(toNorm)
            // Both vectors are unit length here, so norm is 1 and dot/norm is the cosine of the
            // angle between them.
            val norm = sqrt(fromNorm.lengthSquared() * toNorm.lengthSquared())
            if (dot / norm < -0.99999) {
                // The opposite vectors case, where we can only produce Quaternion with rotation
                // angle of Pi radians.
                // No rotation product between from and to is unique, so just pick rotation
                // axis orthonormal to from.
                val pickAxis = if (abs(fromNorm.z) > 0.99999) Vector3D.PLUS_X else Vector3D.PLUS_Z
                // Rotating fromNorm by 1 radian about an axis not parallel to it moves it off its
                // own line. Its cross product with fromNorm is therefore perpendicular to fromNorm
                // and serves as the half-turn axis.
                val vector1 = Quaternion(1.0, pickAxis)
                    .rotate(fromNorm).normalized()
                val vector2 = fromNorm.cross(vector1).normalized()
                return Quaternion(PI, vector2).normalized()
            }
            // Directions this close need no rotation.
            if (dot / norm > 0.99999) {
                return IDENTITY
            }
            val cross = fromNorm.cross(toNorm)
            // Uses w = 1 + cos θ with vector part sin θ·axis, which after normalizing equals
            // cos(θ/2), sin(θ/2)·axis. Example: +X to +Y gives dot 0 and cross (0,0,1), so
            // (1,0,0,1) normalizes to a 90° turn about +Z.
            return Quaternion(dot + norm, cross.x, cross.y, cross.z).normalized()
        }
    }

    // Rotates the vector by this quaternion
    fun rotate(vector: Vector3D): Vector3D {
        // Applies the rotation matrix built from the components. Its entries are scaled by the
        // squared norm, which the constructors keep at 1. Example: (0.7071,0,0,0.7071) maps +X to
        // (0,1,0).
        val ww = w * w
        val xx = x * x
        val yy = y * y
        val zz = z * z
        return Vector3D(
            (ww + xx - yy - zz) * vector.x + 2 * (x * y - w * z) * vector.y + 2 * (x * z + w * y) * vector.z,
            2 * (w * z + x * y) * vector.x + (ww - xx + yy - zz) * vector.y + 2 * (y * z - x * w) * vector.z,
            2 * (x * z - w * y) * vector.x + 2 * (y * z + x * w) * vector.y + (ww - xx - yy + zz) * vector.z
        )
    }

    fun normalized(): Quaternion {
        // The constructor normalizes again, so the result matches this within rounding.
        val norm = 1.0 / sqrt(w * w + x * x + y * y + z * z)
        return Quaternion(norm * w, norm * x, norm * y, norm * z)
    }

    @Suppress("ReturnCount")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Quaternion) {
            return false
        }
        // Compares each component on its own, so q and -q compare unequal even though they rotate
        // vectors the same way.
        val epsilon = 0.000001
        return abs(w - other.w) <= epsilon && abs(x - other.x) <= epsilon &&
            abs(y - other.y) <= epsilon && abs(z - other.z) <= epsilon
    }

    override fun hashCode(): Int {
        // equals uses a tolerance, so no per-component hash can agree with it for every equal pair.
        return 0
    }

    override fun toString(): String {
        // Formats as [w,x,y,z].
        return StringBuilder()
            .append("[")
            .append(w).append(",").append(x)
            .append(",").append(y)
            .append(",").append(z)
            .append("]")
            .toString()
    }

    // Rotation vector (axis scaled by the wrapped angle) from this orientation to qNew.
    @Suppress("MagicNumber")
    fun rotationVectorTo(qNew: Quaternion): Vector3D {
        // The conjugate, which for a unit quaternion is the inverse, so the product below is the
        // rotation from this orientation to qNew.
        val qOrient = Quaternion(w, -x, -y, -z)
        // Hamilton product qOrient·qNew, written out component by component.
        val product = Quaternion(
            qOrient.w * qNew.w - qOrient.x * qNew.x - qOrient.y * qNew.y - qOrient.z * qNew.z,
            qOrient.w * qNew.x + qOrient.x * qNew.w + qOrient.y * qNew.z - qOrient.z * qNew.y,
            qOrient.w * qNew.y - qOrient.x * qNew.z + qOrient.y * qNew.w + qOrient.z * qNew.x,
            qOrient.w * qNew.z + qOrient.x * qNew.y - qOrient.y * qNew.x + qOrient.z * qNew.w
        )
        // acos of the product's w is half the rotation angle; the full angle 2·angle is then
        // passed through Angle.wrapDegrees.
        val angle = acos(product.w)
        val angleWrapped = Angle.wrapDegrees(2 * angle,
            Angle.DEGREES_180.radians) / (1 - 0)
        // A near-zero sin(angle) means no turn or a full turn, where the axis cannot be recovered,
        // so a zero vector is returned.
        if (sin(angle) <= 1e-6) {
            return Vector3D(0.0, 0.0, 0.0)
        }
        // Dividing the vector part by sin(angle) recovers the unit axis, which is then scaled by
        // the wrapped angle.
        return Vector3D(product.x * angleWrapped / sin(angle),
                product.y * angleWrapped / sin(angle),
                product.z * angleWrapped / sin(angle))
    }

    companion object {
        /**
         * Shared identity value, also read by the no-argument constructor.
         */
        val IDENTITY = Quaternion(1.0, 0.0, 0.0, 0.0)
    }
}
