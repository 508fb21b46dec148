/*
 * Logging contract taking an optional tag and level; info logs at INFO.
 */
package app.lib.threadsafe

import com.talratix.guarda.member.app.unified.lib.LogLevel

interface Logger2 {
    fun log(tag: String?, message: String, level: LogLevel)

    fun info(tag: String?, message: String) = log(tag, message, LogLevel.INFO)
}
