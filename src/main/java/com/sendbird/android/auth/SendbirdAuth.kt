/*
 * Keeps at most one SendbirdAuthMain per app ID in a process-wide map, built on first request and
 * dropped when that instance destroys itself. Every instance created here shares the single
 * application state handler, which callers attach to or detach from the app's activity lifecycle.
 * The map is guarded by locking on the map itself. Log levels are not stored here and go straight
 * through to Logger.
 */
package com.sendbird.android.auth

import android.app.Application
import android.content.Context
import android.os.Build

import com.sendbird.android.auth.internal.AuthLogLevel
import com.sendbird.android.auth.log.AuthInternalLogLevel
import com.sendbird.android.auth.log.Logger

import java.util.concurrent.ConcurrentHashMap

public object SendbirdAuth {

    /**
     * Keyed by appId. getOrCreate, the onDestroy callback and getConnectionState all lock on this
     * same map, so the check-then-insert in getOrCreate cannot race with another creation or with
     * a removal.
     */
    internal val sendbirdAuthMainMap = ConcurrentHashMap<String, SendbirdAuthMain>()
    /**
     * The same handler object is passed to every SendbirdAuthMain that getOrCreate builds, and it
     * is also what gets registered as activity lifecycle callbacks.
     */
    internal val applicationStateHandler: ApplicationStateHandler = ApplicationStateHandler()

    /**
     * Sets or returns the current log level.
     */
    public var logLevel: AuthLogLevel
        get() = Logger.logLevel
        set(value) {
            Logger.logLevel = value
        }

    /**
     * Sets or return the internal log level.
     */
    @Suppress("unused")
    @InternalAuthAPI
    public var internalLogLevel: AuthInternalLogLevel
        get() = Logger.internalLogLevel
        set(value) {
            Logger.internalLogLevel = value
        }

    public val sdkVersion: String = "1.0.8"

    public val osVersion: String get() = Build.VERSION.SDK_INT.toString()

    /**
     * Register an application state handler.
     *
     * @param context is used to fetch the application context.
     */
    public fun registerApplicationStateHandler(context: Context) {
        // If applicationContext is not an Application, the safe cast yields null and nothing is
        // registered. Any exception is swallowed, so the caller cannot tell whether registration
        // happened.
        try {
            (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(applicationStateHandler)
        } catch (e: Exception) {
        }
    }

    /**
     * Unregister an application state handler.
     *
     * @param context is used to fetch the application context.
     * @param resetApplicationStateHandler determines whether to reset the application state handler.
     */
    @OptIn(InternalAuthAPI::class)
    public fun unregisterApplicationStateHandler(context: Context, resetApplicationStateHandler: Boolean = true) {
        try {
            (context.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(applicationStateHandler)
        } catch (e: Exception) {
        }
        // The reset runs even when unregistering threw or no Application was found.
        if (resetApplicationStateHandler) applicationStateHandler.reset()
    }

    @InternalAuthAPI
    internal fun getOrCreate(initParams: SendbirdAuthInitParams): SendbirdAuthMain = synchronized(sendbirdAuthMainMap) {
        // A cached instance is returned as is, whatever the other fields of initParams are. For
        // example, a second call with the same appId but a different appVersion gets the first
        // instance back unchanged.
        sendbirdAuthMainMap[initParams.appId] ?: run {
            initParams
                .provider
                .provideSendbirdAuthMain(initParams, applicationStateHandler)
                .also {
                    // The destroy callback removes the entry under the same lock, so a later
                    // getOrCreate for this appId builds a fresh instance.
                    it.onDestroy = {
                        synchronized(sendbirdAuthMainMap) {
                            sendbirdAuthMainMap.remove(initParams.appId)
                        }
                    }
                    sendbirdAuthMainMap[initParams.appId] = it
                }
        }
    }

    @InternalAuthAPI
    internal fun getConnectionState(appId: String): AuthConnectionState = synchronized(sendbirdAuthMainMap) {
        // An appId with no live instance reports CLOSED, not an error.
        sendbirdAuthMainMap[appId]?.getConnectionState() ?: AuthConnectionState.CLOSED
    }
}
