/*
 * Holds a video's description, thumbnail and url in app form, all optional strings, and has no
 * JSON or parcel mapping. equals and hashCode compare the three by value and treat two nulls as
 * equal.
 */
package app.exercisehistory

class VideoInfo constructor(
    val description: String? = null,
    val thumbnail: String? = null,
    val url: String? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoInfo) return false

        if (description != other.description) return false
        if (thumbnail != other.thumbnail) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoInfo(description=$description, thumbnail=$thumbnail, url=$url)"
    }


}
