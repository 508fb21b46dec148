package app.calendar

import androidx.compose.runtime.MutableState

// Hides the monthly calendar and reports the new state once it may no longer be shown.
internal suspend fun CalendarVisibilityEffect(
    visible: Boolean,
    visibleState: MutableState<Boolean>,
    onVisibilityChange: (Boolean) -> Unit
) {
    // Only hiding is forced here. A true value leaves the state as the user last set it.
    if (!visible) {
        visibleState.value = false
        onVisibilityChange(visibleState.value)
    }
}
