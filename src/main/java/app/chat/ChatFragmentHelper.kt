package app.chat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

// The insets job of the R8-merged class; its two other jobs (the banned-user list provider and
// the activation journey function) are in ChatFragmentHelperOtherJobs.kt.
class ChatFragmentHelper() : OnApplyWindowInsetsListener {

    /**
     * This allows construction through a one-argument path; the argument is discarded.
     */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Any?) : this()

    /**
     * Only the top inset becomes padding, the other sides keep their padding, and the insets are
     * returned unchanged for later listeners.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(519)
        v.setPadding(v.paddingLeft, systemInsets.top, v.paddingRight, v.paddingBottom)
        return insets
    }
}
