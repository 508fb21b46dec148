/*
 * Enumerates body positions, each with a priority, an alternative name and a short code.
 */
package pt.pelranor.algorithmsvision.body.data

enum class Position(val priority: Int, val alternativeName: String?, val shortName: String) {

    STANDING(0, "standing", "S"),
    UPRIGHT(0, "upright", "U"),
    SITTING(1, "sitting", "s"),
    FOUR_POINT(1, "4_point", "F"),
    LYING(1, "lying", "L"),
    HAND(1, "hand", "h"),
    UNDEFINED(2, "undefined", "");

    companion object {
        /**
         * Matches either name case-insensitively, e.g. "4_point" or "four_point" gives FOUR_POINT;
         * no match throws NoSuchElementException.
         */
        fun fromName(name: String) = entries.first {
            it.name.equals(name, true) || it.alternativeName?.equals(name, true) == true
        }
    }

}
