/*
 * Function object with two modes chosen by constructor. Mode 0 reacts to a Boolean toggle, and
 * mode 1 maps an edit-profile UI state to a copy with its tab fields set. Fields a mode does not
 * use are null, so feeding one mode the other's input fails on the cast or on a null assertion.
 */
package profile.ui.editprofile

import androidx.compose.runtime.MutableState
import editprofile.EditProfileUiState
import editprofile.EditProfileViewModel

internal class ToggleStateHandler : Function1<Any?, Any?> {
    private val index: Int
    private val onTrue: (() -> Unit)?
    private val flag: Boolean
    val isToShowMainTabs: (() -> Unit)?
    val state: MutableState<Boolean>?
    private val serviceIndex: Int?
    private val viewModel: EditProfileViewModel?
    private val interstitialData: Boolean?

    constructor(
        onTrue: () -> Unit,
        flag: Boolean,
        isToShowMainTabs: () -> Unit,
        state: MutableState<Boolean>,
    ) {
        this.index = 0
        this.onTrue = onTrue
        this.flag = flag
        this.isToShowMainTabs = isToShowMainTabs
        this.state = state
        this.serviceIndex = null
        this.viewModel = null
        this.interstitialData = null
    }

    constructor(
        isToShowSubTabs: Boolean,
        serviceIndex: Int?,
        viewModel: EditProfileViewModel,
        interstitialData: Boolean?,
    ) {
        // Here flag is the sub-tab visibility written into the copied state.
        this.index = 1
        this.flag = isToShowSubTabs
        this.serviceIndex = serviceIndex
        this.viewModel = viewModel
        this.interstitialData = interstitialData
        this.onTrue = null
        this.isToShowMainTabs = null
        this.state = null
    }

    override operator fun invoke(any: Any?): Any? {
        when (index) {
            0 -> {
                val bool = any as Boolean
                if (bool) {
                    // A true value runs onTrue and is then stored in state.
                    onTrue!!()
                } else {
                    // A false value with flag false returns early, so state keeps its old value;
                    // with flag true the main-tab callback runs and false is stored.
                    if (!flag) {
                        return Unit
                    }
                    isToShowMainTabs!!()
                }
                state!!.value = bool
                return Unit
            }
            else -> {
                val editProfileUiState = any as EditProfileUiState
                val uiState = viewModel!!.state
                // Null arguments fall back to the view model's current values; for example,
                // serviceIndex null with tabIndex 2 in state keeps tab 2.
                val tabIndex = serviceIndex ?: uiState.value.tabIndex
                val isToShowErrorToast = interstitialData ?: uiState.value.isToShowErrorToast
                // Only the copy is returned; the view model's state is not written here.
                return editProfileUiState.copy(
                    isToShowSubTabs = flag,
                    tabIndex = tabIndex,
                    isToShowErrorToast = isToShowErrorToast
                )
            }
        }
    }
}
