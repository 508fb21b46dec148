package enrollment.wearable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.ext.fromJson2
import app.ext.toJson2
import app.navigation18.create
import app.pair.urlDecode
import app.pair.urlEncode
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

    /** The wearable step (its key) that the brand list belongs to. */
    private val key: String

    companion object {
        private const val VERSION = 0
    }

    init {
        val selectWearableBrand = savedStateHandle.toRoute<EnrollmentEvent.SelectWearableBrand>()
        route = selectWearableBrand
        key = selectWearableBrand.key
        // This is null when the route has no wearable data. Otherwise it is decoded, parsed, and
        // its brand is selected in advance.
        val data = selectWearableBrand.welreRel?.let {
            fromJson2(WelreRel::class.java, it.urlDecode()) as WelreRel?
        }

        handleStep(composeRoute)
        // The brands of the loaded step: the common list first, the other list shown only when it has brands.
        updateState{ copy(commonBrands = data?.common.orEmpty(), otherBrands = data?.others.orEmpty(), showOtherList = !data?.others.isNullOrEmpty()) }
    }

    override var composeRoute: EnrollmentEvent
        get() = route
        set(value) { route = value }

    override fun applyRoute(destination: EnrollmentEvent) {
        route = destination
    }

    /** The picked brand's models open next (the model step), the brand carried URL-encoded in the route. */
    private fun onNextStep() {
        val brand = state.value.selectedBrand ?: return
        navigateWith(EnrollmentEvent.WearableSearch(toJson2(brand).urlEncode(), key, composeRoute.type).create())
    }

    /** With no wearable of their own, the member goes on to the gift step (wearable_selection_gift). */
    private fun onSkipStep() {
        navigateWith(EnrollmentEvent.CustomWearableSelected(step = key, type = composeRoute.type).create())
    }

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
