/*
 * Creates one SilentLogger on first access and returns that same instance afterwards.
 */
package app.lib.threadsafe

object LoggerHolder {
    private val loggerLazy = lazy { SilentLogger() }

    val logger: Logger2
        get() = loggerLazy.value
}
