/*
 * Holds the chat configuration used for the banner: bannerState starts with audio messages
 * disabled and is replaced once, asynchronously, by the JSON-decoded value read from
 * chatPreferences.
 */
package app.chat.banner

import chat.analytics.ChatAnalytics
import app.chat.domain.ChatConfigs
import app.ext.fromJson
import app.preferences2.ChatPreferences
import app.preferences2.MemberPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationsBannerManager(
    private val fireAndForgetScope: CoroutineScope,
    val appSharedPreferences: MemberPreferences,
    private val chatPreferences: ChatPreferences,
    val chatEvents: ChatAnalytics,
) {
    /**
     * Readers before the launched coroutine finishes see this default, and the private setter
     * leaves the init block as the only writer.
     */
    var bannerState: ChatConfigs = ChatConfigs(isAudioMessageEnabled = false)
        private set

    init {
        fireAndForgetScope.launch {
            val chatConfigs = chatPreferences.chatConfigs.get()
            bannerState = chatConfigs.fromJson<ChatConfigs>()
        }
    }
}
