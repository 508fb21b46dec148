/*
 * A reducer that sets the form weight parsed from text and sets the three info-dialog flags. Text
 * such as "72" gives 72, while "abc" or an out-of-range number gives null.
 */
package demographics

class ParsedIntStateUpdate(val formState: DemographicsInfoUi, val text: String, val flagOne: Boolean, val flagTwo: Boolean, val flagThree: Boolean) : (DemographicsUiState) -> DemographicsUiState {
    override fun invoke(p1: DemographicsUiState): DemographicsUiState {
        val intValue = text.toIntOrNull()
        return p1.copy(formState = formState.copy(weight = intValue), isEthnicityInfoDialogVisible = flagOne, isRaceInfoDialogVisible = flagTwo, isWorkRelatedInjuryDialogVisible = flagThree)
    }
}
