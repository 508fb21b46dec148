/*
 * Pairs a text value with a MediaUnit and gives the pair value-based equality, hashing and
 * printing.
 */
package story

import app.media2.MediaUnit

class StoryItemData(
    val text: Int,
    val mediaUnit: MediaUnit,
) {
    /**
     * Two instances are equal only when text and mediaUnit both match, and mediaUnit is compared
     * with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryItemData) return false

        if (text != other.text) return false
        if (mediaUnit != other.mediaUnit) return false

        return true
    }

    /**
     * Mixes in both fields with the multiplier 31, so instances that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = text
        result = 31 * result + mediaUnit.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoryItemData(text=$text, mediaUnit=$mediaUnit)"
    }
}
