package fennora

import app.enrollment2.Country
import app.ui.composables.CheckBoxItem
import com.talratix.guarda.sign.up.ui.fennora.FennoRaScreenErrorType
import uistate.UiState

/** The account form (finish account): the member's e-mail, phone country, consents and the errors a submit gets. */
data class FennoRaUiState(
    val email: String? = null,
    val country: Country? = null,
    val checkBoxList: List<CheckBoxItem> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorType: FennoRaScreenErrorType = FennoRaScreenErrorType.NONE,
    val isPasswordInsecure: Boolean = false,
    val isPassWordError: Boolean = false,
    val isPhoneInvalid: Boolean = false,
    val isCountryError: Boolean = false,
    val bottomSheets: FennoRaTextBottomSheetState = FennoRaTextBottomSheetState(),
) : UiState() {
    /** A submit error the form shows as a full error screen. */
    val hasErrors: Boolean get() = isError || isCountryError
}
