/*
 * Immutable 2D vector of doubles with arithmetic, distances and angles. angleTo works from the
 * clamped cosine of the dot product. signedAngleTo picks its sign from a cross product, taken by
 * lifting both vectors into Vector3D with z = 0. Equality is exact, unlike Vector3D's tolerant
 * comparison.
 */
package com.alnotor.math

import response.AngleConversions
import kotlin.math.sqrt

data class Vector2D(val x: Double, val y: Double) {
    constructor() : this(0.0, 0.0)

    operator fun plus(b: Vector2D): Vector2D {
        return Vector2D(x + b.x, y + b.y)
    }

    operator fun minus(b: Vector2D): Vector2D {
        return Vector2D(x - b.x, y - b.y)
    }

    fun negated(): Vector2D {
        return Vector2D(-x, -y)
    }

    fun dot(v: Vector2D): Double {
        return x * v.x + y * v.y
    }

    fun scaled(s: Double): Vector2D {
        return Vector2D(s * x, s * y)
    }

    fun distanceTo(otherPoint: Vector2D): Double {
        return (this - otherPoint).length()
    }

    fun midpoint(that: Vector2D): Vector2D {
        return Vector2D((this.x + that.x) / 2, (this.y + that.y) / 2)
    }

    fun length(): Double {
        return sqrt(x * x + y * y)
    }

    fun angleTo(other: Vector2D): Angle {
        // A zero-length vector on either side makes this 0/0, which is NaN, and coerceIn leaves
        // NaN unchanged.
        val cosAngle = this.dot(other) / (this.length() * other.length())
        // Clamping keeps rounding from pushing the cosine just past ±1.
        val clamped = cosAngle.coerceIn(-1.0, 1.0)
        return AngleConversions.fromCosine(clamped, Angle)
    }

    fun signedAngleTo(other: Vector2D): Angle {
        val angle = angleTo(other)
        // The cross product's z is x·other.y − y·other.x. Example: PLUS_X to PLUS_Y gives +1, so
        // the angle stays positive. Parallel or opposite vectors give 0 and take the negating
        // branch.
        val caRt = Vector3D(x, y, 0.0).cross(Vector3D(other.x, other.y, 0.0))

        // Angles only calculate positively - change angle sign if current is counterclockwise
        return if (caRt.dot(Vector3D.PLUS_Z) > 0) {
            // clockwise
            angle
        } else {
            // counterclockwise, so negate the angle
            angle.negate()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Vector2D) {
            return false
        }
        // Exact comparison with no tolerance.
        return x == other.x && y == other.y
    }

    override fun toString(): String {
        // Formats as [x,y].
        return StringBuilder()
            .append("[")
            .append(x).append(",").append(y)
            .append("]")
            .toString()
    }

    companion object {
        val ZERO = Vector2D(0.0, 0.0)
        val ONE = Vector2D(1.0, 1.0)
        val PLUS_X = Vector2D(1.0, 0.0)
        val MINUS_X = Vector2D(-1.0, 0.0)
        val PLUS_Y = Vector2D(0.0, 1.0)
        val MINUS_Y = Vector2D(0.0, -1.0)
    }
}
