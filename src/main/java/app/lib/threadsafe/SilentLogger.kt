/*
 * Logger that discards every message; each instance behaves the same way.
 */
package app.lib.threadsafe

import com.talratix.guarda.member.app.unified.lib.LogLevel

class SilentLogger : Logger2 {
    override fun log(tag: String?, message: String, level: LogLevel) {
        // No-op
    }
}
