/*
 * The fixed window width classes COMPACT, MEDIUM and EXPANDED wrap the private ints 0, 1 and 2,
 * and the private constructor allows no other values from outside. Equality and hashCode use only
 * that int.
 */
package window

/** Window Width Size Class */
public class WindowWidthSizeClass private constructor(private val value: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowWidthSizeClass) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value
    }

    /**
     * else is required because a when over a class subject must be exhaustive.
     */
    override fun toString(): String {
        val type = when(this) {
            COMPACT -> "COMPACT"
            MEDIUM -> "MEDIUM"
            EXPANDED -> "EXPANDED"
            else -> "UNKNOWN"
        }
        return "WindowWidthSizeClass: $type"
    }

    public companion object {
        public val COMPACT: WindowWidthSizeClass = WindowWidthSizeClass(0)
        public val MEDIUM: WindowWidthSizeClass = WindowWidthSizeClass(1)
        public val EXPANDED: WindowWidthSizeClass = WindowWidthSizeClass(2)
    }
}
