/*
 * Decides whether the chat screen shows the notifications banner, by returning a copy of
 * ChatUiState with only isNotificationsBannerVisible changed. The flag is set only when
 * notifications are enabled, skipVisibilityCheck is false, and the stored last-seen time is at
 * least 7 days old.
 */
package chat.ui

import app.booking.slot.DateUtils2
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class ChatRecentStateLambda(
    val viewModel: ChatViewModel,
    val skipVisibilityCheck: Boolean,
) : Function1<ChatUiState, ChatUiState> {
    override fun invoke(it: ChatUiState): ChatUiState {
        val notificationDependencies = viewModel.notificationDependencies
        val isCarouselVisible = notificationDependencies.settings.isNotificationEnabled && !skipVisibilityCheck
        if (isCarouselVisible) {
            val mostRecent = Calendar.getInstance().time
            // Date(long) reads the stored value as milliseconds since the epoch.
            val since = Date(notificationDependencies.preferences.lastNotificationCarouselSeenDate)
            // The 7-day threshold is compared with the difference DateUtils2 reports in days
            // between now and that stored time.
            val days = DateUtils2.diffIn(mostRecent, since, TimeUnit.DAYS)
            if (days >= 7L) return it.copy(isNotificationsBannerVisible = true)
        }
        return it.copy(isNotificationsBannerVisible = false)
    }
}
