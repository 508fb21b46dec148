/*
 * Extends the channel view model so the message list loads meta arrays, reactions and parent
 * message info, takes all reply types, and fetches only the custom types named in preferences. It
 * also gives the fragment its preferences, locale, analytics and deeplink parser, and carries
 * navigation directions to it through consumable live data.
 */
package app.chat2

import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.uikit.vm.ChannelViewModel
import app.bundle.DeeplinkParser
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import chat.analytics.ChatAnalytics
import livedata.ConsumableLiveData
import com.talratix.guarda.locale.AppLocaleResolver
import ui.utils.splitCommaList

class ChatViewModel(
    channelUrl: String,
    val chatEvents: ChatAnalytics,
    val appSharedPreferences: MemberPreferences,
    val localeManager: AppLocaleResolver,
    val deeplinkPayloadBuilder: DeeplinkParser
) : ChannelViewModel(channelUrl, null) {

    /**
     * The fragment posts to mutableState and observes state, and both names point to the same
     * object.
     */
    val mutableState = ConsumableLiveData<NavDirection>()
    val state: ConsumableLiveData<NavDirection> = mutableState

    override fun createMessageListParams(): MessageListParams {
        // The allowed types come from a comma-separated preference string split into a list.
        val allowedCustomTypes = splitCommaList(appSharedPreferences.sendBirdCustomTypes)
        val messagePayloadFilter = MessagePayloadFilter().apply {
            includeMetaArray = true
            includeReactions = true
            includeParentMessageInfo = true
        }
        return super.createMessageListParams().apply {
            replyType = ReplyType.ALL
            this.messagePayloadFilter = messagePayloadFilter
            customTypes = allowedCustomTypes
        }
    }
}
