package session.success

import uistate.UiState
import com.talratix.guarda.mind.session.ui.successpage.MoodDevelopment
import heartrate.HeartRateImpactInfo

/**
 * Defaults describe the loading screen before session details arrive: no mood data and both cards
 * hidden. The mood pulse strings are set only when both pulses exist. Taken out: the intensity card's intensityInfo
 * (IntensityInfo stands nowhere, and nothing built sets it).
 */
internal data class SessionSuccessUiState(
    val isLoading: Boolean = true,
    val activityDuration: Int = 0,
    val ptPhotoUrl: String = "",
    val userFirstName: String = "",
    val moodPulseBefore: Int? = null,
    val moodPulseAfter: Int? = null,
    val isToShowBottomSheet: Boolean = false,
    val moodDevelopment: MoodDevelopment = MoodDevelopment.NO_DATA,
    val moodDescription: String = "",
    val moodPulseBeforeString: String? = null,
    val moodPulseAfterString: String? = null,
    val hasErrorCollectingHeartRates: Boolean = false,
    val isHeartRateImpactCardVisible: Boolean = false,
    val heartRateImpactInfo: HeartRateImpactInfo? = null,
    val isIntensityCardVisible: Boolean = false,
    val isMindUnit: Boolean = false,
) : UiState()
