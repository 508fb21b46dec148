/*
 * Receives Sendbird group-channel messages only while the app process is in the foreground:
 * attaching registers it with the process lifecycle, whose start and stop events add and remove it
 * as a channel handler under one fixed key. Each received message updates member preferences
 * depending on whether the channel's custom type marks it as a desk channel. Registration failures
 * are caught, logged for debugging and tracked as errors.
 */
package app.chat.sendbird

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.AnalyticsTracker
import app.chipper2.EventLogger
import app.lifecycle2.Refreshable
import app.preferences2.MemberPreferences
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage

class SendbirdForegroundHandler(
	private val chatViewModel: MemberPreferences,
	private val logger: AnalyticsTracker
) : GroupChannelHandler(), Refreshable, DefaultLifecycleObserver {

	override fun attachLifecycle() {
		val handler = ProcessLifecycleOwner.get().lifecycle
		// Removing first keeps repeated attach calls from registering the observer twice.
		handler.removeObserver(this)
		handler.addObserver(this)
	}

	override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
		val groupChannel = channel as GroupChannel
		val viewModel = chatViewModel
		val shouldHandle = viewModel.isQuavoVikEnabled && message.sender != null
		// Desk-channel messages that have a sender, while the flag is set, store the negated
		// therapistId; other desk messages change nothing, and non-desk messages call
		// therapistFirstName(true).
		if (
			groupChannel.customType == "SENDBIRD_DESK_CHANNEL_CUSTOM_TYPE" &&
			shouldHandle
		) {
			val hasTherapist = !viewModel.therapistId
			viewModel.lastNPSPromptWeek = hasTherapist
		} else {
			if (groupChannel.customType != "SENDBIRD_DESK_CHANNEL_CUSTOM_TYPE") {
				viewModel.therapistFirstName(true)
			}
		}
	}

	override fun onStart(owner: LifecycleOwner) {
		try {
			SendbirdChat.addChannelHandler("SendBirdForegroundMessage", this)
		} catch (e: RuntimeException) {
			val simpleName = SendbirdForegroundHandler::class.java.simpleName
			EventLogger.debug(
				"SendbirdChat instance hasn't been initialized: $simpleName"
			)
			logger.trackError(simpleName, "")
		}
	}

	override fun onStop(owner: LifecycleOwner) {
		try {
			SendbirdChat.removeChannelHandler("SendBirdForegroundMessage")
		} catch (e: RuntimeException) {
			val simpleName = SendbirdForegroundHandler::class.java.simpleName
			EventLogger.debug(
				"SendbirdChat instance hasn't been initialized: $simpleName"
			)
			logger.trackError(simpleName, "")
		}
	}

	override fun onDestroy(owner: LifecycleOwner) {}
	override fun onPause(owner: LifecycleOwner) {}
}
