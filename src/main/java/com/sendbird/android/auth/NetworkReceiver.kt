/*
 * Tracks whether the device has validated internet and tells registered listeners when that state
 * flips. Both the default-network callback and the older broadcast receiver feed into
 * setConnected, which broadcasts only on a real change. registerNetworkCallback keeps retrying on
 * a one-shot timer whose delay grows after each failure. unregisterNetworkCallback cancels any
 * pending retry and removes the callback.
 */
package com.sendbird.android.auth

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.annotation.VisibleForTesting
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.Publisher
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.log.Logger

internal class NetworkReceiver(
    private val cm: ConnectivityManager,
    private val broadcaster: Broadcaster<NetworkReceiverListener> = Broadcaster(),
) : Publisher<NetworkReceiverListener> by broadcaster {

    interface TestCallback {
        fun preCallbackRegistered(): Boolean
        fun onCallbackRegistered()
    }

    /**
     * Created once lazily, so the same object is passed to register and unregister and can be
     * removed again later.
     */
    private val networkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities,
            ) {
                // isConnected here is still the value from before this update.
                Logger.dev(
                    "onCapabilitiesChanged: $isConnected, hasInternet: ${networkCapabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET
                    )}, network validated: ${networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)}"
                )
                // Passing the received capabilities means the state comes from this event rather
                // than from a fresh query of the active network.
                checkNetworkState(networkCapabilities)
            }

            override fun onLost(network: Network) {
                Logger.dev("Network lost : $network")
                // Losing the default network marks the state disconnected at once, without
                // checking for another network.
                setConnected(false)
            }
        }
    }
    private val networkReceiverForUnder26 by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                checkNetworkState()
            }
        }
    }

    /**
     * null means the state is not yet known; changing to or from null never triggers a disconnect
     * broadcast by itself.
     */
    var isConnected: Boolean? = null
        private set
    @VisibleForTesting
    var callbackRegistered = false
    /**
     * The retry delay grows by callbackRetryDurationIncrement after each failed attempt, so the
     * waits are 10000, 20000, 30000 ms and so on.
     */
    @VisibleForTesting
    var callbackRetryDuration = 10000L
    @VisibleForTesting
    var callbackRetryDurationIncrement = 10000L
    @VisibleForTesting
    var networkCallBackTimer: TimeoutScheduler? = null
        private set
    var testCallback: TestCallback? = null

    /**
     * Equal values are ignored, so listeners get one event per transition; for example, true to
     * false fires onNetworkDisconnected once.
     */
    internal fun setConnected(newValue: Boolean?) {
        if (isConnected != newValue) {
            isConnected = newValue
            when (newValue) {
                true -> broadcastNetworkConnected()
                false -> broadcastNetworkDisconnected()
                else -> null
            }
        }
    }

    private fun broadcastNetworkConnected() {
        Logger.dev("broadcastNetworkConnected")
        broadcaster.broadcast { onNetworkConnected() }
    }

    private fun broadcastNetworkDisconnected() {
        Logger.dev("broadcastNetworkDisconnected")
        broadcaster.broadcast { onNetworkDisconnected() }
    }

    @SuppressLint("MissingPermission")
    private fun tryRegisterNetworkCallback(context: Context) {
        // A test hook returning false skips the whole attempt and leaves callbackRegistered
        // unchanged.
        if (testCallback?.preCallbackRegistered() == false) return
        try {
            // Drop any previously registered callback before registering again.
            cm.unregisterNetworkCallback(networkCallback)
        } catch (e: Throwable) {
            Logger.dev("unregister fails: ${e.message}")
        }
        try {
            Logger.dev("registerDefaultNetworkCallback")
            cm.registerDefaultNetworkCallback(networkCallback)
            // Success also stops and clears any pending retry timer, so no further attempts run.
            callbackRegistered = true
            networkCallBackTimer?.stop(true)
            networkCallBackTimer = null
            testCallback?.onCallbackRegistered()
        } catch (e: SecurityException) {
            Logger.e("NetworkCallback register fails: ${e.message}. Auto-reconnection may not work.")
        } catch (e: Throwable) {
            Logger.e("NetworkCallback register fails: ${e.message}. Auto-reconnection may not work.")
        }
    }

    /**
     * Starts to monitor network connectivity
     */
    fun registerNetworkCallback(context: Context) {
        Logger.dev("registerNetworkCallback")
        tryRegisterNetworkCallback(context)
        if (!callbackRegistered) {
            Logger.dev("registerNetworkCallback. register failed")
            networkCallBackTimer?.stop(true)
            // The timer fires once; each failed attempt creates a new timer through the recursive
            // call below.
            TimeoutScheduler(
                "a",
                callbackRetryDuration,
                callbackRetryDuration,
                false,
                {
                    // Registration may have succeeded through another call while this timer was
                    // waiting, so the state is checked again before retrying.
                    if (callbackRegistered) {
                        networkCallBackTimer?.stop(true)
                        networkCallBackTimer = null
                    } else {
                        callbackRetryDuration += callbackRetryDurationIncrement
                        registerNetworkCallback(context)
                    }
                }
            ).also { networkCallBackTimer = it }.once()
        }
    }

    /**
     * Stops to monitor network connectivity
     */
    fun unregisterNetworkCallback(context: Context) {
        // The timer is stopped first so that a pending retry cannot register the callback again
        // after monitoring has stopped.
        networkCallBackTimer?.stop(true)
        networkCallBackTimer = null
        callbackRegistered = false
        try {
            // Errors, such as the callback never having been registered, are only logged.
            cm.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Logger.d("unregisterNetworkCallback fails: ${e.message}")
        }
    }

    /**
     * Check and broadcast network state information
     */
    internal fun checkNetworkState(capabilities: NetworkCapabilities? = null) {
        Logger.dev("checkNetworkState. current state: $isConnected")
        // Capabilities passed in take priority. Without them the active network's capabilities are
        // queried, and having no active network counts as offline (false).
        setConnected(
            capabilities?.isOnline()
                ?: cm.activeNetwork?.let(cm::getNetworkCapabilities)?.isOnline() ?: false
        )
    }
}
