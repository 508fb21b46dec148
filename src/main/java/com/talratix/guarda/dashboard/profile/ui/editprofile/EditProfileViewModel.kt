/*
 * Keeps one EditProfileUiState for the edit-profile screen. Every change reads the current state,
 * casts it to EditProfileUiState, copies it with new fields and passes the copy to setState, so
 * the cast depends on initialState. Loading starts once from init through LoadProfileTask. The
 * form and photo sub-states are replaced by producer lambdas, and the photo options are toggled by
 * whether a remote URL or local URI is present. A successful save clears isSaving and applies
 * FormSavedUpdate; any other result logs an analytics event and re-enables saving.
 */
package com.talratix.guarda.dashboard.profile.ui.editprofile

import analytics.ProfileEvents
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.bumptech.glide.load.engine.p_2
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import extensions.isNull
import form.FormState
import form.PhotoEditState
import form.PhotoOption
import format.formatHeight
import format.formatWeight
import kotlinx.coroutines.launch
import listutil.updateItems
import mapper.photoListItems
import navigation.AcademyNavigation
import photo.PhotoList
import photo.PhotoUpload
import profile.UserProfileInfo
import profilestate.EditProfileUiState
import profilestate.FormItemUpdate
import profilestate.FormSavedUpdate
import profilestate.LoadProfileTask
import profilestate.PhotoItemUpdate
import profilestate.PhotoOptionToggle
import repository.HeightWeightRepository
import repository.PersonalInfoRepository
import repository.PhotoRepository
import repository.SettingsRepository
import app.result.Result2 as Result
import app.result.Result2.Success
import uistate.UiState
import java.io.File

class EditProfileViewModel(
    val savedStateHandle: SavedStateHandle,
    val photoRepository: PhotoRepository,
    val personalInfoRepository: PersonalInfoRepository,
    val heightWeightRepository: HeightWeightRepository,
    val settingsRepository: SettingsRepository,
    val profileEvents: ProfileEvents,
) : BaseViewModel<UiState>() {
    var currentSelector: UserProfileInfo? = null
    /**
     * Cleared by updatePhotoUrl whenever resetPhotoRemoved is true.
     */
    var photoRemoved: Boolean = false

    init {
        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = LoadProfileTask(this, null))
    }

    override fun initialState(): UiState = EditProfileUiState(0)

    /**
     * The loading flag is written before the null check, so it is updated even when a null value
     * sends the screen back instead of calling onValue.
     */
    fun <T> withValueOrError(value: T?, loading: Boolean, onValue: (T) -> Unit) {
        setState((state.value as EditProfileUiState).copy(isLoading = loading))
        if (value == null) navigateTo(AcademyNavigation.Back) else onValue(value)
    }

    fun onSaveResult(result: Result) {
        // Only Success counts; every other Result goes to the analytics log and onSaveFailed.
        if (result is Success) {
            setState((state.value as EditProfileUiState).copy(isSaving = false))
            updateFormState(FormSavedUpdate(this))
        } else {
            profileEvents.tracker.logEvent(
                "MA_account_save_error",
                "Profile",
                hashMapOf("sub_tab" to "personal_info"),
            )
            onSaveFailed()
        }
    }

    /**
     * With only file = f passed, photoRemoved becomes false, updateEditState gets a null URI
     * (hasPhoto false unless another path sets it), the state stores photoUri null and photoFile
     * f, and saving stays as it was.
     */
    fun updatePhotoUrl(
        uri: Uri? = null,
        file: File?,
        enableSave: Boolean = false,
        resetPhotoRemoved: Boolean = true,
    ) {
        if (resetPhotoRemoved) {
            photoRemoved = false
            updateEditState(localPhotoUri = uri)
        }
        // Runs whether or not resetPhotoRemoved is set; with it false, only the uri and file
        // change.
        setState((state.value as EditProfileUiState).copy(photoUri = uri, photoFile = file))
        if (enableSave) {
            setEnabled(true)
        }
    }

    fun updateFormState(update: () -> FormState) {
        // The producer runs inside copy, so it is evaluated at the moment of this update.
        setState((state.value as EditProfileUiState).copy(formState = update()))
    }

    fun onPhotoUploaded(result: PhotoUpload) {
        // Items are applied in order, and each one replaces photoState with the result of its
        // PhotoItemUpdate.
        for (item in p_2.c(result).items) {
            updatePhotoState(PhotoItemUpdate(item, this))
        }
    }

    // Enables or disables the photo options depending on whether a photo is present.
    fun updateEditState(remotePhotoUrl: String? = null, localPhotoUri: Uri? = null) {
        // With both arguments left null, hasPhoto is false.
        val hasPhoto = !remotePhotoUrl.isNull() || !localPhotoUri.isNull()
        val photoOptions = (state.value as EditProfileUiState).photoOptions
        // A mutable copy and the current list are both passed; only the first element of the
        // returned pair is kept and cast to List<PhotoOption>.
        val updatedOptions = updateItems(
            (state.value as EditProfileUiState).photoOptions.toMutableList(),
            photoOptions,
            PhotoOptionToggle(hasPhoto),
        ).first as List<PhotoOption>
        setState((state.value as EditProfileUiState).copy(photoOptions = updatedOptions))
    }

    fun onPhotoListLoaded(result: PhotoList) {
        // Each item replaces formState in turn through FormItemUpdate.
        for (item in photoListItems(result).items) {
            updateFormState(FormItemUpdate(item, this))
        }
    }

    fun updatePhotoState(update: () -> PhotoEditState) {
        setState((state.value as EditProfileUiState).copy(photoState = update()))
    }

    fun setPhotoDialogVisible(value: Boolean) {
        // Also clears isLoading, so opening or closing the dialog ends any loading indicator.
        setState((state.value as EditProfileUiState).copy(isLoading = false, isPhotoDialogVisible = value))
    }

    fun setDiscardDialogVisible(value: Boolean) {
        setState((state.value as EditProfileUiState).copy(isDiscardDialogVisible = value))
    }

    fun setConfirmationVisible(value: Boolean) {
        setState((state.value as EditProfileUiState).copy(isConfirmationVisible = value))
    }

    fun applySelectorValues(id: SelectorWheelBottomSheetIds, selectedValues: List<String>) {
        // With no form loaded yet, the selection is ignored.
        val formState = (state.value as EditProfileUiState).formState ?: return
        updateFormState {
            when (id) {
                // The third wheel entry becomes the raw value, so selectedValues needs at least
                // three entries or indexing throws; the height error is reset at the same time.
                SelectorWheelBottomSheetIds.HEIGHT -> formState.copy(
                    height = formState.height.copy(
                        value = selectedValues[2],
                        selectedValues = selectedValues,
                        displayValue = formatHeight(selectedValues),
                    ),
                    heightError = CustomClickableFormTextFieldErrorType.NONE,
                )
                // Same rule as height: index 2 is the stored value and the weight error is
                // cleared.
                SelectorWheelBottomSheetIds.WEIGHT -> formState.copy(
                    weight = formState.weight.copy(
                        value = selectedValues[2],
                        selectedValues = selectedValues,
                        displayValue = formatWeight(selectedValues),
                    ),
                    weightError = CustomClickableFormTextFieldErrorType.NONE,
                )
            }
        }
    }

    fun onSaveFailed() {
        setState((state.value as EditProfileUiState).copy(isSaving = false))
        // Re-enables the save button so the user can try again.
        setEnabled(true)
    }

    fun onRetry() {
        // Navigation is requested before isSaving is cleared.
        navigateTo(AcademyNavigation.Retry(0, 3))
        setState((state.value as EditProfileUiState).copy(isSaving = false))
    }

    fun setEnabled(value: Boolean) {
        setState((state.value as EditProfileUiState).copy(isSaveEnabled = value))
    }

    fun toggleSelector(id: SelectorWheelBottomSheetIds, visible: Boolean) {
        // Does nothing until a form exists; only isSheetVisible of the chosen field changes.
        val formState = (state.value as EditProfileUiState).formState ?: return
        updateFormState {
            when (id) {
                SelectorWheelBottomSheetIds.HEIGHT ->
                    formState.copy(height = formState.height.copy(isSheetVisible = visible))
                SelectorWheelBottomSheetIds.WEIGHT ->
                    formState.copy(weight = formState.weight.copy(isSheetVisible = visible))
            }
        }
    }
}
