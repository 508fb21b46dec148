/*
 * Holds a video's id and series id as non-null strings. The mapper substitutes empty strings for
 * missing response values, so equality also compares those substituted values.
 */
package pending.actions

class PendingActionVideo(
    val id: String,
    val seriesId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingActionVideo) return false
        if (id != other.id) return false
        if (seriesId != other.seriesId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + seriesId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PendingActionVideo(id=" + this.id + ", seriesId=" + this.seriesId + ")"
    }
}
