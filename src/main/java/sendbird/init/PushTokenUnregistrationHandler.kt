package sendbird.init

import app.chipper2.EventLogger
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

/**
 * Logs the result of removing the push token on disconnect; nothing waits for it.
 */
internal class PushTokenUnregistrationHandler : CompletionHandler {
    override fun onResult(e: SendbirdException?) {
        if (e != null) {
            EventLogger.DEBUG_LOGGER.info("MemberApplication - can't unregister push token : $e")
        }
    }
}
