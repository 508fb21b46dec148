/*
 * Builds a coroutine effect body that clears focus without forcing it, but only when the screen is
 * active and no field is being edited.
 */
package app.signup.healthcoverage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

internal fun coverageVisibilityEffect(
    isActive: MutableState<Boolean>,
    isEditing: MutableState<Boolean>,
    isFirstFieldValid: MutableState<Boolean>,
    isSecondFieldValid: MutableState<Boolean>,
    focusManager: FocusManager,
): suspend CoroutineScope.() -> Unit = effect@{
    // Both early returns leave focus untouched: an inactive screen or an edit in progress keeps
    // the current focus.
    if (!isActive.value) {
        return@effect
    }
    if (isEditing.value) {
        return@effect
    }
    val editing = isEditing.value
    if (!editing && isFirstFieldValid.value && isSecondFieldValid.value) {
        focusManager.clearFocus(false)
        return@effect
    }
    focusManager.clearFocus(false)
}
