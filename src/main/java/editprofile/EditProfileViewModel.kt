package editprofile

import com.talratix.guarda.R
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.model3.Option
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.profile.Profile
import profile.ui.state.HealthInsuranceUi
import profile.ui.state.PersonalInfoUi
import profile.ui.state.PhotoSelectionItem
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import tracking.event.EventType2
import app.onboarding.form.HealthInsuranceForm
import app.onboarding.form.PersonalInfoForm
import healthinsurance.validateForm
import kotlinx.coroutines.launch
import java.io.File
import navigation.PageSlide
import pending.actions.usecases.CompletePendingActionUseCase
import personalinfo.validateForm
import profile.analytics.ProfileAnalytics
import profile.usecases.ProfileDataSource
import profile.usecases.ProfileLoader
import profile.usecases.SaveProfileUseCase
import wearable.usecases.WearableRepository

/**
 * View model of the edit profile screen.
 */
class EditProfileViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val profileLoader: ProfileLoader,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val wearableRepository: WearableRepository,
    private val profileDataSource: ProfileDataSource,
    private val completePendingActionUseCase: CompletePendingActionUseCase,
    private val profileEvents: ProfileAnalytics,
    private val appSharedPreferences: MemberPreferences
) : BaseStateViewModel<EditProfileUiState>() {

    /**
     * This is separate from isLoading in the UI state, and setLoading never changes it.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loading

    /**
     * PendingStateUpdater reads this, so it is set before that updater is applied.
     */
    var pendingAction: Profile? = null

    /**
     * On create
     *
     */
    init {
        // Order matters here. The profile is loaded first, then the state is built from it with
        // index 0, so the page animates to page 1. Only after that does the pending action get
        // completed.
        viewModelScope.launch {
            pendingAction = profileLoader()
            updateState(PendingStateUpdater(0, this@EditProfileViewModel))
            // This launches its own coroutine, so the init coroutine does not wait for it.
            completePendingAction()
        }
    }

    /**
     * Replaces the health insurance state with the result of [action]
     *
     * @param action
     */
    private fun applyStateUpdate(action: () -> HealthInsuranceUi?) {
        // Replaces the whole health insurance section with whatever the action returns, null
        // included.
        updateState { copy(healthInsuranceUi = action()) }
    }

    /**
     * Replaces the personal info state with the result of [action]
     *
     * @param action
     */
    private fun applyBottomSheetUpdate(action: () -> PersonalInfoUi?) {
        // Replaces the whole personal info section with whatever the action returns, null
        // included.
        updateState { copy(personalInfoUi = action()) }
    }

    @Suppress("unused")
    fun applyTasks(healthInsuranceForm: HealthInsuranceForm) {
        // Each validation error is applied in its own state update. Its lambda reads state.value
        // when it runs.
        with(healthInsuranceForm.validateForm()) {
            errors.forEach { error ->
                applyStateUpdate { error.applyTo(state.value.healthInsuranceUi) }
            }
        }
    }

    @Suppress("unused")
    fun applyTaskList(personalInfoForm: PersonalInfoForm) {
        with(personalInfoForm.validateForm()) {
            errors.forEach { error ->
                applyBottomSheetUpdate { error.applyTo(state.value.personalInfoUi) }
            }
        }
    }

    /**
     * Update state and run
     *
     * @param state The updated state or `null` if that state is not valid
     * @param isToValidateForm Indicates if we should validate form or not
     * @param block The method to be invoked if `state` is not `null`; otherwise the page is moved
     */
    private fun <T> updateStateAndRun(state: T?, isToValidateForm: Boolean, block: (T) -> Unit) {
        // The validation flag is set first, whether or not a state was given.
        updateState { copy(isToValidateForm = isToValidateForm) }
        // A null state skips block and moves the page instead.
        state?.let { block(it) } ?: movePage(PageSlide.Animate)
    }

    /**
     * Update photo
     *
     * @param imageUri
     * @param externalFile
     */
    fun updatePhoto(imageUri: Uri? = null, externalFile: File? = null) {
        when {
            externalFile == null -> {
                updateState { copy(isSaveEnabled = false) }
                setLoading(true)

                viewModelScope.launch {
                    wearableRepository.setUserPhoto(externalFile, imageUri)
                    setLoading(false)
                }
            }

            else -> {
                showMessage(true, R.string.common_error_image, true)
            }
        }
    }

    /**
     * Update photo item
     *
     */
    fun updatePhotoItem(newText: String? = null, newUri: Uri? = null) {
        // Selected when the text is non-empty or a URI is given. With neither, the item is
        // deselected.
        val isSelected = !newText.isNullOrEmpty() || newUri != null
        // Item whose selection flag gets updated
        val selectedPhotoItem = TJ.u_2.p0(state.value.photoSelectionItems)
        // A null item list becomes an empty list, so photoSelectionItems ends up non-null.
        val selectedItems = state.value.photoSelectionItems?.toMutableList() ?: mutableListOf()
        // When the item is not found, indexOf gives -1, so the list is written back unchanged.
        selectedItems.indexOf(selectedPhotoItem).takeIf { it >= 0 }?.let { index ->
            val photoItem = selectedItems[index]
            // The item is rebuilt with only isSelected changed.
            selectedItems[index] = PhotoSelectionItem(
                image = photoItem.image,
                text = photoItem.text,
                type = photoItem.type,
                isSelected = isSelected
            )
        }

        updateState { copy(photoSelectionItems = selectedItems) }
    }

    /**
     * Applies the option picked in a bottom sheet
     *
     * @param id
     * @param option
     */
    fun onBottomSheetOptionSelected(id: BottomSheetIds, option: Option?) {
        // Does nothing until personal info has been loaded. The same guard is used in the methods
        // below.
        val personalInfoUi = state.value.personalInfoUi ?: return
        applyBottomSheetUpdate(BottomSheetSelectionUpdater(id, personalInfoUi, option))
    }

    /**
     * Shows or hides a bottom sheet
     *
     * @param id
     * @param isVisible
     */
    fun setBottomSheetVisibility(id: BottomSheetIds, isVisible: Boolean) {
        val personalInfoUi = state.value.personalInfoUi ?: return
        applyBottomSheetUpdate(BottomSheetVisibilityUpdater(id, personalInfoUi, isVisible))
    }

    fun setLoading(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * Shows or hides a selector wheel bottom sheet
     *
     * @param id
     * @param isVisible
     */
    fun setSelectorWheelVisibility(id: SelectorWheelBottomSheetIds, isVisible: Boolean) {
        val personalInfoUi = state.value.personalInfoUi ?: return
        applyBottomSheetUpdate(SelectorWheelVisibilityUpdater(id, personalInfoUi, isVisible))
    }

    /**
     * Applies the values picked in a selector wheel bottom sheet
     *
     * @param id
     * @param selectedValues
     */
    fun onSelectorWheelValuesSelected(id: SelectorWheelBottomSheetIds, selectedValues: List<String>) {
        val personalInfoUi = state.value.personalInfoUi ?: return
        applyBottomSheetUpdate(SelectorWheelValuesUpdater(id, personalInfoUi, selectedValues))
    }

    fun showMessage(isError: Boolean, messageId: Int?, isToShowMessage: Boolean?) {
        setState {
            copy(messageUi = MessageUi(isError = isError, messageId = messageId, isToShowMessage = isToShowMessage))
        }
    }

    override val uiState: EditProfileUiState get() = EditProfileUiState()

    /**
     * Complete pending action
     *
     */
    private fun completePendingAction() {
        viewModelScope.launch {
            completePendingActionUseCase(EventType2.EditProfile.value)
            // loadingState only turns true after the use case call returns.
            _loading.value = true
        }
    }
}
