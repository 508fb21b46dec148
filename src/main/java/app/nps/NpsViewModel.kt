/*
 * Drives the NPS survey screen. On creation it records the prompt time and sets the privacy tip.
 * Score, text and consent are collected through copy-based state updates, and submission is handed
 * to SubmitNpsCoroutine. Closing the screen or a successful submit opens the route's redirect URL
 * when there is one, and otherwise finishes the activity.
 */
package app.nps

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.toRoute
import app.featureflags.RemoteFeatureToggle
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import analytics5.AnalyticsHolder
import app.nps.navigation.NpsRoute
import app.preferences2.MemberPreferences
import app.session2.MindfulnessRepository
import storage.sharedpreferences.ext.isBloomUnit
import java.util.Calendar
import java.util.Locale

class NpsViewModel(
    savedStateHandle: SavedStateHandle,
    private val npsEvents: AnalyticsHolder,
    internal val npsRepository: MindfulnessRepository,
    remoteFeatureToggle: RemoteFeatureToggle,
    appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<NpsUiState>() {

    /**
     * The origin comes from the saved-state arguments, may be null, and is sent along with the
     * submission.
     */
    internal val origin = savedStateHandle.get<String>("origin")
    private val args: NpsRoute = savedStateHandle.toRoute<NpsRoute>()

    /**
     * Parsed at most once, and null when the route carries no redirect.
     */
    internal val lazyUiState: Lazy<NavDirection?> = lazy { args.redirect?.let { NavDirection.NavigateToUrl(Uri.parse(it)) } }

    init {
        // Each time the view model is created, this stores the current moment as epoch
        // milliseconds in text form.
        val calendar = Calendar.getInstance(Locale.FRANCE)
        calendar.timeZone = Calendar.getInstance().timeZone
        val currentTime = calendar.time.time
        appSharedPreferences.lastNPSPromptWeek = currentTime.toString()

        // Only Bloom-unit members get the remote privacy tip; for everyone else it stays null.
        state.value = (state.value as NpsUiState).copy(
            npsPrivacyTipCopy =
                remoteFeatureToggle.npsPrivacyTipCopy.takeIf { appSharedPreferences.isBloomUnit() }
        )
    }

    internal val _submittedLiveData = MutableLiveData<Boolean>()
    val submittedData: LiveData<Boolean>
        get() = _submittedLiveData

    fun onClose() {
        npsEvents.analyticsEvents.logEventWithDefaults("MA_nps_close", "NPS")
        // A redirect takes priority over finishing the activity.
        lazyUiState.value?.let { navigateTo(it) } ?: navigateTo(NavDirection.FinishActivity)
    }

    fun updateRecommendationLevel(level: Int) = updateState { copy(recommendationLevel = level) }

    fun updateNpsExperience(text: String) = updateState { copy(descriptionText = text) }

    fun updateAllowFeedbackUse(allows: Boolean) = updateState { copy(allowsFeedbackUse = allows) }

    fun sendData() {
        viewModelScope.launch { SubmitNpsCoroutine(this@NpsViewModel) }
    }

    override val uiState: NpsUiState get() {
        return NpsUiState()
    }
}
