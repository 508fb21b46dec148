/*
 * Implements five callback interfaces over one untyped target. Each override casts target to the
 * type its callback needs and forwards the call. An instance therefore answers only the callback
 * that matches what it was built with, and any other callback throws ClassCastException.
 */
package app.chat

import U3.C_2
import X3.q_2
import android.content.Context
import android.os.Bundle
import android.view.View
import app.hub.TrackingActionReference
import app.navigation2.ReceiverActionReference
import chat.channel2.ChatChannelView
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.user.PushManager
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.uikit.fragments.OpenChannelFragment
import com.sendbird.uikit.fragments.OperatorListFragment
import com.sendbird.uikit.interfaces.OnCompleteHandler
import com.sendbird.uikit.interfaces.OnEmojiReactionClickListener
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.providers.ChannelModuleProvider
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.modules.components.BaseMessageListComponent
import com.talratix.guarda.dashboard.chat.ui.sendbird.SendBirdChannelFragment
import d4.X_2

// The callbacks that R8 merged into SendBirdChatCallbacks besides its channel module (moved here
// unchanged). Nothing calls them.

class SendBirdChatCallbacksOtherJobs(val target: Any?) : ResponseHandler<JsonObject>,
    OnItemClickListener<BaseMessage>, OnCompleteHandler, OnEmojiReactionClickListener, q_2.a_2<C_2.c_2> {

    /**
     * Hands the n of the X_2 target to the listener's A.
     */
    override fun invoke(listener: C_2.c_2) {
        val source = target as X_2
        listener.A(source.n)
    }

    /**
     * Passes the fragment and the exception, which may be null, to the static e of
     * OperatorListFragment.
     */
    override fun onComplete(e: SendbirdException?) {
        OperatorListFragment.e(target as OperatorListFragment, e)
    }

    /**
     * Relays all four arguments unchanged to the component's onEmojiReactionClicked.
     */
    override fun onEmojiReactionClick(view: View, i11: Int, baseMessage: BaseMessage, str: String) {
        (target as BaseMessageListComponent).onEmojiReactionClicked(view, i11, baseMessage, str)
    }

    /**
     * Relays the click unchanged to the open channel fragment's onMessageClicked.
     */
    override fun onItemClick(view: View, i11: Int, obj: BaseMessage) {
        (target as OpenChannelFragment).onMessageClicked(view, i11, obj)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(response: Response<JsonObject>) {
        // At runtime the cast checks only Function1, so a lambda with another parameter type fails
        // later, when PushManager.g calls it.
        PushManager.g(target as (SendbirdException?) -> Unit, response)
    }
}
