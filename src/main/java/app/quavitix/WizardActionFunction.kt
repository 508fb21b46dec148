package app.quavitix

import app.goals.ProgramDetails
import app.mapping.QuaviTixResult
import com.talratix.guarda.domain.member.MemberUnitType

internal class WizardActionFunction(
    private val result: QuaviTixResult,
    private val viewModel: QuaviTixViewModel,
) : (QuaviTixUiState) -> QuaviTixUiState {
    override fun invoke(state: QuaviTixUiState): QuaviTixUiState {
        val wizardItems = result.wizardItems
        // A new result clears any earlier error. With a null unit, showProgramPhases is always
        // false, whatever the items hold.
        return state.copy(
            wizardItems = wizardItems,
            error = false,
            // Phases are only shown for DPT and Bloom units when the first program details item has any
            showProgramPhases =
                (state.unit == MemberUnitType.DPT || state.unit == MemberUnitType.BLOOM) &&
                    wizardItems.filterIsInstance<ProgramDetails>().firstOrNull()?.phases
                        ?.isNotEmpty() ?: false
        )
    }
}
