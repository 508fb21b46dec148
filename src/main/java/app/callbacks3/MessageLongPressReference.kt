/*
 * One reference class serves two callbacks, chosen by the private kind field. Kind 0 passes a
 * nullable string to a chat view model's onMessageLongClick. Any other kind toggles a badge inside
 * an engagement view model's UI state. The one-receiver constructor builds kind 0 with its
 * reflection metadata filled in, while the six-argument public constructor always produces kind 1
 * and takes that metadata from the caller.
 */
package app.callbacks3

import app.engagement3.EngagementUiState
import chat.ui.ChatViewModel
import app.engagement3.EngagementViewModel
import domain.badges.LastBadgeAchieved
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class MessageLongPressReference private constructor(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ),
    Function1<Any?, Unit> {
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : this(arity, receiver, owner, name, signature, flags, 1)

    constructor(receiver: Any?) : this(
        1,
        receiver,
        ChatViewModel::class.java,
        "onMessageLongClick",
        "onMessageLongClick(Ljava/lang/String;)V",
        0,
        0,
    )

    override fun invoke(p0: Any?) {
        when (kind) {
            // Its body is the chat view model's onMessageLongClick (moved out).
            0 -> (receiver as ChatViewModel).onMessageLongClick(p0 as String?)

            else -> {
                val badge = p0 as LastBadgeAchieved
                val receiver = receiver as EngagementViewModel
                val current = receiver.uiState.value.badges
                val list: MutableList<LastBadgeAchieved> =
                    if (current != null) current.toMutableList() else ArrayList()
                // indexOf relies on LastBadgeAchieved equality; a badge not in the list leaves the
                // list unchanged, but the state is still re-emitted below.
                val index = list.indexOf(badge)
                val updated: LastBadgeAchieved?
                if (index >= 0) {
                    // The toggled badge replaces the old one at the same index, so list order is
                    // kept.
                    updated = LastBadgeAchieved.toggle(list[index])
                    list[index] = updated
                } else {
                    updated = null
                }
                // Only the list is kept; the toggled badge in the pair's second slot is dropped.
                val badges = Pair(list, updated).first
                val state = receiver.mutableUiState.value
                // The new EngagementUiState keeps progress and streaksInfo from the current
                // mutable state.
                receiver.mutableUiState.value = EngagementUiState(state.progress, badges, state.streaksInfo)
            }
        }
    }
}
