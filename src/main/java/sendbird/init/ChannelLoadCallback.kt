/*
 * Bridges a Sendbird group-channel lookup callback to a suspended coroutine by resuming it with
 * the channel returned.
 */
package sendbird.init

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCallbackHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ChannelLoadCallback(
    private val continuation: Continuation<GroupChannel?>
) : GroupChannelCallbackHandler {

    override fun onResult(channel: GroupChannel?, exception: SendbirdException?) {
        // The exception argument is never examined, so the caller sees only the channel value,
        // which may be null.
        continuation.resume(channel)
    }
}
