/*
 * Body sides ordered by a priority used for chain sorting, with mapping to execution sides,
 * opposites and case-insensitive name lookup.
 */
package pt.pelranor.algorithmsvision.body.data

enum class BodySide(val priority: Int) {
    LEFT(1), RIGHT(2), CENTER(3), NONE(4);

    /**
     * The first execution side equivalent to this one in declaration order, or NONE when none is.
     */
    val correspondingExecutionSide: ExecutionSide
        get() {
            for (side in ExecutionSide.values()) {
                if (side.isEquivalentTo(this))
                    return side
            }
            return ExecutionSide.NONE
        }

    /**
     * CENTER and NONE both map to NONE, so only LEFT and RIGHT swap back and forth.
     */
    val opposite: BodySide
        get() = when (this) {
            RIGHT -> LEFT
            LEFT -> RIGHT
            CENTER, NONE -> NONE
        }

    companion object {
        val VALUES: Array<BodySide> = values()

        /**
         * Sorts by priority: LEFT, RIGHT, CENTER, then NONE.
         */
        val BY_CHAIN_ORDER: Comparator<BodySide> = Comparator { o1, o2 ->
            o1.priority.compareTo(o2.priority)
        }

        /**
         * A null or unknown name returns null.
         */
        fun valueOfString(bodySideString: String?): BodySide? {
            for (side in values()) {
                if (side.toString().equals(bodySideString, ignoreCase = true)) {
                    return side
                }
            }

            return null
        }
    }
}
