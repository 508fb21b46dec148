/*
 * Zero-argument function whose constructor index picks one of many unrelated actions on an untyped
 * target, so one class stands in for many lambdas. Each branch casts target to the type it needs
 * and returns Unit or a computed value, so an index paired with the wrong target type fails on the
 * cast. Branch 11 is a blocking polling loop that decides when the fallback audio manager plays
 * queued events, and it returns only once the job of the manager's thread passes the check at the
 * top of a pass.
 */
package app.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import chat.ui2.ConstantProvider
import chat.ui2.DefaultValueSupplier
import app.cv.session2.LazyMessageProvider
import app.pincode.insertpin.InsertPinCodeViewModel
import app.session.event.OnboardingValueSupplier
import app.statelambdas.StateUpdateLambda
import app.workout.whiteboard.ClassWorkoutViewModel
import com.talratix.dispatcher.fallbackaudiomanager.FallbackAudioManager
import com.talratix.guarda.media.player.services.PlayerDownloadService
import kotlin.time.TimeSource
import pt.pelranor.algorithmsvision.exercise.feedback.FeedbackType
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.threading.KmpThread
import referral.program.details.ReferralProgramDetailsViewModel

internal class LambdaThunk(
    private val target: Any?,
    private val caseIndex: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                (target as HubViewModel).launchWhenStarted(CaptureController(0))
                return Unit
            }
            // A null target makes this case a no-op through the nullable cast and safe call; every
            // other case needs a non-null target.
            1 -> {
                (target as (() -> Any?)?)?.invoke()
                return Unit
            }
            2 -> {
                (target as Recomposer).H()
                return Unit
            }
            3 -> {
                val viewModel = target as ClassWorkoutViewModel
                with(viewModel) {
                    val ui = state
                    ui.value = ui.value.copy(showOverlay = false)
                    updateIsWorkoutRunning(true)
                }
                return Unit
            }
            4 -> {
                val event = target as StateMachine.Event
                return "Added debug event: $event"
            }
            // Casting to Number lets any numeric state value, such as Int or Double, come back as
            // Float; case 8 does the same for a plain State.
            5 -> return ((target as p0.s_2).k.value as Number).toFloat()
            6 -> {
                val state = target as MutableState<Boolean>
                state.value = !state.value
                return Unit
            }
            7 -> {
                val viewModel = target as ReferralProgramDetailsViewModel
                val state = viewModel.state
                state.value = state.value.copy(bottomSheet = null)
                return Unit
            }
            8 -> return ((target as State<*>).value as Number).toFloat()
            9 -> {
                val service = target as PlayerDownloadService
                val applicationContext = service.applicationContext
                val helper = n4.k_2()
                q2.q_2(applicationContext.applicationContext, "media_download_channel")
                return helper
            }
            10 -> {
                (target as InsertPinCodeViewModel).launchWhenStarted(StateUpdateLambda(10))
                return Unit
            }
            // Loop state: lastEventMark is when the newest event was dequeued, activeSinceMark is
            // when the session became active or playback last ended, and pendingEvent is the
            // newest event not yet handled.
            11 -> {
                val manager = target as FallbackAudioManager
                Logger.instance.debugLazy("FallbackAudioManager", OnboardingValueSupplier(5))
                var lastEventMark = TimeSource.Monotonic.markNow()
                var activeSinceMark: TimeSource.Monotonic.ValueTimeMark? = null
                var wasPlaying = false
                var pendingEvent: FallbackAudioManager.AudioEvent? = null
                var hasEvents = false
                while (true) {
                    // The manager's thread must be non-null or the assertion throws; this check is
                    // the loop's only exit.
                    val job = manager.thread!!.job
                    if (job != null && job.P()) {
                        Logger.instance.debugLazy("FallbackAudioManager", DefaultValueSupplier(3))
                        return Unit
                    }
                    // Draining keeps only the newest event: a queue holding A, B, C leaves C
                    // pending, and A and B are dropped.
                    while (manager.eventQueue.isNotEmpty()) {
                        pendingEvent = manager.eventQueue.poll()
                        lastEventMark = TimeSource.Monotonic.markNow()
                        hasEvents = true
                    }
                    val isActive = manager.sessionState.isActive()
                    // An inactive session discards the pending event and resets both the timers
                    // and the flags, so nothing plays until the session is active again.
                    if (!isActive) {
                        activeSinceMark = null
                        wasPlaying = false
                        pendingEvent = null
                        hasEvents = false
                    }
                    val becameActive = isActive && activeSinceMark == null
                    val isPlaying = manager.currentSound != null
                    // Restart the wait when the session becomes active or playback has just ended
                    if (becameActive || !isPlaying && wasPlaying) {
                        activeSinceMark = TimeSource.Monotonic.markNow()
                    }
                    // A pending event implies an active session, so activeSinceMark was set on
                    // this pass or an earlier one and the assertion holds.
                    if (pendingEvent != null && !isPlaying) {
                        // Milliseconds are truncated before the compare, so 1000.9 ms reads as
                        // 1000 and does not pass yet; once it passes, the event is cleared even
                        // when it matches the last played one.
                        if (activeSinceMark!!.elapsedNow().inWholeNanoseconds / 1_000_000 > 1000L) {
                            if (pendingEvent != manager.lastPlayedEvent.value) {
                                Logger.instance.debugLazy("FallbackAudioManager", LazyMessageProvider(9))
                                manager.play(pendingEvent.audio, null, false)
                            }
                            pendingEvent = null
                        }
                    }
                    // Second path after 500 ms without a newer event, which can fire even while a
                    // sound plays: with activation at 0 ms and an event at 200 ms, at 700 ms the
                    // 1000 ms wait has not passed, but this check plays the event unless it equals
                    // the last played or current event.
                    if (pendingEvent != null && lastEventMark.elapsedNow().inWholeNanoseconds / 1_000_000 >= 500L) {
                        manager.feedbackScheduler.cancel(FeedbackType.INITIAL_POSITION)
                        if (pendingEvent != manager.lastPlayedEvent.value && pendingEvent != manager.currentEvent.value) {
                            manager.play(pendingEvent.audio, null, false)
                        }
                        pendingEvent = null
                    }
                    val lastPlayed = manager.lastPlayedEvent.value
                    // Repeat the last played audio once 7.5 s have passed since it was played
                    if (hasEvents && lastPlayed != null && !isPlaying && manager.lastPlayedMark.value != null) {
                        val lastPlayedMark = manager.lastPlayedMark.value!!
                        if (lastPlayedMark.elapsedNow().inWholeNanoseconds / 1_000_000 >= 7500L) {
                            Logger.instance.debugLazy("FallbackAudioManager", ConstantProvider(4))
                            manager.play(lastPlayed.audio, null, false)
                        }
                    }
                    // The 50 ms sleep sets the timing resolution; wasPlaying is updated after it,
                    // so the next pass can see that playback has just ended.
                    KmpThread.sleep(50L)
                    wasPlaying = isPlaying
                }
            }
            else -> return (target as N6.b_2).a()
        }
    }
}
