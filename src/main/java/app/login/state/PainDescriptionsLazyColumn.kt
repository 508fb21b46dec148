/*
 * Builds the pain-description list: a header item, one row per activity keyed by id, an error row,
 * and a continue button. The form's text and error are read once per invoke and passed into every
 * row. Each row therefore sees the snapshot taken when the list content was built.
 */
package app.login.state

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusRequester
import app.enrollment.model.PainfulActivity
import app.textfield.TextFieldValidationState
import app.ui.components.ContinueButton

class PainDescriptionsLazyColumn(
    private val form: TextFieldValidationState,
    private val showError: Boolean,
    private val activitiesDays: List<PainfulActivity>,
    private val selectedActivities: List<PainfulActivity>,
    private val onActivityClick: (PainfulActivity) -> Unit,
    private val isOtherSelected: Boolean,
    private val focusRequester: FocusRequester,
    private val onOtherTextChange: (String) -> Unit,
    private val onOtherFocusChange: (Boolean) -> Unit,
    private val onContinue: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = PainDescriptionsComposables.lambda)
        val text = form.value.value
        val currentError = form.error.value
        val activitiesDays = this.activitiesDays
        val showError = this.showError
        // Ids must be unique within activitiesDays, because LazyColumn throws on duplicate keys.
        scope.items(activitiesDays, key = { it.id }) { activity ->
            PainfulActivityItem(
                activity,
                selectedActivities,
                showError,
                onActivityClick,
                activitiesDays,
                isOtherSelected,
                focusRequester,
                currentError,
                text,
                onOtherTextChange,
                onOtherFocusChange
            )
        }
        // showError is passed as the expanded flag. The error row is always added but is only
        // visible when showError is true.
        scope.item { PainDescriptionItemLambda(showError, 0)(this) }
        scope.item { ContinueButton(onClick = onContinue) }
    }
}
