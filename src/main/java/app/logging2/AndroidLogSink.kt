/*
 * Writes an event to the Android log only when its level is at or above the configured console
 * level. Each chipper level maps to a Log priority, NONE writes nothing, and the top three levels
 * use Log.wtf.
 */
package app.logging2

import android.util.Log
import app.chipper2.ChipperSettings
import com.talratix.chipper.Event
import com.talratix.chipper.Level

class AndroidLogSink(private val settings: ChipperSettings) : Logger2 {
    override fun log(event: Event) {
        val tag = event.tag
        val level = event.level
        if (level >= settings.consoleLevel) {
            val message = event.message
            when (level) {
                Level.NONE -> {}
                Level.DEFAULT, Level.DEBUG -> Log.d(tag, message)
                Level.INFO, Level.NOTICE -> Log.i(tag, message)
                Level.WARNING -> Log.w(tag, message)
                Level.ERROR -> Log.e(tag, message)
                Level.CRITICAL, Level.ALERT, Level.EMERGENCY -> Log.wtf(tag, message)
            }
        }
    }
}
