/*
 * Immutable float rectangle given by its four edges, with value equality and hashing; nothing
 * enforces left ≤ right or top ≤ bottom.
 */
package com.talratix.computervisionlib.cv

class CVFloatRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CVFloatRect) return false

        // Edges are compared with compareTo, so NaN matches NaN and 0.0 differs from -0.0,
        // consistent with hashCode.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "CVFloatRect(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
