package app.nps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.featureflags.RemoteFeatureToggle
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.nps.events.StorageActivityProvider
import app.nps.navigation.NpsRoute
import app.preferences2.MemberPreferences
import app.session2.MindfulnessRepository
import storage.sharedpreferences.ext.isBloomUnit
import java.util.Calendar
import java.util.Locale

class NpsViewModel(
    savedStateHandle: SavedStateHandle,
    private val npsEvents: StorageActivityProvider,
    internal val npsRepository: MindfulnessRepository,
    remoteFeatureToggle: RemoteFeatureToggle,
    appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<NpsUiState>() {

    /**
     * May be null when the saved state lacks it; it is passed unchanged to the request.
     */
    internal val origin = savedStateHandle.get<String>("origin")
    private val args: NpsRoute = savedStateHandle.toRoute<NpsRoute>()

    /**
     * Resolved once, on first use by close or a successful submit.
     */
    internal val lazyUiState: Lazy<NavDirection.Destination?> = lazy { args.redirect }

    init {
        val calendar = Calendar.getInstance(Locale.FRANCE)
        calendar.timeZone = Calendar.getInstance().timeZone
        val currentTime = calendar.time.time
        // Stores the epoch milliseconds of the moment this screen is created.
        appSharedPreferences.lastNPSPromptWeek = currentTime

        // Tip copy is set only when isBloomUnit() is true; otherwise it stays null.
        state.value.value = (state.value.value as NpsUiState).copy(
            npsPrivacyTipCopy =
                remoteFeatureToggle.npsPrivacyTipCopy.takeIf { appSharedPreferences.isBloomUnit() }
        )
    }

    internal val _submittedLiveData = MutableLiveData<Boolean>()
    val submittedData: LiveData<Boolean>
        get() = _submittedLiveData

    fun onClose() {
        npsEvents.analyticsEvents.logEventWithDefaults("MA_nps_close", "NPS")
        lazyUiState.value?.let { navigateTo(it) } ?: navigateTo(NavDirection.FinishActivity)
    }

    /**
     * Every cast to NpsUiState in this screen relies on this initial state.
     */
    override val uiState: NpsUiState get() {
        return NpsUiState()
    }
}
