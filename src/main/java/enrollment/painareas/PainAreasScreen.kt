/*
 * Renders the pain-area enrollment step from the step view model's state. It shows a full-screen
 * loader while loading, an error screen whose button retries on error, and otherwise the list of
 * areas with a continue button, plus a symptom bottom sheet for the area that is open. The step
 * view model is bound to the enrollment view model, and effects keyed on single state fields
 * forward toast and elevation changes to it. User actions go back to the step view model, and a
 * footer click with nothing selected also scrolls the list to the top.
 */
package enrollment.painareas

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.error.ErrorScreen
import loading.FullScreenLoading
import kotlinx.coroutines.launch

@Composable
fun PainAreasScreen(
    navObserver: ActivityNavigationObserver,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    // Resolves the step view model and links it to the enrollment flow
    viewModel: PainAreasViewModel = hiltViewModel<PainAreasViewModel>().also { stepViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // This runs inside the default-argument block, so it repeats on every call in which the
        // caller passes no view model; the effects below restart only when their keys change.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the view model instance, so navigation observation starts once per instance
        // rather than on each recomposition.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, navObserver)
        }
        // Restarts whenever stepState changes by equality, so the enrollment view model hears of
        // each new step state.
        LaunchedEffect(stepViewModel.stepState) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
    }
) {
    // Reading value here subscribes the composable, so each new state recomposes the screen.
    val state = viewModel.state.value
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    BackHandler(onBack = onBackAction)

    // Set when the footer is clicked without a selection, so the list is scrolled back to the top
    var isToScrollToTop by remember { mutableStateOf(false) }
    LaunchedEffect(key1 = isToScrollToTop) {
        if (isToScrollToTop) {
            scope.launch {
                listState.animateScrollToItem(0)
            }
            // Resetting the flag lets a later footer click set it to true again and restart this
            // effect; without the reset a second click would not change the key.
            isToScrollToTop = false
        }
    }
    // Keyed only on the flag, so a new activeToast while the flag keeps its value is not forwarded
    // again.
    LaunchedEffect(key1 = state.isToShowToast) {
        enrollmentViewModel.toShowToast(state.isToShowToast, state.activeToast)
    }
    LaunchedEffect(key1 = state.hasError) {
        // Elevation is on while there is no error and off while the error screen shows.
        enrollmentViewModel.updateElevation(!state.hasError)
    }
    when {
        // Branch order matters: a state with both isLoading and hasError shows the loader.
        state.isLoading -> {
            FullScreenLoading()
        }
        state.hasError -> {
            val errorText = stringResource(2131958665)
            val subText = stringResource(2131958848)
            val ctaBtnText = stringResource(2131958978)
            ErrorScreen(
                title = errorText,
                description = subText,
                buttonText = ctaBtnText,
                onButtonClick = viewModel::onRetryButtonClick
            )
        }
        else -> {
            PainAreaBody(
                modifier = Modifier,
                listState = listState,
                isToShowRequiredFieldError = state.isToShowRequiredFieldError,
                painAreaList = state.painAreaList,
                selectedPainSymptoms = state.selectedPainSymptom,
                onAreaClick = viewModel::onSelectedPainArea,
                onClickFooterButton = {
                    if (state.selectedPainSymptom.isEmpty()) {
                        // Only an empty selection scrolls to the top; the view model gets the
                        // click in both cases.
                        isToScrollToTop = true
                    }
                    viewModel.onFooterButtonClick()
                }
            )
        }
    }

    // openPainArea drives the sheet: when it is null the sheet is hidden, has no descriptions and
    // no selected symptom.
    val openPain = state.openPainArea
    val symptomDescriptions = openPain?.descriptions
    val selectedSymptom = state.selectedPainSymptom[openPain]
    // The sheet sits outside the when, so it is composed in the loading and error states too.
    SymptomBottomSheet(
        symptomDescriptions = symptomDescriptions,
        selectedSymptom = selectedSymptom,
        itemLabel = { description -> description.text },
        isVisible = openPain != null,
        onSymptomSelected = { symptom ->
            state.openPainArea?.let { painArea ->
                viewModel.onSelectedPainSymptom(painArea, symptom)
            }
        },
        isToCloseBottomSheet = viewModel::isToCloseBottomSheet,
        onDismissRequest = viewModel::onBottomSheetDismiss
    )
}
