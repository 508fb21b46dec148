/*
 * Pairs a chart-space point with its renderer-space counterpart; equality and hash combine both,
 * so two pairs are equal only when both of their points are equal.
 */
package app.ui9

import plot.DataPoint2

class LinePoint(val chartPoint: DataPoint2<*>, val rendererPoint: DataPoint2<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinePoint) return false

        if (chartPoint != other.chartPoint) return false
        if (rendererPoint != other.rendererPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chartPoint.hashCode()
        result = 31 * result + rendererPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinePoint(chartPoint=$chartPoint, rendererPoint=$rendererPoint)"
    }
}
