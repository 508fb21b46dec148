/*
 * Bridges a Sendbird user-message send callback to a coroutine continuation, resuming it with true
 * when the send reports no exception and false when it does.
 */
package app.chat.sendbird

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.UserMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SendResultCallback(
	private val continuation: Continuation<Boolean>
) : UserMessageHandler {
	override fun onResult(message: UserMessage?, exception: SendbirdException?) {
		continuation.resume(exception == null)
	}
}
