package app.inappmessage

import androidx.compose.runtime.DisposableEffectResult
import app.reminders.nav.ReminderNavGraph

// Clears the notify-me callback when the screen leaves composition.
class ResetCallbackDisposable : DisposableEffectResult {
    override fun dispose() {
        // Clears the callback whichever screen last set it.
        ReminderNavGraph.notifyMeRoute = null
    }
}
