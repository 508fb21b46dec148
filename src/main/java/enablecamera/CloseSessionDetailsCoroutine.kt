/*
 * Emits Unit on the navigation manager's channel from a view-model coroutine.
 */
package enablecamera

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun EnableCameraViewModel.closeSessionDetails() {
    viewModelScope.launch {
        appNavigationManager.channel.emit(Unit)
    }
}
