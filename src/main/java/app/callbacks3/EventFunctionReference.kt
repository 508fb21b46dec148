/*
 * Adapts a bound reference into a one-argument callback that turns a possibly null Message2 into a
 * swipe-reply action on the GoSession receiver.
 */
package app.callbacks3

import chat.message2.Message2
import chat.ui.SwipeReplyAction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

class EventFunctionReference(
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
    Function1<Message2?, Unit> {
    override fun invoke(p1: Message2?) {
        val receiver = receiver as GoSession
        val action = SwipeReplyAction(true, receiver, p1)
        // The action runs only while the session reports isLoaded as false; otherwise the call
        // does nothing.
        if (!receiver.isLoaded) action.invoke()
    }
}
