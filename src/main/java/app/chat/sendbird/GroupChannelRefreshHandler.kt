package app.chat.sendbird

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import sendbird.init.SendbirdService

/**
 * Ends the refresh SendbirdUnreadMessage starts: once the channel is refreshed, its unread count
 * sets the stored chat badge flag; a failed refresh leaves the flag as it was.
 */
class GroupChannelRefreshHandler(
	private val repository: SendbirdService,
	private val channel: GroupChannel,
	private val action: SendbirdUnreadMessage
) : CompletionHandler {
	override fun onResult(e: SendbirdException?) {
		if (e == null) {
			action.viewModel.setChatBadgeVisible(channel.unreadMessageCount > 0)
		}
	}
}
