/*
 * Runs an optional action after delayMillis in viewModelScope; cancelling the returned Job, or the
 * view model being cleared, skips it.
 */
package app.hub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModel.launchAfterDelay(delayMillis: Long, action: (() -> Unit)?): Job =
    viewModelScope.launch {
        delay(delayMillis)
        action?.invoke()
    }
