/*
 * Holds the whole edit-profile screen as one immutable value that extends the shared UiState base.
 * A change is made by copying it with new field values, as the tag-0 branch of DeferredAction does
 * when it copies personalInfoUi. The defaults describe the screen before anything is loaded:
 * loading is on, the name, photo and form fields are null, and every bottom sheet and toast flag
 * is off.
 */
package editprofile

import com.talratix.guarda.R
import android.net.Uri
import com.talratix.guarda.profile.ui.model.editprofile.PhotoSelectionItemType
import java.io.File
import profile.ui.state.HealthInsuranceUi
import profile.ui.state.PersonalInfoUi
import profile.ui.state.PhotoSelectionItem
import uistate.UiState as ViewState

/**
 * With no arguments, isLoading and isSaveEnabled start true. The toast is set up as an error that
 * shows the invalid-photo message, but it stays hidden until isToShowErrorToast is set. Of the
 * three photo options, take photo and choose from library are visible and delete current photo
 * starts hidden.
 */
data class EditProfileUiState(
    val isLoading: Boolean = true,
    val isPhotoLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val tabIndex: Int = 0,
    val isToShowSubTabs: Boolean = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val signupDate: String? = null,
    val picture: String? = null,
    val photoUri: Uri? = null,
    val photoFile: File? = null,
    val animateToPage: Int? = null,
    val personalInfoUi: PersonalInfoUi? = null,
    val healthInsuranceUi: HealthInsuranceUi? = null,
    val isToValidateForm: Boolean = false,
    val isSaveEnabled: Boolean = true,
    val hasUnsavedChanges: Boolean = false,
    val isUnsavedChangesBottomSheetVisible: Boolean = false,
    val isToShowErrorToast: Boolean = false,
    val toastMessageRes: Int = R.string.selected_photo_is_not_valid,
    val isErrorToast: Boolean = true,
    val isUploadPhotoBottomSheetVisible: Boolean = false,
    val photoSelectionItems: List<PhotoSelectionItem> = listOf(
        PhotoSelectionItem(
            image = R.drawable.ic_camera_filled,
            text = R.string.take_photo,
            type = PhotoSelectionItemType.TAKE_PHOTO,
            isVisible = true,
        ),
        PhotoSelectionItem(
            image = R.drawable.ic_gallery_filled,
            text = R.string.choose_from_library,
            type = PhotoSelectionItemType.UPLOAD_PHOTO,
            isVisible = true,
        ),
        PhotoSelectionItem(
            image = R.drawable.ic_trash_filled,
            text = R.string.delete_current_photo,
            type = PhotoSelectionItemType.REMOVE_PHOTO,
            isVisible = false,
        ),
    ),
    val showPermissionBottomSheet: Boolean = false,
    val isFromPendingAction: Boolean = false,
) : ViewState()
