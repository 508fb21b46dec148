package enrollment.wearable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ext.toJson2
import app.navigation18.create
import app.pair.urlEncode
import usecases3.GetEnrollmentWearableUseCase
import app.wear.os.WearOS
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch

/**
 * The wearable step (wearable_selection, or its custom-wearables variant): loads the step's wearables
 * and either finds the member's connected watch or opens the brand list.
 */
class WearableSetupViewModel(
    internal val wearOS: WearOS?,
    private val navigator: GetEnrollmentWearableUseCase?,
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<WearableSearchUiState>() {

    /**
     * Starts from the WearableSetup navigation arguments; it is a var so that composeRoute can
     * replace it later.
     */
    private var route: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.WearableSetup>()

    override var composeRoute: EnrollmentEvent
        get() = route
        set(value) { route = value }

    override fun applyRoute(destination: EnrollmentEvent) {
        route = destination
    }

    override val uiState get() = WearableSearchUiState()

    /** The step's screen started under [destination]: the step's wearables load. */
    fun onScreenStarted(destination: EnrollmentEvent) {
        handleStep(destination)
        loadWearableStep()
    }

    fun onRetry() = loadWearableStep()

    fun onConnectButtonClick() {
        viewModelScope.launch { OnConnectButtonClickCoroutine(this@WearableSetupViewModel)() }
    }

    /** The member picks their wearable from the brand list. */
    fun onClickHereClick() = openBrandList()

    internal suspend fun getEnrollmentWearable(step: com.talratix.guarda.enrollment.logic.move.wearable.usecases.WearableStep) =
        navigator!!(step)

    /** The brand list, the loaded brands carried URL-encoded in its route with this step's key. */
    internal fun openBrandList() {
        navigateWith(EnrollmentEvent.SelectWearableBrand(toJson2(state.value.welreRel).urlEncode(), composeRoute.navigationKey, composeRoute.type).create())
    }
}
