/*
 * Orders log levels by priority from VERBOSE (0) to ERROR (4); each check is true for its own
 * level and every lower one.
 */
package pt.pelranor.algorithmsvision.log

enum class Verbosity(private val priority: Int) {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARNING(3),
    ERROR(4);

    /**
     * For example, isDebug is true for VERBOSE and DEBUG, and isError is true for all five levels.
     */
    fun isDebug(): Boolean {
        return priority <= DEBUG.priority
    }

    fun isError(): Boolean {
        return priority <= ERROR.priority
    }

    fun isInfo(): Boolean {
        return priority <= INFO.priority
    }

    fun isVerbose(): Boolean {
        return priority <= VERBOSE.priority
    }

    fun isWarning(): Boolean {
        return priority <= WARNING.priority
    }
}
