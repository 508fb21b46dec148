/*
 * Holds the end point and two control points of a cubic Bezier segment, each a pair of doubles.
 */
package app.exercise3

data class BezierCurve(
        val endPoint: Pair<Double, Double>,
        val controlPoint1: Pair<Double, Double>,
        val controlPoint2: Pair<Double, Double>) {
}
