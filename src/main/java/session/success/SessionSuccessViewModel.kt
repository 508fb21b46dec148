package session.success

import androidx.lifecycle.viewModelScope
import app.activity3.FenriTixDetails
import app.activity4.ActivityTrackingAnalytics
import android.content.Context
import app.camera.isMindUnit
import app.common.sendAppBroadcast
import app.holder.SourceHolder
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mood.toMoodScale
import app.nav.screens.SessionRoutes
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.mind.session.ui.successpage.MoodDevelopment
import kotlinx.coroutines.launch
import storage.sharedpreferences.ext.toMemberUnitType
import wearable.connection.WearableConnectionManager

/**
 * The success page's view model (sessionSuccessPage): the session's time and the mood development from the pulses
 * before and after it. Taken out until their pieces are built: the heart rate's and intensity's cards (their
 * HeartRateDataSource, HeartRateInfoUpdater's HeartRateImpactInfo and IntensityInfo stand nowhere).
 */
internal class SessionSuccessViewModel(
    private val unitProvider: SourceHolder,
    private val fenriTixEvents: ActivityTrackingAnalytics,
    private val wearableConnectionManager: WearableConnectionManager,
    getFenriTixDetailsFromDbUseCase: GetFenriTixDetailsFromDbUseCase,
) : BaseStateViewModel<SessionSuccessUiState>() {
    // The unit type is read synchronously, so isMindUnit is set before any coroutine updates
    // state.
    init {
        val shouldSkipExtendedAnalytics = unitProvider.inner.toMemberUnitType().isMindUnit()
        updateState { copy(isMindUnit = shouldSkipExtendedAnalytics) }

        // Connection setup runs in its own coroutine, so the details load below does not wait on
        // it.
        viewModelScope.launch {
            wearableConnectionManager.init()
        }

        viewModelScope.launch {
            // fenriTixDetails stays unassigned until this completes; reading it earlier throws.
            this@SessionSuccessViewModel.fenriTixDetails = getFenriTixDetailsFromDbUseCase.getFenriTixDetails()
            val activityDetails = fenriTixDetails
            // increasedIncreased holds the after pulse and increasedDeleted holds the before
            // pulse.
            val increasedIncreased = activityDetails.moodPulseAfter
            val increasedDeleted = activityDetails.moodPulseBefore
            // Before 2 and after 4 means improved. Equal values of 3 or more mean positive no
            // change. Equal values below 3, or a drop, mean worsened or negative.
            val moodDevelopment: Triple<MoodDevelopment, String?, String?> =
                if (increasedIncreased == null || increasedDeleted == null) {
                    Triple(MoodDevelopment.NO_DATA, null, null)
                } else {
                    if (increasedIncreased > increasedDeleted) {
                        Triple(
                            MoodDevelopment.MOOD_IMPROVED,
                            increasedDeleted.toMoodScale(activityDetails.activityDetails.scale.orEmpty()),
                            increasedIncreased.toMoodScale(activityDetails.activityDetails.scale.orEmpty()),
                        )
                    } else if (increasedIncreased == increasedDeleted && increasedIncreased >= 3) {
                        Triple(
                            MoodDevelopment.NO_CHANGE_POSITIVE,
                            increasedDeleted.toMoodScale(activityDetails.activityDetails.scale.orEmpty()),
                            increasedIncreased.toMoodScale(activityDetails.activityDetails.scale.orEmpty()),
                        )
                    } else {
                        Triple(
                            MoodDevelopment.MOOD_WORSENED_OR_NO_CHANGE_NEGATIVE,
                            increasedDeleted.toMoodScale(activityDetails.activityDetails.scale.orEmpty()),
                            increasedIncreased.toMoodScale(activityDetails.activityDetails.scale.orEmpty()),
                        )
                    }
                }

            // Heart-rate fields are left untouched here; their updater is taken out (see above).
            updateState {
                copy(
                    activityDuration = activityDetails.realActivityDuration ?: 0,
                    ptPhotoUrl = activityDetails.activityDetails.preview?.ptPhoto.orEmpty(),
                    userFirstName = activityDetails.userName.orEmpty(),
                    moodPulseBefore = activityDetails.moodPulseBefore,
                    moodPulseAfter = activityDetails.moodPulseAfter,
                    moodDevelopment = moodDevelopment.first,
                    moodDescription = activityDetails.moodPulse?.moodChange?.description.orEmpty(),
                    moodPulseBeforeString = moodDevelopment.second,
                    moodPulseAfterString = moodDevelopment.third,
                )
            }
            // With an active wearable and tracked data the heart rate's and intensity's cards loaded first (taken out,
            // see above): loading ends here.
            updateState { copy(isLoading = false) }
        }
    }

    lateinit var fenriTixDetails: FenriTixDetails

    /** Done: the home hears that the activity is completed, and the session closes. */
    fun onDoneClicked(context: Context) {
        context.sendAppBroadcast("fenriTixCompletedAction")
        navigateTo(SessionRoutes.defaultConfig)
    }

    override val uiState: SessionSuccessUiState get() = SessionSuccessUiState()
}
