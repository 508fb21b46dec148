/*
 * Starts a wearable connection in viewModelScope, passing onNavigateToSession as the callback to
 * connect.
 */
package session.intro

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun EvveVioViewModel.onConnectWearable() {
    viewModelScope.launch {
        wearableConnectionManager.connect { onNavigateToSession() }
    }
}
