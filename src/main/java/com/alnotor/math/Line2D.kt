package com.alnotor.math

import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min

/**
 * Creates a line from two points in a two dimensional space.
 *
 * @param start the starting point
 * @param end the ending point
 * @throws IllegalArgumentException if the two points are equal or too close to each other
 */
class Line2D(val start : Vector2D, end : Vector2D) {
    enum class PointToLineOrientation{ON_LEFT, ON_RIGHT,COLLINEAR}

    val direction = end.minus(start)

    init{
        // The ends must be at least 1e-6 apart, so direction is never a zero vector.
        require((start.minus(end)).length()>=1e-6){
            "Those two points are too close to form a line"
        }
    }

    /**
     * Returns the perceived orientation of the given point relative to this line.
     *
     * To understand how perceived orientation is computed intuitively, imagine you are
     * standing on this line (i.e. start at zero and end at the end of this line) and then look
     * towards the end of this line. Everything on your left side is perceived as left and on your
     * right side as right. So if you were able to measure the angle from your start on the line to end to an
     * arbitrary point in space whose perceived orientation you want to know, then it is on the left if
     * the angle is positive and on the right side if the angle is negative.
     *
     * If the absolute angle of a point is less than a threshold tolerance we return COLLINEAR.
     *
     * @param   point the point to be oriented relative to this line
     * @return  ON_LEFT, ON_RIGHT or COLLINEAR
     */
    fun orientation(point : Vector2D):PointToLineOrientation{
        val relative = point.minus(start)

        val cross = direction.signedAngleTo(relative)

        // Angles within 1e-6 radians of zero or of pi (a point behind start), and the undefined
        // angle of the start point itself, count as COLLINEAR before the sign is read.
        val angle = cross.abs().radians
        return if(angle.isNaN() || angle < 1e-6 || angle > PI - 1e-6){
            PointToLineOrientation.COLLINEAR
        }else if(cross.degrees>0){
            PointToLineOrientation.ON_LEFT
        }else{
            PointToLineOrientation.ON_RIGHT
        }

    }

    /**
     * Checks whether the given point lies within the bounding box spanned by the start and end of this line.
     *
     * @param point the point which should be checked
     *
     * @return true if the point lies within the bounds of this line's segment
     */
    fun isOnSegment(point: Vector2D): Boolean {
        // Only start and direction are kept, so end is rebuilt here and may differ from the given
        // end by rounding.
        val end = start.plus(direction)

        // Bounds are inclusive and only the bounding box is tested, so an off-line point inside
        // the box also passes; pair it with COLLINEAR to test the segment itself.
        return point.x <= max(start.x, end.x) && point.x >= min(start.x, end.x) && point.y <= max(
            start.y,
            end.y
        ) && point.y >= min(start.y, end.y)
    }

}
