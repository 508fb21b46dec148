/*
 * Adds a new ForegroundObserver to the process-wide lifecycle, and each call adds one more.
 */
package app.analytics

import androidx.lifecycle.ProcessLifecycleOwner
import com.segment.analytics.kotlin.core.Analytics

class LifecycleRegistration(val analytics: Analytics) {

    fun registerLifecycle() {

        ProcessLifecycleOwner.get().lifecycle.addObserver(
            ForegroundObserver(analytics)
        )

    }
}
