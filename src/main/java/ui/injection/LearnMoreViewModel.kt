/*
 * Drives the learn more screen by holding LearnMoreUiState and replacing it through copy on every
 * change. At creation it copies the navigation route's values into state, sets isLoading and
 * starts LoadLearnMoreContentSuspend, which reads unit back from that state. Button handlers
 * either navigate directly or start OnContinueClickSuspend, and that class calls back into
 * buildNextStepSheet and navigateTo. The two suspend classes read and write the same state value
 * this class owns.
 */
package ui.injection

import com.talratix.guarda.R
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import enrollment.recover.GetEnrollmentRecoverUseCase
import app.learnmore2.LearnMoreTracker as LearnMoreEvents
import learnmore.LearnMoreRoute
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.PageTransition
import app.navigation12.BaseStateViewModel
import wearable.usecases.WearableRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class LearnMoreViewModel @Inject constructor(
      savedStateHandle: SavedStateHandle,
      val learnMoreEvents: LearnMoreEvents,
      val unitUseCase: WearableRepository,
      val programRepository: GetEnrollmentRecoverUseCase
) : BaseStateViewModel<LearnMoreUiState>() {

    /**
     * Starts true and is overwritten in init with the route's showLearnMore value.
     */
    var isReturning: Boolean = true
    /**
     * Set once in init from the route's kitNotReturned value.
     */
    val isReadOnly: Boolean

    init {
        savedStateHandle.toRoute<LearnMoreRoute>().run {
            state.value =
                state.value.copy(
                        unit = unit,
                        isEligible = eligibility,
                        hasOnGoingPrograms = ongoingPrograms ,
                        isComingFromDeeplink = isFromDeeplink,
                        hasOnGoingProgramStatus = onGoingProgramStatus
                )
            isReturning = showLearnMore
            isReadOnly = kitNotReturned
        }

        // This must run after the route copy, because the launched loader reads unit from state to
        // pick what to fetch.
        state.value = state.value.copy(isLoading = true)

        viewModelScope.launch {
            LoadLearnMoreContentSuspend(this@LearnMoreViewModel).invoke()
        }
    }

    /**
     * The message becomes the title's format argument, while the three ids choose the title,
     * description and button text.
     */
    fun showError(message: String = "",
                        titleResId: Int = R.string.load_content_error_title,
                        descriptionResId: Int = R.string.generic_error_desc,
                        buttonResId: Int = R.string.remind_me) {
        state.value =
            state.value.copy(
                    showBottomSheet = true,
                    bottomSheetTitleFormatArg = message,
                    bottomSheetTitleResourceId = titleResId,
                    bottomSheetDescriptionResourceId = descriptionResId,
                    bottomSheetButtonResourceId = buttonResId
            )
    }

    /**
     * Query pairs are kept only for non-null arguments, and unit is always added last. For
     * example, key "k", type null and unit "u" give queries [nextStepKey=k, unit=u] and path [u].
     */
    fun  buildNextStepSheet(nextStepKey:String?,nextStepType:String?): NavigateToActivityDirection {

        val keyArg:Pair<String,String>? =nextStepKey?.let{
            "nextStepKey" to nextStepKey
        }

        val typeArg:Pair<String,String>? =nextStepType?.let{
            "nextStepType" to nextStepType
        }

        val paths: MutableList<Pair<String, String>?> = mutableListOf<Pair<String, String>?>()
        paths.add(keyArg);
        paths.add(typeArg);
        paths.add("unit" to state.value.unit);

        // filterNotNull drops the pairs for null arguments, so a missing key or type leaves out
        // its query entirely rather than sending an empty value.
        var params:List<Pair<String,String>> = paths.filterNotNull()

        val path: List<String> =listOf(state.value.unit)

        return NavigateToActivityDirection(
                schemeResource = R.string.deeplink_scheme,
                hostResource=R.string.deeplink_host_enrollment,
                paths=path,
                queries =params,
                animationType = PageTransition.SlideInFromRightFadedTransition)
    }

    /** Loads the unit's content again (the error pane's try again). */
    fun loadLearnMoreContent() {
        // isLoading is raised before the launch so the screen shows loading until the loader
        // records a success or an error.
        state.value = state.value.copy(isLoading = true)
        viewModelScope.launch {
            LoadLearnMoreContentSuspend(this@LearnMoreViewModel).invoke()
        }
    }

    /** Continues the member's enrollment in the unit (the button of an ongoing program). */
    fun onContinueButtonClick() {
        // OnContinueClickSuspend raises isSubmitting, calls the repository and lowers isSubmitting
        // again once a result arrives.
        viewModelScope.launch { OnContinueClickSuspend(this@LearnMoreViewModel)() }
    }

    /** Opens the unit's enrollment. */
    fun onGetStartedButtonClick() {
        // Unlike buildNextStepSheet, this passes unit as an argument instead of a query and closes
        // the current activity.
        navigateTo(
            NavigateToActivityDirection(
                schemeResource = R.string.deeplink_scheme,
                hostResource = R.string.deeplink_host_enrollment,
                paths = listOf(state.value.unit),
                arguments = listOf("unit" to state.value.unit),
                toCloseActivity = true,
            )
        )
    }

    fun onHideError() {
        state.value = state.value.copy(isEligible = false)
    }

    fun onDismissBottomSheet() {
        // Only hides the sheet; its title, description and button ids stay in state until
        // showError sets them again.
        state.value = state.value.copy(showBottomSheet = false)
    }

    /**
     * The getter builds a new instance with isLoading true on each read.
     */
    override val uiState: LearnMoreUiState get() = LearnMoreUiState(isLoading = true)

}
