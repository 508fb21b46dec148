package app.analytics

import analytics.log.LogMessage
import analytics.log.LogPlugin
import android.util.Log
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogKind

class LogcatLogPlugin: LogPlugin  {

    override fun logMessage(logMessage: LogMessage) {
        val message = logMessage.message
        val logKind = logMessage.kind

        // Any other kind is dropped. Everything logged goes under one tag, "AndroidLog".
        when(logKind) {
            LogKind.ERROR -> Log.e("AndroidLog", "message=$message")
            LogKind.WARNING -> Log.w("AndroidLog", "message=$message")
            LogKind.DEBUG -> Log.d("AndroidLog", "message=$message")
            else -> {}
        }
    }
}
