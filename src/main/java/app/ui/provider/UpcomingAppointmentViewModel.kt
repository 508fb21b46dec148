package app.ui.provider

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.analytics3.CalendarAnalytics
import app.pair.decodePercentSafe
import app.navigation12.BaseStateViewModel
import app.pair.urlDecode
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections
import kotlinx.serialization.json.Json
import seldaza.UpcomingAppointmentRoute

class UpcomingAppointmentViewModel(
    savedStateHandle: SavedStateHandle,
    private val homeEvents: CalendarAnalytics,
) : BaseStateViewModel<UpcomingAppointmentUiState>() {

    init {
        // The route carries the call as URL-encoded JSON. Unknown keys are ignored, so extra
        // fields in the payload do not fail decoding.
        savedStateHandle.toRoute<UpcomingAppointmentRoute>().let { route ->
            val jsonConfig = Json {
                encodeDefaults = false
                ignoreUnknownKeys = true
            }
            updateState {
                copy(
                    onboardingCall = jsonConfig.decodeFromString(
                        GetStartedSections.OnboardingCall.serializer(),
                        route.onboardingCall.urlDecode()
                    ),
                    ptName = route.ptName,
                    ptPhotoUrl = route.ptPhotoUrl.decodePercentSafe(),
                )
            }
        }
    }

    /**
     * Starts with no appointment data and both bottom sheets hidden; init then overwrites the
     * appointment fields.
     */
    override val uiState: UpcomingAppointmentUiState get() = UpcomingAppointmentUiState()
}
