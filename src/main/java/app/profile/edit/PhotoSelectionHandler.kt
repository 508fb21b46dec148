/*
 * Handles a choice from the photo selection sheet. It first hides the upload sheet in the view
 * model state. It then raises the caller's camera or gallery flag, or starts photo removal, and
 * sends a tracking event for each choice.
 */
package app.profile.edit

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.profile.ui.model.editprofile.PhotoSelectionItemType
import editprofile.EditProfileViewModel
import editprofile.RemoveProfilePhotoTask
import kotlinx.coroutines.launch

class PhotoSelectionAction(
    private val viewModel: EditProfileViewModel,
    private val showCamera: MutableState<Boolean?>,
    private val showGallery: MutableState<Boolean?>,
) : (PhotoSelectionItemType) -> Unit {

    override fun invoke(event: PhotoSelectionItemType) {
        with(viewModel) {
            val mutableState = state
            // Hiding happens before the switch, so the sheet closes whichever item is chosen.
            mutableState.value = mutableState.value.copy(isUploadPhotoBottomSheetVisible = false)
            when (event) {
                PhotoSelectionItemType.TAKE_PHOTO -> {
                    showCamera.value = true
                    profileEvents.tracker.trackEvent("MA_change_photo", "Profile")
                }

                PhotoSelectionItemType.UPLOAD_PHOTO -> {
                    showGallery.value = true
                    profileEvents.tracker.trackEvent("MA_change_photo", "Profile")
                }

                PhotoSelectionItemType.REMOVE_PHOTO -> {
                    profileEvents.tracker.trackEvent("MA_remove_photo", "Profile")
                    // Loading is switched on before the removal task is launched in the view
                    // model's scope with the view model and null.
                    setLoading(true)
                    viewModelScope.launch(block = RemoveProfilePhotoTask(viewModel, null))
                }
            }
        }
    }
}
