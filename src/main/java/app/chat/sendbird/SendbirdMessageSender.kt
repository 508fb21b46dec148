/*
 * Sends text to the member's Sendbird group channel from a suspending resolve call, connecting
 * first when needed and returning whether the send succeeded. The channel loaded by resolve is
 * kept in a field that awaitSend reads, so resolve must load it before sending.
 */
package app.chat.sendbird

import app.preferences2.MemberPreferences
import com.sendbird.android.channel.GroupChannel
import resolver.ValueResolver
import sendbird.ConnectResult
import sendbird.init.SendbirdService
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SendbirdMessageSender(
	private val repository: SendbirdService,
	private val viewModel: MemberPreferences
) : ValueResolver {

	private var channel: GroupChannel? = null

	override suspend fun resolve(input: String): Boolean {
		return if (repository.isConnected) {
			val videoPlayerUri = viewModel.sendbirdUrl()
			channel = repository.loadGroupChannel(videoPlayerUri)
			// Connection is rechecked after loading the channel; false is returned when either
			// check fails.
			if (repository.isConnected && channel != null) {
				awaitSend(input)
			} else {
				false
			}
		} else {
			val connected = repository.fullConnect()
			channel = repository.loadGroupChannel(viewModel.sendbirdUrl())
			if (connected != ConnectResult.Success || channel == null) {
				return false
			}

			awaitSend(input)
		}
	}

	private suspend fun awaitSend(text: String): Boolean = suspendCoroutine<Boolean> { continuation ->
		try {
			val channel = channel
			val sendUserMessage = channel?.sendUserMessage(
				text,
				SendResultCallback(continuation)
			)
			// When no channel is held the send never runs, so the coroutine is resumed with false
			// here instead of staying suspended.
			if (sendUserMessage == null) {
				continuation.resume(false)
			}
		} catch (e: Exception) {
			continuation.resume(false)
		}
	}
}
