/*
 * Logger is a shared dispatcher that forwards each message to every registered LogService in the
 * order they were added. The plain-string methods wrap their message in a lambda and delegate to
 * the lazy variants, so a service decides whether to build the text at all.
 */
package pt.pelranor.algorithmsvision.log

class Logger private constructor() {
    /**
     * Services are added here by callers; with an empty list every log call does nothing.
     */
    val services = arrayListOf<LogService>()

    fun debug(tag: String?, message: String) {
        return debugLazy(tag) { message }
    }

    fun debugLazy(tag: String?, message: () -> String) {
        services.forEach { it.d(tag.orEmpty(), message) }
    }

    fun assert(tag: String?, message: String) {
        return assertLazy(tag) { message }
    }

    fun assertLazy(tag: String?, message: () -> String) {
        services.forEach { it.a(tag.orEmpty(), message) }
    }

    /**
     * Errors go out at the assert level, which the services log as errors (Log.e).
     */
    fun error(tag: String?, message: String) {
        // Reuses the assert path, so services see errors and asserts on the same method.
        return assertLazy(tag) { message }
    }

    fun info(tag: String?, message: String) {
        return infoLazy(tag) { message }
    }

    fun infoLazy(tag: String?, message: () -> String) {
        services.forEach { it.i(tag.orEmpty(), message) }
    }

    fun verbose(tag: String?, message: String) {
        return verboseLazy(tag) { message }
    }

    fun verboseLazy(tag: String?, message: () -> String) {
        // The tag goes through unchanged here because v accepts null, whereas the other levels
        // replace a null tag with an empty string.
        services.forEach { it.v(tag, message) }
    }

    fun warning(tag: String?, message: String) {
        return warningLazy(tag) { message }
    }

    fun warningLazy(tag: String?, message: () -> String) {
        services.forEach { it.w(tag.orEmpty(), message) }
    }

    companion object {
        /**
         * Single shared instance, since the constructor is private.
         */
        val instance = Logger()
    }

}
