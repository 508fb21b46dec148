/*
 * Notifies the fragment's listener each time the view model's tabId LiveData emits, for as long as
 * the view is at least started.
 */
package app.callbacks3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import com.talratix.guarda.dashboard.chat.ui.swordchat.SwordChatFragment

internal suspend fun SwordChatFragment.observeMessagesSyncCoroutine() {

    // Collection restarts every time the view lifecycle reaches STARTED and is cancelled when it
    // drops below, and the call suspends until that lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

        // asFlow emits the current value on each restart, so the listener fires again after every
        // return to STARTED. A null listener is skipped.
        viewModel.tabId.asFlow().collect {
            listener?.onComplete()
        }
    }
}
