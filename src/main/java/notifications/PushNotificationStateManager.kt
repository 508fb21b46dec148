package notifications

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import notifications6.AppState

/**
 * Observes the process lifecycle for push notifications; MemberApplication registers it with the
 * process lifecycle at start. The messaging service reads [appState] to choose between a system
 * notification and an in-app broadcast.
 */
class PushNotificationStateManager : DefaultLifecycleObserver {
    /** Death until a screen of this process first starts. */
    @Volatile
    var appState: AppState = AppState.Death
        private set

    override fun onStart(owner: LifecycleOwner) {
        appState = AppState.Foreground
    }

    override fun onStop(owner: LifecycleOwner) {
        appState = AppState.Background
    }
}
