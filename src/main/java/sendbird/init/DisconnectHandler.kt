package sendbird.init

import app.chipper2.EventLogger

/**
 * Logs the end of the UIKit disconnect; nothing waits for it.
 */
internal class DisconnectHandler : com.sendbird.android.handler.DisconnectHandler {
    override fun onDisconnected() {
        EventLogger.DEBUG_LOGGER.info("MemberApplication - Sendbird disconnected")
    }
}
