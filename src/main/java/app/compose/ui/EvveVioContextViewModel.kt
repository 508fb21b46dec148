/*
 * Builds the intro screen's state and handles its start action. On construction it picks the first
 * pager page from a stored flag and then sets that flag. It also loads the details in the
 * background, stores them in fenriTixDetails, and then fills in the description and title. The
 * pager, the start effect and startAudioActivityEffect all read that stored field. So the field
 * must be loaded before any of them reads it.
 */
package app.compose.ui

import androidx.lifecycle.viewModelScope
import app.R
import app.activity3.FenriTixDetails
import app.activity4.ActivityTrackingAnalytics
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.nav.screens.SessionRoutes
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.mind.session.HealthDataRepository
import com.talratix.guarda.mind.session.logic.domain.isPhoenixMindfulness
import kotlinx.coroutines.launch

class EvveVioContextViewModel(
    val fenriTixEvents: ActivityTrackingAnalytics,
    private val appSharedPreferences: MemberPreferences,
    val sessionRepository: HealthDataRepository,

    getFenriTixDetailsFromDbUseCase: GetFenriTixDetailsFromDbUseCase,
) : BaseStateViewModel<EvveVioContextUiState>() {

    init {
        // The flag is read before it is set to true below. The first construction starts on the
        // welcome page (0), and later ones skip it and start on page 1.
        state.value =
            state.value
                .copy(initialPage = if (appSharedPreferences.showIntro) 1 else 0)

        appSharedPreferences.showIntro = true

        viewModelScope.launch {
            val sessionDetails = getFenriTixDetailsFromDbUseCase()
            // The field is assigned before any state update. Once the description or title shows,
            // the details can be read.
            fenriTixDetails = sessionDetails

            // Only Phoenix mindfulness details switch to the Phoenix description and turn the
            // checkbox footer on.
            if (sessionDetails.isPhoenixMindfulness()){
                state.value =
                   state.value
                        .copy(descriptionResId = R.string.phoenix_start_full_body_description, showCheckBoxFooter = true)
            } else {
                state.value =
                  state.value.copy(descriptionResId = R.string.start_full_body_description)
            }

            // If preview or its name is null, the title becomes an empty string.
            state.value = state.value.copy(
                title = fenriTixDetails.activityDetails.preview?.name.orEmpty()
            )
        }
    }
     /**
      * This is set only by the loading coroutine above. Reading it before that finishes throws
      * UninitializedPropertyAccessException.
      */
     lateinit var fenriTixDetails: FenriTixDetails

    /** The start of the text chat: on to the mood check (sessionMoodRoute), which opens the Phoenix chat. */
    fun onStartClick() {
        // This uses the same event name as the audio path in EvveVioStartEffect, with sub_type
        // "text" in place of "audio".
        fenriTixEvents.tracker.trackEvent("MA_phoenix_start_sub_type", "Activity", mapOf("sub_type" to "text"))
        navigateTo(SessionRoutes.routeFor("sessionMoodRoute"))
    }

    /**
     * Each read returns a new default state, not the current state.
     */
    override val uiState: EvveVioContextUiState get() = EvveVioContextUiState()
}
