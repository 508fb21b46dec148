/*
 * Reacts to lifecycle callbacks from its owner. It raises an app-rating access count when the
 * preferences allow it, pauses and resumes audio, and sets a shared foreground flag to false on
 * pause and true on resume. It also logs foreground and background analytics events and queues an
 * update check on start. The update check runs in a scope tied to a private Job, which onDestroy
 * cancels.
 */
package app.di3

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics6.AnalyticsTracker
import app.rating.AppRateAccessCounter
import cipher.util.ToggleStateHolder
import com.talratix.guarda.loki.LokiAudioPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppLifecycleObserver internal constructor(
    private val context: Context,
    private val updateWorkerRequest: OneTimeWorkRequest,
    private val analytics: AnalyticsTracker,
    private val appRateAccessCounter: AppRateAccessCounter,
    private val lokiAudioPlayer: LokiAudioPlayer,
    private val foregroundMonitor: ToggleStateHolder,
) : DefaultLifecycleObserver {

    private val job = Job()
    /**
     * The Default dispatcher keeps the WorkManager call off the calling thread. Once the job is
     * cancelled, later launches in this scope do not run.
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)

    override fun onCreate(owner: LifecycleOwner) {
        val preferences = appRateAccessCounter.memberPreferences
        if (preferences.shouldCountAccess) {
            preferences.appRateAppAccessCount += 1
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        lokiAudioPlayer.exoPlayer?.pause()
        lokiAudioPlayer.recorder?.stop()

        foregroundMonitor._enabled.value = false
    }

    override fun onResume(owner: LifecycleOwner) {
        lokiAudioPlayer.resume(false)

        foregroundMonitor._enabled.value = true
    }

    override fun onStart(owner: LifecycleOwner) {
        with(analytics) {
            logEvent("DG_app_on_foreground")
            logEvent("MA_open_app", "General")
        }

        scope.launch {
            // KEEP leaves any pending or running "checkForUpdates" work in place, so repeated
            // starts do not stack update checks.
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork("checkForUpdates", ExistingWorkPolicy.KEEP, updateWorkerRequest)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        analytics.logEvent("DG_app_on_background")
    }
}
