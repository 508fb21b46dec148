/*
 * Heart-beat for the socket: start() arms a repeating ping timer, and each tick may send a ping
 * and arm a one-shot pong timer. The owner calls onActive() whenever traffic proves the connection
 * alive, which cancels the pong timer and postpones unforced pings. stop() halts both timers.
 * lastActiveAt, forcePing and isPingTimerRunning are shared between the timer callbacks and these
 * public calls.
 */
package com.sendbird.android.auth.network.client

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.commands.ws.PingCommand
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Pinger (Heart-beat)
 *
 *   - Send a [PingCommand] once in pingInterval and schedule pongTimer.
 *   - Stop pongTimer and update lastActiveAt when [onActive] is called.
 *   - Skip the ping if active within the last pingInterval, unless the ping is forced.
 *   - The first ping after [start] is always forced.
 *
 */
internal class Pinger(
    private val context: SendbirdAuthContext,
    private val pingInterval: Int,
    private val pongInterval: Int,
    private val send: (SendSBCommand) -> Unit,
    private val onPongTimedOut: (SendbirdException) -> Unit,
) {
    /**
     * Zero until the first onActive(), which makes the elapsed time huge, so unforced pings are
     * never skipped before any activity.
     */
    private var lastActiveAt: Long = 0L
    private var pingTimer: TimeoutScheduler? = null
    private var pongTimer: TimeoutScheduler? = null

    /**
     * Consumed by getAndSet(false) on a ping tick, so only the first tick after start() is forced.
     */
    private val forcePing = AtomicBoolean(true)

    /**
     * A flag indicates whether ping timer is started or stopped.
     */
    private val isPingTimerRunning = AtomicBoolean(false)

    private fun sendPing(forcedPing: Boolean) {
        val paddingInMs = 500
        // The 500 ms padding lets a ping go slightly early: with pingInterval 15000 and activity
        // 14600 ms ago, elapsed is 15100 and a ping is sent; with activity 14000 ms ago, elapsed
        // is 14500 and the tick is skipped.
        val elapsed = System.currentTimeMillis() - lastActiveAt + paddingInMs
        if (!forcedPing && elapsed < pingInterval) {
            Logger.devt(PredefinedTag.PINGER, "-- skip sendPing interval=$pingInterval, diff=$elapsed")
            return
        }
        Logger.devt(PredefinedTag.PINGER, "[Pinger] sendPing(forcedPing: $forcedPing)")

        val command = PingCommand(context.isActive)
        try {
            // A failed send is only logged; the pong timer is still armed, so a broken socket
            // surfaces through onPongTimedOut.
            send(command)
        } catch (e: SendbirdException) {
            Logger.dev("Failed to send ping. e = $e")
        }
        startPongTimer()
    }

    @Synchronized
    private fun startPongTimer() {
        if (isPingTimerRunning.get().not()) {
            Logger.devt(PredefinedTag.PINGER, "++ exit startPongTimer(), PingTimer is not running")
            return
        }
        Logger.devt(PredefinedTag.PINGER, "++ startPongTimer() pongTimer: $pongTimer")
        // One-shot timer: if onActive() does not stop it within pongInterval, onPongTimedOut
        // receives a SendbirdNetworkException.
        pongTimer = TimeoutScheduler(
            tag = "pong",
            interval = pongInterval,
            listener = {
                Logger.devt(PredefinedTag.PINGER, "[Pinger] sendPing timeout")
                onPongTimedOut(SendbirdNetworkException("sendPing timed out."))
            },
        ).apply { once() }
    }

    @Synchronized
    private fun stopPongTimer() {
        Logger.devt(PredefinedTag.PINGER, "++ stopPongTimer() pongTimer: $pongTimer")
        pongTimer?.stop(reset = true)
        pongTimer = null
    }

    /**
     * Update lastActiveAt and stop PONG timer.
     */
    fun onActive() {
        Logger.devt(PredefinedTag.PINGER, ">> Pinger::onActive()")
        lastActiveAt = System.currentTimeMillis()
        stopPongTimer()
    }

    @Synchronized
    fun start() {
        Logger.devt(PredefinedTag.PINGER, "[Pinger] start()")
        // Forcing the next tick makes the first ping after each start() go out regardless of
        // recent activity.
        forcePing.set(true)
        // Stops any previous ping timer and its pong timer before replacing it, so a restart does
        // not leave two ping timers running.
        pingTimer?.let {
            it.stop()
            stopPongTimer()
        }
        isPingTimerRunning.set(true)
        // initialDelay 0 makes the forced first ping fire immediately, then every pingInterval.
        pingTimer = TimeoutScheduler(
            tag = "c-ping",
            initialDelay = 0,
            interval = pingInterval,
            log = true,
            listener = {
                Logger.devt(PredefinedTag.PINGER, ">> Pinger::onTimeout(timer : $pingTimer)")
                sendPing(forcePing.getAndSet(false))
            },
        ).apply { start() }
    }

    @Synchronized
    fun stop() {
        Logger.devt(PredefinedTag.PINGER, "[Pinger] stop ${pingTimer?.toString() ?: "timer is null"}")
        // Cleared first so that a tick already running cannot arm a pong timer after stop()
        // returns.
        isPingTimerRunning.set(false)
        pingTimer?.stop()
        stopPongTimer()
    }
}
