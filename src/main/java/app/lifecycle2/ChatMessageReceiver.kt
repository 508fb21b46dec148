/*
 * Sets a new-chat-message flag in member preferences when a matching broadcast arrives between
 * onStart and onStop. onStart registers a receiver for one action with exported = false, and
 * onStop unregisters it. Failures in either step are logged and swallowed.
 */
package app.lifecycle2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chipper2.EventLogger
import app.preferences2.MemberPreferences
import app.receiver.registerReceiverCompat

class ChatMessageReceiver(
    val chat: MemberPreferences,
    val context: Context
) : Refreshable, DefaultLifecycleObserver {

    /**
     * Guards against double registration and against unregistering a receiver that was never
     * added. It is set only after the register call returns without throwing.
     */
    var registered = false

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Null intents and other actions are ignored. This receiver only ever sets the flag to
            // true and never clears it.
            if (intent?.action == CHAT_MESSAGE_ACTION) {
                chat.setHasNewChatMessage(true)
            }
        }
    }

    override fun refresh() {
        // No-op
    }

    override fun onStart(owner: LifecycleOwner) {
        try {
            if (!registered) {
                val intentFilter = IntentFilter().apply {
                    addAction(CHAT_MESSAGE_ACTION)
                }
                context.registerReceiverCompat(receiver, intentFilter, exported = false)
                registered = true
            }
        } catch (e: Exception) {
            EventLogger.DEBUG_LOGGER.error("Error registering ExampleChat broadcast receiver: ${e.message}")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        try {
            if (registered) {
                context.unregisterReceiver(receiver)
                registered = false
            }
        } catch (e: Exception) {
            EventLogger.DEBUG_LOGGER.error("Error unregistering ExampleChat broadcast receiver: ${e.message}")
        }
    }

    @Suppress("EmptyMethod")
    override fun onPause(owner: LifecycleOwner) {
        // No-op
    }

    @Suppress("EmptyMethod")
    override fun onDestroy(owner: LifecycleOwner) {
        // No-op
    }

    private companion object {
        const val CHAT_MESSAGE_ACTION = "com.talratix.guarda.sword_chat_message_action"
    }
}
