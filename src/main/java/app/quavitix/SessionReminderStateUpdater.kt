/*
 * Produces the state for a wizard step: the passed progress and item are stored, and the header
 * title depends on the item at the index.
 */
package app.quavitix

import com.talratix.guarda.R
import app.goals.CbtDetails

internal class SessionReminderStateUpdater(
    private val currentProgress: Float,
    private val viewModel: QuaviTixViewModel,
    private val wizardItemsIndex: Int,
    private val currentWizardItem: Any?
) : (QuaviTixUiState) -> QuaviTixUiState {
    override fun invoke(state: QuaviTixUiState): QuaviTixUiState {
        // Items come from the view model's state, not the argument; an index past the end, such as
        // 3 with three items, gives the questionnaire title.
        val newHeaderTitle =
            if (wizardItemsIndex < viewModel.state.value.wizardItems.size &&
                viewModel.state.value.wizardItems[wizardItemsIndex] is CbtDetails
            )
                R.string.new_screen_data_item_completed_cbt_title
            else
                R.string.questionnaire_title
        return state.copy(
            currentProgress = currentProgress,
            headerTitleStringRes = newHeaderTitle,
            currentWizardItem = currentWizardItem
        )
    }
}
