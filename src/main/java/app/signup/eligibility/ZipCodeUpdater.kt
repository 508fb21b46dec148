/*
 * Reducer that rebuilds the check box list through viewModel.updateSettingItem, passing the zip
 * code (empty if null), true and selected, and keeps every other form value.
 */
package app.signup.eligibility

class ZipCodeUpdater(
    private val viewModel: SignupViewModel,
    private val zipCode: String?,
    private val selected: Boolean,
) : Function1<EligibilityUiState, EligibilityUiState> {
    override fun invoke(currentState: EligibilityUiState): EligibilityUiState {
        val cu = viewModel.state.value.eligibilityUi
        return currentState.copy(
            eligibilityUi =
            cu.copy(checkBoxList = viewModel.updateSettingItem(zipCode.orEmpty(), true, selected)),
        )
    }
}
