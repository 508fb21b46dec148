/*
 * Pairs an enum key with an optional resource id, a name and an optional icon resource id, and
 * gives value equality, hashing and a readable toString over all four fields.
 */
package academy3

class AcademyTag<T : Enum<T>> (
    val tagKey: T,
    val tagResourceId: Int?,
    val tagName: String,
    val tagIconResourceId: Int?
) {
    /**
     * Leaves the icon resource id null; called with only a key, the resource id is null too.
     */
    constructor(tagKey: T, tagResourceId: Int? = null, tagName: String = "") : this(tagKey, tagResourceId, tagName, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any AcademyTag<*> passes this check, but keys of different enum types never match.
        if (other !is AcademyTag<*>) return false

        if (tagKey != other.tagKey) return false
        if (tagResourceId != other.tagResourceId) return false
        if (tagName != other.tagName) return false
        if (tagIconResourceId != other.tagIconResourceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tagKey.hashCode()
        result = 31 * result + (tagResourceId?.hashCode() ?: 0)
        result = 31 * result + tagName.hashCode()
        result = 31 * result + (tagIconResourceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AcademyTag(tagKey=$tagKey, tagResourceId=$tagResourceId, tagName=$tagName, tagIconResourceId=$tagIconResourceId)"
}
