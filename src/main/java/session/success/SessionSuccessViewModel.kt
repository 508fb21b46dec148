package session.success

import androidx.lifecycle.viewModelScope
import app.activity3.FenriTixDetails
import app.activity4.ActivityTrackingAnalytics
import app.camera.CameraUtils
import app.holder.SourceHolder
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.HeartRateDataSource
import app.mood.toMoodScale
import app.navigation12.BaseStateViewModel
import app.onboarding.ui.AppUtils
import app.util.hasAnyTrackedData
import com.talratix.guarda.mind.session.ui.successpage.MoodDevelopment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import storage.sharedpreferences.ext.toMemberUnitType
import storage.sharedpreferences.model.MemberUnitTypeApiModel
import wearable.connection.WearableConnectionManager

@HiltViewModel
internal class SessionSuccessViewModel
@Inject
constructor(
    private val unitProvider: SourceHolder<MemberUnitTypeApiModel?>,
    private val repository: HeartRateDataSource,
    private val fenriTixEvents: ActivityTrackingAnalytics,
    private val wearableConnectionManager: WearableConnectionManager,
    getFenriTixDetailsFromDbUseCase: GetFenriTixDetailsFromDbUseCase,
) : BaseStateViewModel<SessionSuccessUiState>() {
    // The unit type is read synchronously, so isMindUnit is set before any coroutine updates
    // state.
    init {
        val shouldSkipExtendedAnalytics =
            CameraUtils.isMindUnit(
                unitProvider.value
                    .toMemberUnitType(),
            )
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
            val trackingData = activityDetails.activityDetails.trackingDataDetails

            // Without an active wearable or any tracked data, loading ends here and the heart-rate
            // and intensity cards stay hidden.
            if (!wearableConnectionManager.getConnectionState().isActiveConnection() || trackingData == null || !trackingData.hasAnyTrackedData()) {
                updateState { copy(isLoading = false) }
            } else {
                if (trackingData.summaryHasIntensity() || trackingData.summaryHasHeartRateVariation()) {
                    // Heart rates load in a child coroutine, so the mood summary below is not held
                    // up by the fetch.
                    viewModelScope.launch {
                        updateState(
                            HeartRateInfoUpdater(
                                trackingData.summaryHasHeartRateVariation(),
                                repository.getHeartRates(trackingData),
                            ),
                        )
                    }
                }
            }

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

            // Heart-rate fields are left untouched here; the updater above sets them.
            updateState {
                copy(
                    activityDuration = AppUtils.orZero(activityDetails.realActivityDuration),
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
        }
    }

    lateinit var fenriTixDetails: FenriTixDetails

    override val uiState: SessionSuccessUiState get() = SessionSuccessUiState()
}
