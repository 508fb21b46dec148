/*
 * Turns the Sendbird UIKit init outcome into a ConnectResult for a suspended coroutine. On success
 * it sets the theme, log level and quote-reply mode and then resumes with Success. On failure it
 * reports the error through the dependency flags and resumes with Failed.
 */
package sendbird

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.consts.ReplyType
import com.sendbird.uikit.model.configurations.UIKitConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.chipper2.EventLogger

class SendbirdInitHandler(
    private val dependencies: SendbirdDependencies,
    private val continuation: CancellableContinuation<ConnectResult>
) : InitResultHandler {
    override fun onInitSucceed() {
        EventLogger.DEBUG_LOGGER.info("SendbirdUIKitInitializer - onInitSucceed")
        // These settings are applied before resuming, so the resumed code sees a configured UIKit.
        SendbirdUIKit.setDefaultThemeMode(SendbirdUIKit.ThemeMode.Light)
        SendbirdUIKit.setLogLevel(SendbirdUIKit.LogLevel.INFO)
        UIKitConfig.getGroupChannelConfig().replyType = ReplyType.QUOTE_REPLY
        continuation.resume(ConnectResult.Success)
    }

    override fun onInitFailed(e: SendbirdException) {
        EventLogger.DEBUG_LOGGER.info("SendbirdUIKitInitializer - onInitFailed")
        dependencies.flags.trackError(
            this::class.java.simpleName,
            e.toString()
        )
        continuation.resume(ConnectResult.Failed)
    }

    /**
     * Migration start resumes nothing, so the coroutine keeps waiting for success or failure.
     */
    override fun onMigrationStarted() {
    }
}
