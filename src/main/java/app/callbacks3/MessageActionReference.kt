/*
 * Bound one-argument callback that hands each captured media item, with the receiver cast to
 * GoSession, to ChatViewModel.onMediaItemClick.
 */
package app.callbacks3

import app.chat.domain.ChatCapturedMediaItem
import app.chat.ui.ChatViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

class MessageActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
),
    Function1<ChatCapturedMediaItem, Unit> {
        override fun invoke(p1: ChatCapturedMediaItem) {
            // The cast throws ClassCastException if the reference was built with a receiver that
            // is not a GoSession.
            ChatViewModel.onMediaItemClick(receiver as GoSession, p1)
        }
    }
