/*
 * Decides the notifications warning banner after a permission check: it becomes visible only when
 * permission is denied and DateUtils2 reports at least seven days between now and the stored
 * last-shown time.
 */
package app.chat

import app.booking.slot.DateUtils2
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl

class ChatState2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Boolean) -> Any? {

    override fun invoke(granted: Boolean) {
        val viewModel = receiver as SendBirdChatViewModel
        var showWarningBanner = false
        if (!granted) {
            val now = Calendar.getInstance().time
            val lastShownDate = Date(viewModel.appSharedPreferences.warningBannerLastShown)
            // Show the banner again once at least a week has passed
            if (DateUtils2.diffIn(now, lastShownDate, TimeUnit.DAYS) >= 7L) {
                showWarningBanner = true
            }
        }
        // Written on every call, so a granted result hides a banner that was showing.
        viewModel.state.value = SendBirdChatUiState(showWarningBanner)
    }
}
