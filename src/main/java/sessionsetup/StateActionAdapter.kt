/*
 * Handles four no-argument actions chosen by variant: finishing the inclination step of session
 * setup, toggling mute on a timer session, opening a badge, and hiding a badge toast. The
 * one-argument constructor always builds variant 1 with TimerSessionViewModel.onMuteButtonClick
 * metadata; any other variant needs the full constructor. Each branch casts receiver to its own
 * type, and invoke always returns Unit.
 */
package sessionsetup

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import app.timer.ui.TimerSessionViewModel
import app.badges6.BadgeClickJob
import app.badges6.BadgesViewModel
import app.badges7.BadgesListViewModel

/**
 * Bound function reference whose target callback is selected by [variant].
 */
class StateActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {
    constructor(receiver: Any?) : this(
        0,
        receiver,
        TimerSessionViewModel::class.java,
        "onMuteButtonClick",
        "onMuteButtonClick()V",
        0,
        1,
    )

    override fun invoke(): Any? {
        when (variant) {
            0 ->
                with(receiver as GarteZaViewModel) {
                    audioPlayer.onInclinationCompleted(this)
                    // The elapsed time and holdCount are read before the stage changes, and they
                    // are sent as time_taken_ms and attempts.
                    val inclinationDurationElapsed = elapsedMillis.elapsed()
                    val holdCountLocal = holdCount
                    cvEvents.trackEventWithOrigin(
                        eventName = "MA_inclination_completed",
                        params =
                        mapOf(
                            "time_taken_ms" to inclinationDurationElapsed,
                            "attempts" to holdCountLocal,
                        ),
                    )
                    mutableState.value =
                        mutableState.value.copy(
                            currentStage = SessionSetupStage.PLACEMENT_FINISHING,
                        )
                    // Any earlier placement job is cancelled before the new one is stored, so only
                    // the newest onPlacementFinished coroutine stays referenced.
                    placementJob?.cancel()
                    placementJob =
                        viewModelScope.launch {
                            onPlacementFinished()
                        }
                }

            1 ->
                with(receiver as TimerSessionViewModel) {
                    // Flips the stored isMuted flag, then sets the volume from the flag read back:
                    // muted gives 0f, unmuted gives 1f.
                    mutableState.value =
                        mutableState.value.copy(
                            isMuted = !state.value.isMuted,
                        )
                    audioPlayer.player.mediaPlayer.setVolume(
                        if (state.value.isMuted) 0f else 1f,
                    )
                }

            2 ->
                with(receiver as BadgesViewModel) {
                    val badgeUuid = badge?.uuid
                    // A null or blank uuid shows a toast instead of opening a badge.
                    if (!badgeUuid.isNullOrBlank()) {
                        val job =
                            viewModelScope.launch {
                                openBadge(badgeUuid)
                            }
                        // onBadgeClickFinished runs whenever the job ends, whether it completes,
                        // fails or is cancelled by a newer click.
                        job.invokeOnCompletion { onBadgeClickFinished() }
                        // Only the most recent badge click job is kept running.
                        synchronized(BadgeClickJob.lock) {
                            // The cancel and the store both happen under BadgeClickJob.lock, so
                            // two clicks cannot interleave them.
                            BadgeClickJob.job?.cancel()
                            BadgeClickJob.job = job
                        }
                    } else {
                        viewModelScope.launch {
                            showBadgeToast()
                        }
                    }
                }

            else -> (receiver as BadgesListViewModel).badgeToastState.setVisible(false)
        }
        return Unit
    }
}
