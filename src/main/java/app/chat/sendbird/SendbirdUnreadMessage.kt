/*
 * When connected, loads the member's group channel and refreshes it, passing a
 * GroupChannelRefreshHandler built from the service, the channel and this action; without a
 * connection or a channel nothing happens.
 */
package app.chat.sendbird

import app.action.SuspendAction
import app.preferences2.MemberPreferences
import sendbird.init.SendbirdService

class SendbirdUnreadMessage(
	private val repository: SendbirdService,
	internal val viewModel: MemberPreferences
) : SuspendAction {

	override suspend fun execute() {
        if (!repository.isConnected) return
        viewModel.sendbirdUrl().let { uri ->
            repository.loadGroupChannel(uri)?.also { channel ->
                channel.refresh(
                    GroupChannelRefreshHandler(repository, channel, this)
                )
            }
        }
	}
}
