package app.chat.sendbird

import app.action.SuspendAction
import app.preferences2.MemberPreferences
import sendbird.init.SendbirdService

class SendbirdUnreadMessage(
	private val repository: SendbirdService,
	private val viewModel: MemberPreferences
) : SuspendAction {

	override suspend fun fetchUnreadMessages() {
        if (!repository.isConnected()) return
        viewModel.getVideoPlayerUri().let { uri ->
            repository.loadGroupChannel(uri)?.also { channel ->
                channel.refresh(
                    GroupChannelRefreshHandler(repository, channel, this)
                )
            }
        }
	}
}
