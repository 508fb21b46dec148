/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks and notifies
 * registered listeners when that changes. Resume and pause callbacks are handed to the same
 * scheduler. Resume sets FOREGROUND at once, while pause schedules a move to BACKGROUND 500 ms
 * later. Both cancel pending jobs first, so a resume arriving within the delay drops the pending
 * background switch. The state lives in an atomic reference, and listeners hear only of changes
 * that a compare-and-set actually made.
 */
package com.sendbird.android.auth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.Publisher
import com.sendbird.android.auth.internal.utils.ClearableScheduledExecutorService
import com.sendbird.android.auth.log.Logger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles the application state and broadcasts events to [ApplicationStateListener].
 */
internal class ApplicationStateHandler(
    private val broadcaster: Broadcaster<ApplicationStateListener> = Broadcaster<ApplicationStateListener>(),
) : Application.ActivityLifecycleCallbacks, Publisher<ApplicationStateListener> by broadcaster {

    /**
     * Starts in BACKGROUND, and reset restores this value.
     */
    val appState = AtomicReference(AppState.BACKGROUND)

    private val scheduler = ClearableScheduledExecutorService("a-st")

    /**
     * Whether to automatically manage the app state by detecting background state
     */
    var autoBackgroundDetection: Boolean = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        Logger.dev("onActivityResumed: ${activity.packageName}:${activity.localClassName}")
        scheduler.execute {
            onActivityResumedInternal()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.dev("onActivityPaused: ${activity.packageName}:${activity.localClassName}")
        scheduler.execute {
            onActivityPausedInternal()
        }
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    fun onActivityResumedInternal() {
        Logger.dev("onActivityResumedInternal. current : ${appState.get()}, set : ${AppState.FOREGROUND}")
        // A resume from BACKGROUND gives true and broadcasts. A second resume while already
        // FOREGROUND gives false, so onEnterForeground is not sent twice.
        val isChanged = appState.changeState(from = AppState.BACKGROUND, to = AppState.FOREGROUND)
        // Drops any delayed background transition still pending from an earlier pause.
        scheduler.cancelAllJobs()

        if (!autoBackgroundDetection) {
            Logger.dev("autoBackgroundDetection : $autoBackgroundDetection")
            return
        }

        if (isChanged) {
            broadcaster.broadcast {
                onEnterForeground()
            }
        }
    }

    private fun onActivityPausedInternal() {
        scheduler.cancelAllJobs()
        // Delay the background transition so a quick activity switch does not count as leaving the app.
        scheduler.schedule(
            Runnable {
                Logger.dev("onActivityPausedInternal. current : ${appState.get()}, set : ${AppState.BACKGROUND}")

                val isChanged =
                    appState.changeState(from = AppState.FOREGROUND, to = AppState.BACKGROUND)

                // With auto detection off, the state still changes but no listener is told.
                if (!autoBackgroundDetection) {
                    Logger.dev("getAutoBackgroundDetection() : $autoBackgroundDetection")
                    return@Runnable
                }

                if (isChanged) {
                    broadcaster.broadcast {
                        onEnterBackground()
                    }
                }
            },
            500L,
            TimeUnit.MILLISECONDS,
        )
    }

    /**
     * With auto detection off, the app always counts as active, whatever the tracked state.
     */
    fun isActive(): Boolean {
        if (autoBackgroundDetection) {
            return appState.get() == AppState.FOREGROUND
        }
        return true
    }

    internal fun reset() {
        scheduler.cancelAllJobs()
        appState.set(AppState.BACKGROUND)
    }
}

/**
 * Sets the state to [to] only if it is currently [from]; returns whether the state was changed.
 */
private inline fun AtomicReference<AppState>.changeState(
    from: AppState,
    to: AppState,
): Boolean {
    // Loops only to retry the compare-and-set. It returns false once the current value is not
    // from, so it never overwrites a different state.
    while (true) {
        if (compareAndSet(from, to)) {
            return true
        }
        if (get() != from) return false
    }
}
