/*
 * Logger that writes analytics SDK messages to Logcat under the tag AndroidLog, mapping each kind
 * to the matching log level.
 */
package app.analytics

import android.util.Log
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogKind
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogMessage
import com.segment.analytics.kotlin.core.platform.plugins.logger.Logger

class LogcatLogPlugin: Logger  {

    override fun parseLog(logMessage: LogMessage) {
        val message = logMessage.message
        val logKind = logMessage.kind

        // Kinds other than ERROR, WARNING and DEBUG fall to the empty branch and are not logged at
        // all.
        when(logKind) {
            LogKind.ERROR -> Log.e("AndroidLog", "message=$message")
            LogKind.WARNING -> Log.w("AndroidLog", "message=$message")
            LogKind.DEBUG -> Log.d("AndroidLog", "message=$message")
            else -> {}
        }
    }
}
