/*
 * Bound two-argument callback that builds a ReactionAction from a message, a string and the
 * GoSession receiver.
 */
package app.callbacks3

import chat.message2.Message2
import app.player.ui.ReactionAction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class TwoArgReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
),
    Function2<Message2, String, Unit> {
    override fun invoke(
        p1: Message2,
        p2: String,
    ) {
        val receiver = receiver as GoSession
        val action = ReactionAction(p1, receiver, p2, 1)
        // As with the other session actions, it runs only while isLoaded is false.
        if (!receiver.isLoaded) action.invoke()
    }
}
