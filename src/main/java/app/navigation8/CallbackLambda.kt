/*
 * Builds callback lambdas that run two actions in a fixed order, and a state-update function for
 * the wearable screen.
 */
package app.navigation8

import androidx.compose.ui.focus.FocusManager
import S0.N_2
import app.effects2.StoryViewModelBase
import app.navigation.AppRoute
import app.wearable.WearableUiState
import app.wearable.WearableViewModel
import app.wearable.model.WelreRel
import app.workout.whiteboard.ClassWorkoutViewModel
import i0.Q_2
import kotlin.jvm.internal.Ref
fun linkClickCallback(linkState: FocusManager, onLinkClick: (String) -> Unit): (String) -> Unit = { link ->
    linkState.y(false)
    onLinkClick(link)
}

/**
 * onPageChange runs before the view model receives the new page index.
 */
fun pageSelectedCallback(onPageChange: () -> Unit, viewModel: StoryViewModelBase): (Int) -> Unit = { page ->
    onPageChange()
    viewModel.onPageSelected(page)
}

/**
 * The listener is optional; when it is null, only target receives the value.
 */
fun valueForwardingCallback(target: N_2, listener: Q_2?): (Any?) -> Unit = { value ->
    target.r(value)
    listener?.d(value)
}

// Publishes the current countdown value, then counts it down by one.
fun countdownTickCallback(viewModel: ClassWorkoutViewModel, remaining: Ref.IntRef): (Long) -> Unit = {
    val countdown = remaining.element
    val value = viewModel.state.value
    value.value = value.value.copy(countdown = countdown)
    remaining.element--
}

/**
 * Returns a reducer for WearableUiState. A null data gives empty common and others lists.
 * isOpenedFromWearables is true only when the navigation origin equals the Wearables route.
 */
fun wearableStateUpdate(
    data: WelreRel?,
    viewModel: WearableViewModel
): WearableUiState.() -> WearableUiState = {
    copy(
        common = data?.common ?: emptyList(),
        others = data?.others ?: emptyList(),
        isOpenedFromWearables = viewModel.args.origin == AppRoute.Wearables().route
    )
}
