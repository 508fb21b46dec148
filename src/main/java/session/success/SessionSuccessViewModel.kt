/*
 * Builds the success page's state through updateState. It records the mind-unit flag straight
 * away, then starts the wearable manager and the database load in separate coroutines. From the
 * loaded details it derives the end of loading, the heart-rate card and the mood fields. The
 * heart-rate work runs in its own nested coroutine, so mood and duration can be published before
 * the readings arrive. Done sends a completion broadcast and then navigates.
 */
package session.success

import androidx.lifecycle.viewModelScope
import app.activity3.FenriTixDetails
import app.activity4.ActivityTrackingAnalytics
import android.content.Context
import app.camera.isMindUnit
import app.common.sendAppBroadcast
import app.heartrate.HeartRateDataSource
import app.holder.SourceHolder
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mood.toMoodScale
import app.nav.screens.SessionRoutes
import app.navigation12.BaseStateViewModel
import app.util.hasAnyTrackedData
import app.wearables.isActiveConnection
import com.talratix.guarda.mind.session.ui.successpage.MoodDevelopment
import kotlinx.coroutines.launch
import storage.sharedpreferences.ext.toMemberUnitType
import wearable.connection.WearableConnectionManager

/**
 * The success page's view model (sessionSuccessPage): the session's time, the mood development from the pulses
 * before and after it, and with an active wearable the heart rate at the session's start and end (the readings the
 * timer kept under the activity's id). Taken out: the intensity's card (IntensityInfo and its updater stand nowhere).
 */
internal class SessionSuccessViewModel(
    private val unitProvider: SourceHolder,
    private val repository: HeartRateDataSource,
    private val fenriTixEvents: ActivityTrackingAnalytics,
    private val wearableConnectionManager: WearableConnectionManager,
    getFenriTixDetailsFromDbUseCase: GetFenriTixDetailsFromDbUseCase,
) : BaseStateViewModel<SessionSuccessUiState>() {
    init {
        // This is set synchronously, before either coroutine is launched.
        val shouldSkipExtendedAnalytics = unitProvider.inner.toMemberUnitType().isMindUnit()
        updateState { copy(isMindUnit = shouldSkipExtendedAnalytics) }

        // The manager's init runs apart from the detail load below, which does not wait for it.
        viewModelScope.launch {
            wearableConnectionManager.init()
        }

        viewModelScope.launch {
            // fenriTixDetails stays unassigned until this completes; reading it earlier throws.
            this@SessionSuccessViewModel.fenriTixDetails = getFenriTixDetailsFromDbUseCase.getFenriTixDetails()
            val activityDetails = fenriTixDetails
            val trackingData = activityDetails.activityDetails.trackingData

            // Loading ends early without a live wearable connection, without tracking data, or
            // when nothing was tracked; the final update sets the same flag again anyway.
            if (!wearableConnectionManager.getConnectionState().isActiveConnection() || trackingData == null || !trackingData.hasAnyTrackedData()) {
                updateState { copy(isLoading = false) }
            } else {
                // Heart rate is fetched only when the summary has intensity or heart-rate
                // variation. The variation flag becomes showCard, so with intensity alone the card
                // shows only if the start reading exceeds the end reading.
                if (trackingData.summaryHasIntensity() || trackingData.summaryHasHeartRateVariation()) {
                    // A nested launch keeps the repository call from delaying the mood update, so
                    // this state change can land after isLoading is already false.
                    viewModelScope.launch {
                        updateState(
                            HeartRateInfoUpdater(
                                trackingData.summaryHasHeartRateVariation(),
                                repository.getHeartRates(activityDetails.activityDetails.activityUuid),
                            ),
                        )
                    }
                }
            }

            // increasedIncreased holds the pulse after the session and increasedDeleted the pulse
            // before it.
            val increasedIncreased = activityDetails.moodPulseAfter
            val increasedDeleted = activityDetails.moodPulseBefore
            // The Triple carries the development and then the before and after strings; if either
            // pulse is null, the result is NO_DATA with null strings.
            val moodDevelopment: Triple<MoodDevelopment, String?, String?> =
                if (increasedIncreased == null || increasedDeleted == null) {
                    Triple(MoodDevelopment.NO_DATA, null, null)
                } else {
                    // For example, a before of 2 and an after of 4 gives MOOD_IMPROVED, while 3
                    // and 3 gives NO_CHANGE_POSITIVE.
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
                        // Any drop, or equal pulses below 3 (such as 2 and 2), falls here; both
                        // strings still come from toMoodScale with an empty scale when none is
                        // given.
                        Triple(
                            MoodDevelopment.MOOD_WORSENED_OR_NO_CHANGE_NEGATIVE,
                            increasedDeleted.toMoodScale(activityDetails.activityDetails.scale.orEmpty()),
                            increasedIncreased.toMoodScale(activityDetails.activityDetails.scale.orEmpty()),
                        )
                    }
                }

            // A missing real duration shows as 0, and a missing photo or name shows as an empty
            // string.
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
            // Loading ends here with an active wearable and tracked data too: the heart rate comes in on its own.
            updateState { copy(isLoading = false) }
        }
    }

    /**
     * This is assigned only by the init coroutine, once the database details have loaded.
     */
    lateinit var fenriTixDetails: FenriTixDetails

    /** Done: the home hears that the activity is completed, and the session closes. */
    fun onDoneClicked(context: Context) {
        // The broadcast goes out before navigateTo, so it is sent even though the session screen
        // is being left.
        context.sendAppBroadcast("fenriTixCompletedAction")
        navigateTo(SessionRoutes.defaultConfig)
    }

    override val uiState: SessionSuccessUiState get() = SessionSuccessUiState()
}
