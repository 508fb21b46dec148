/*
 * Handles the text button: persists null, stores the given version as skipped, then finishes the
 * activity with a result.
 */
package app.update4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation18.NavDirection

fun UpdateViewModel.onTextButtonPressed(version: String) {
    viewModelScope.launch {
        appSharedPreferences.persist(null)
        appSharedPreferences.skipUpdate = version
        navigateTo(NavDirection.FinishActivityWithResultDirection())
    }
}
