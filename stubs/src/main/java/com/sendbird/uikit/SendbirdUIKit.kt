// Stand-in for the Sendbird UIKit (not served). Init sets the chat SDK up for the app id, so it
// succeeds for any app id that is set; it keeps the adapter it was given.
package com.sendbird.uikit

import android.content.Context
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter

object SendbirdUIKit {
    @Volatile
    var adapter: SendbirdUIKitAdapter? = null
        private set

    fun initFromForeground(adapter: SendbirdUIKitAdapter, context: Context) {
        val handler = adapter.getInitResultHandler()
        if (adapter.getAppId().isEmpty()) {
            handler.onInitFailed(SendbirdException("No app id", INVALID_INITIALIZATION))
            return
        }
        this.adapter = adapter
        SendbirdChat.init(adapter.getAppId(), context, isForeground = true)
        handler.onInitSucceed()
    }

    enum class ThemeMode { Light, Dark }

    enum class LogLevel { ALL, INFO, WARN, ERROR }

    @Volatile
    var defaultThemeMode: ThemeMode = ThemeMode.Light
        private set

    @Volatile
    var logLevel: LogLevel = LogLevel.WARN
        private set

    fun setDefaultThemeMode(mode: ThemeMode) {
        defaultThemeMode = mode
    }

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    /** Closes the chat connection. */
    fun disconnect(handler: DisconnectHandler?) {
        SendbirdChat.disconnect(handler)
    }

    /** The SDK's error code for an init without an app id. */
    const val INVALID_INITIALIZATION = 800100
}
