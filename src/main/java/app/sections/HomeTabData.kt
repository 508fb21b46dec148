/*
 * Describes one home tab by an optional key and title plus an ordered list of sections, each a
 * string paired with an optional int.
 */
package app.sections

import kotlin.Pair

class HomeTabData(
    val key: String?,
    val title: String?,
    val sectionList: List<Pair<String, Int?>>
) {
    /**
     * sectionList is compared element by element through List equality, so the same pairs in a
     * different order make two tabs unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeTabData) return false
        if (key != other.key) return false
        if (title != other.title) return false
        if (sectionList != other.sectionList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + sectionList.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeTabData(" +
              "key=$key, " +
              "title=$title, " +
              "sectionList=$sectionList" +
              ")"
    }
}
