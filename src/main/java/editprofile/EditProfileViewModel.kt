package editprofile

import com.talratix.guarda.R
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
import app.profile.Payer
import healthinsurance.validateForm
import kotlinx.coroutines.launch
import pending.actions.usecases.CompletePendingActionUseCase
import personalinfo.validateForm
import profile.analytics.ProfileAnalytics
import profile.usecases.InsuranceInfoRepository
import profile.usecases.ProfileDataSource
import profile.usecases.ProfileLoader
import profile.usecases.SaveProfileUseCase

/**
 * View model of the edit profile screen.
 */
class EditProfileViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val profileLoader: ProfileLoader,
    internal val saveProfileUseCase: SaveProfileUseCase,
    internal val profileDataSource: ProfileDataSource,
    internal val memberRepository: InsuranceInfoRepository,
    private val completePendingActionUseCase: CompletePendingActionUseCase,
    internal val profileEvents: ProfileAnalytics,
    internal val appSharedPreferences: MemberPreferences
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
            pendingAction = profileLoader.loadProfile()
            updateState(PendingStateUpdater(0, this@EditProfileViewModel))
            // The sheet offers to delete the picture only when there is one.
            updatePhotoItem(pendingAction?.user?.picture)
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

    fun applyTasks(healthInsuranceForm: HealthInsuranceForm) {
        // Each validation error is applied in its own state update. Its lambda reads state.value
        // when it runs.
        with(healthInsuranceForm.validateForm()) {
            second.forEach { error ->
                applyStateUpdate { error.applyTo(state.value.healthInsuranceUi) }
            }
        }
    }

    fun applyTaskList(personalInfoForm: PersonalInfoForm) {
        with(personalInfoForm.validateForm()) {
            second.forEach { error ->
                applyBottomSheetUpdate { error.applyTo(state.value.personalInfoUi) }
            }
        }
    }

    /**
     * Update photo item
     *
     */
    fun updatePhotoItem(newText: String? = null, newUri: android.net.Uri? = null) {
        // Selected when the text is non-empty or a URI is given. With neither, the item is
        // deselected.
        val isSelected = !newText.isNullOrEmpty() || newUri != null
        // Item whose selection flag gets updated
        val selectedPhotoItem = state.value.photoSelectionItems.last()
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
                isVisible = isSelected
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

    fun setLoading(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /** Replaces the personal info state with [update] of it; does nothing until it has loaded. */
    fun updatePersonalInfoUi(update: (PersonalInfoUi) -> PersonalInfoUi) = applyBottomSheetUpdate { state.value.personalInfoUi?.let(update) }

    fun onPreferredNameChanged(preferredName: String) = applyBottomSheetUpdate { state.value.personalInfoUi?.copy(preferredName = preferredName) }

    fun onPhoneChanged(phoneNumber: String) = applyBottomSheetUpdate { state.value.personalInfoUi?.copy(phoneNumber = phoneNumber) }

    fun onAddressChanged(address: String) = applyBottomSheetUpdate { state.value.personalInfoUi?.copy(address = address) }

    /** Saves the personal info (PUT v2/profile; see [saveProfileSuspend]) once its check passes; else each field shows its error. */
    fun onSavePersonalInfoForm(personalInfoForm: PersonalInfoForm) {
        if (!personalInfoForm.validateForm().first) return applyTaskList(personalInfoForm)
        viewModelScope.launch { saveProfileSuspend(personalInfoForm) }
    }

    fun onMemberIdChanged(memberId: String) = applyStateUpdate { state.value.healthInsuranceUi?.copy(memberId = memberId) }

    fun onPayerSelected(payer: Payer) = applyStateUpdate { state.value.healthInsuranceUi?.copy(selectedPayer = payer) }

    /** Saves the health insurance (PATCH v1/insurance-info; see [saveHealthInsuranceSuspend]) once its check passes; else its fields show their errors. */
    fun onSaveHealthInsuranceForm(healthInsuranceForm: HealthInsuranceForm) {
        if (!healthInsuranceForm.validateForm().first) return applyTasks(healthInsuranceForm)
        viewModelScope.launch { saveHealthInsuranceSuspend(healthInsuranceForm) }
    }

    fun showMessage(isError: Boolean, messageId: Int?, isToShowMessage: Boolean?) {
        updateState {
            copy(isErrorToast = isError, toastMessageRes = messageId ?: toastMessageRes, isToShowErrorToast = isToShowMessage == true)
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
