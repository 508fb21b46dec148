package pt.pelranor.algorithmsvision.utils

import pt.pelranor.algorithmsvision.log.Logger

/**
 * General utility methods to aid common operations throughout the project.
 */
class Utils {
    companion object {
        /**
         * Deprecation warnings are suppressed for the logger call. The message lambda is passed on
         * without being invoked here.
         */
        @Suppress("DEPRECATION")
        fun logDebug(config: Config, tag: String, message: () -> String) {
            Logger.instance.assertLazy(tag, message)
        }

        /**
         * Convert [value] to Int. Return null if [value] is null.
         */
        fun toInt(value: Float?): Int? = value?.toInt()
    }
}
