package enrollment.wearable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.compose.decodeArgument
import app.ext.parseArgument
import uistate.UiState
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import app.wearable.model.WearableBrand
import app.wearable.model.WelreRel

/**
 * ViewModel of the select wearable brand screen
 *
 * @param savedStateHandle [SavedStateHandle] with arguments passed in via NavController
 */
class WearableBrandViewModel(savedStateHandle: SavedStateHandle) : BaseStepViewModel<WearableBrandUiState>() {

    /**
     * This has no initializer. init must assign it before composeRoute is read, which happens in
     * onProgressUpdate.
     */
    private var route: EnrollmentEvent

    companion object {
        private const val VERSION = 0
    }

    init {
        val selectWearableBrand = savedStateHandle.toRoute<EnrollmentEvent.SelectWearableBrand>()
        route = selectWearableBrand
        // This is null when the route has no wearable data. Otherwise it is decoded, parsed, and
        // its brand is selected in advance.
        val data = selectWearableBrand.welreRel?.let {
            parseArgument(WelreRel::class.java, decodeArgument(it))
        }

        onProgressUpdate(composeRoute)
        onInitialize {
            updateState{ copy(selectedBrand = data?.brand) }
        }
    }

    override var composeRoute: EnrollmentEvent
        get() = route
        set(value) { route = value }

    override val uiState get() = WearableBrandUiState()

    fun onSelectTracker(wearableBrand: WearableBrand) {
        updateState{ copy(selectedBrand = wearableBrand) }
    }

    fun onNext() {
        onNextStep()
    }

    /**
     * Choosing no wearable skips the step instead of moving on with a selection.
     */
    fun onNoWearableClick() {
        onSkipStep()
    }
}
