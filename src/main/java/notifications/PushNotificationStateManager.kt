package notifications

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Observes the process lifecycle for push notifications; MemberApplication registers it with the
 * process lifecycle at start. The first commit calls nothing else on it.
 */
class PushNotificationStateManager : DefaultLifecycleObserver
