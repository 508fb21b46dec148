/*
 * Rect2 is an integer rectangle defined by its left and top corner plus its width and height, and
 * its equality covers all four fields.
 */
package geometry

class Rect2(val left: Int, val top: Int, val width: Int, val height: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rect2) return false

        if (left != other.left) return false
        if (top != other.top) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so rectangles that are equal hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "Rect(left=$left, top=$top, width=$width, height=$height)"
    }
}
