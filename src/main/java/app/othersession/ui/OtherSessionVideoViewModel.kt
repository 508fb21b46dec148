/*
 * Drives the other-session video screen. On creation it loads the session configs through the
 * profile loader and puts their video URL into the UI state. When the video ends, it saves an end
 * timestamp and then starts a partial sync. Progress reports are sent as analytics events tagged
 * with the loaded session's type and key.
 */
package app.othersession.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.booking.slot.DateUtils2 as DateUtils
import app.navigation12.BaseStateViewModel
import app.session7.OtherSessionConfigs
import app.session.logic.SessionSynchronizer
import app.storage.bloom.BloomSessionPreferences
import com.talratix.guarda.session.logic.usecases.SyncType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.usecases.ProfileLoader
import session.logging.SessionEvents
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class OtherSessionVideoViewModel(
    private val syncUseCase: SessionSynchronizer,
    private val bloomSessionPreferences: BloomSessionPreferences,
    private val analytics: SessionEvents,
    private val fireAndForgetScope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    profileLoader: ProfileLoader,
) : BaseStateViewModel<OtherSessionVideoUiState>() {

    /**
     * Set only inside the init coroutine, so trackSessionProgress needs loadConfigs to have
     * finished first; otherwise reading it throws.
     */
    private lateinit var sessionConfigs: OtherSessionConfigs
    private var lastPlaybackPosition = 0L

    init {
        // Runs on viewModelScope, so the config load is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            sessionConfigs = profileLoader.loadConfigs()
            updateState { copy(videoUrl = sessionConfigs.videoUrl) }
        }
    }

    fun onVideoEnded() {
        // Stores the session end date, then runs a partial sync
        fireAndForgetScope.launch {
            // Launched on the injected scope rather than viewModelScope, so clearing this
            // ViewModel does not cancel the save and sync. The sync starts only after the save
            // call returns.
            bloomSessionPreferences.sessionEndDate.save(DateUtils.formatNow("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
            syncUseCase.sync(syncType = SyncType.PARTIAL)
        }
    }

    fun trackSessionProgress(startTime: Long, endTime: Long) {
        // The payload carries the caller's start and end times unchanged, next to the session type
        // and external key.
        analytics.sendEvent(
            "MA_session_progress_changed",
            mapOf(
                "session_type" to SessionEvents.sessionTypeValue(sessionConfigs.sessionType),
                "session_key" to sessionConfigs.externalSessionKey,
                "start_time" to startTime,
                "end_time" to endTime
            )
        )
    }

    override val uiState get() = OtherSessionVideoUiState()

    companion object {
        private val PROGRESS_INTERVAL = 10.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }
}
