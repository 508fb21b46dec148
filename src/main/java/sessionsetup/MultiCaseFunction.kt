/*
 * Dispatches on id to one of seventeen unrelated actions, each of which casts captured to the type
 * its branch expects. Branches that act only for effect return Unit, while others return a framing
 * scanner, a DAO, a redirect, a flag, a float or a string. The pairing of id and captured type is
 * fixed by whoever constructs the instance, and a mismatched pair fails at the cast with
 * ClassCastException. Any id outside 0 to 15 runs the pin code branch.
 */
package sessionsetup

import analytics.EvtaRo
import android.media.AudioRecord
import androidx.lifecycle.viewModelScope
import app.chat.ChatUiState
import chat.ChatViewModel
import app.chat.OnStartContinuation
import com.talratix.guarda.cv.session.ui.components.FramingScanner
import com.talratix.guarda.game.ui.gameengine.state.CalibrationState
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.schedule.pickup.ui.SchedulePickupActivity
import com.talratix.guarda.storage.database.Database_Impl
import app.navigation18.NavDirection
import focus.FocusHost
import game.GameViewModel
import kotlinx.coroutines.launch
import link.LinkViewModel
import navigation.NavigationEvent
import pincode.PinCodeSetupDirection
import pincode.viewmodel.PinCodeViewModel
import app.player4.VideoPlayerState
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.Instance
import report.ReportViewModel
import scrolling.ListScrollState
import selection.SelectionController
import util.orFalse
import visibility.VisibilityController

/** Runs the action selected by [id] against [captured]. */
class MultiCaseFunction(
    val captured: Any?,
    val id: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val viewModel = captured as SessionSetupViewModel
                val instance: Instance = Algorithms.LIB.instance
                return FramingScanner(instance, viewModel)
            }
            1 -> {
                // The UI state is switched to ChatUiState(true) synchronously, before the
                // continuation is launched in viewModelScope; the call returns at once and does
                // not wait for that coroutine.
                val chatViewModel = captured as ChatViewModel
                val state = chatViewModel.state.value
                state.value = ChatUiState(true)
                chatViewModel.viewModelScope.launch(block = OnStartContinuation(true, chatViewModel))
                return Unit
            }
            2 -> {
                (captured as SchedulePickupActivity).onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            3 -> {
                (captured as FocusHost).focusOwner.clearFocus(true)
                // Returns true rather than Unit, unlike the other effect-only branches.
                return true
            }
            4 -> {
                val lokiAudioPlayer = captured as LokiAudioPlayer
                // The pending-start flag is set whether or not a recorder exists.
                lokiAudioPlayer.hasPendingStart = true
                var isRecording: Boolean? = null
                val recorder = lokiAudioPlayer.recorder
                if (recorder != null) {
                    // isRecording stays null when there is no recorder, and orFalse turns that
                    // null into false, so no stop event is tracked in that case.
                    isRecording = recorder.recordingState == AudioRecord.RECORDSTATE_RECORDING
                }
                if (isRecording.orFalse()) {
                    lokiAudioPlayer.analytics.trackLokiEvent(
                        lokiAudioPlayer.currentMoment,
                        "MA_loki_stop_recording",
                        mapOf(
                            "timestamp" to EvtaRo.currentTimestamp(),
                            "reason" to "completed",
                        ),
                    )
                }
                // stop is called on any existing recorder, even one that was not recording, and
                // only the analytics event depends on the recording state.
                lokiAudioPlayer.recorder?.stop()
                return Unit
            }
            5 -> {
                (captured as SelectionController).select(1)
                return Unit
            }
            6 -> {
                // True when the last item of the list is visible.
                val layoutInfo = (captured as ListScrollState).layoutInfo()
                val visibleItems = layoutInfo.visibleItems()
                var isAtEnd = false
                if (visibleItems.isNotEmpty()) {
                    val lastVisibleIndex = visibleItems.maxOf { it.index }
                    // For example, with totalItemCount 10 and visible indexes 7 to 9, the max is
                    // 9, which is at least 9, so the result is true. An empty visible list gives
                    // false even when the list has no items.
                    if (lastVisibleIndex >= layoutInfo.totalItemCount() - 1) {
                        isAtEnd = true
                    }
                }
                return isAtEnd
            }
            7 -> {
                val infoList = (captured as androidx.compose.ui.text.n_2).e
                // Returns the largest value of it.a.i.c() across e, evaluated again on the chosen
                // element, or 0.0f when e is empty.
                return infoList.maxByOrNull { it.a.i.c() }?.a?.i?.c() ?: 0.0f
            }
            8 -> {
                (captured as ReportViewModel).navigateToNextPage(false)
                return Unit
            }
            9 -> {
                (captured as (() -> Any?)?)?.invoke()
                return Unit
            }
            10 -> return Database_Impl.getSleepSessionDao(captured as Database_Impl)
            11 -> {
                (captured as VisibilityController).updateVisibility(false)
                return Unit
            }
            12 -> {
                val url = (captured as LinkViewModel).pendingLink.url
                // Returns null when the link view model has no pending URL.
                return if (url != null) NavDirection.parseRedirect(url) else null
            }
            13 -> {
                val videoPlayerState = captured as VideoPlayerState
                videoPlayerState.play()
                // After playback is started, a player sitting at its end is sought back to
                // position 0.
                if (videoPlayerState.isAtEnd()) {
                    videoPlayerState.seekTo(0L)
                }
                return Unit
            }
            // Builds a message by prefixing the captured string.
            14 -> return "onRepetitionTipAvailable " + (captured as String)
            15 -> {
                (captured as GameViewModel).updateMessageView(CalibrationState.CALIBRATION_RELAXATION_TIME_OUT)
                return Unit
            }
            else -> {
                // Reached for every id not matched above; it navigates to pin code setup and keeps
                // the action the view model came from.
                val pinCodeViewModel = captured as PinCodeViewModel
                val action: PinCodeCameFromAction = pinCodeViewModel.cameFromAction
                val direction = PinCodeSetupDirection(action)
                pinCodeViewModel.createPinCodeAndNavigate(NavigationEvent.Navigate(direction))
                return Unit
            }
        }
    }
}
