/*
 * Single shared logger that discards every message, whatever its tag or level.
 */
package app.lib.threadsafe

import com.talratix.guarda.member.app.unified.lib.LogLevel

object NoOpLogger : Logger2 {
    override fun log(tag: String?, message: String, level: LogLevel) {
        // No-op
    }
}
