/*
 * Defines the Sendbird lifecycle contract: configuration and connection state, init, connect,
 * push-token registration, channel loading and disconnect.
 */
package sendbird.init

import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.channel.GroupChannel
import sendbird.ConnectResult

interface SendbirdService {
    val isConfigured: Boolean

    val isConnected: Boolean

    suspend fun tokenRegistration(): ConnectResult

    suspend fun loadGroupChannel(channelUrl: String): GroupChannel?

    fun initDesk()

    fun disconnect()

    suspend fun fullConnect(): ConnectResult

    fun initUIKit(initResultHandler: InitResultHandler)
}
