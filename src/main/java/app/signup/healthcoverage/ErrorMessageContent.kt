/*
 * Composable column content that shows a full-width clickable form field only when showError is
 * true. The field takes its label from resources, shows the given message as its value, and uses
 * the given error type.
 */
package app.signup.healthcoverage

import com.talratix.guarda.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.composables.CustomClickableFormTextField
import app.ui.signup.clickableFieldErrorMessage
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType

internal class ErrorMessageContent(
    val showError: Boolean,
    val errorType: CustomClickableFormTextFieldErrorType,
    val message: String,
    val onClick: () -> Unit
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // With showError false, nothing is emitted at all, rather than a field without an error.
        if (showError) {
            CustomClickableFormTextField(
                modifier = Modifier.fillMaxWidth(1f),
                label = stringResource(R.string.health_provider_coverage_rows_label_create_floating),
                value = message,
                errorType = errorType,
                errorMessage = errorType.clickableFieldErrorMessage(),
                onClick = onClick,
            )
        }
    }
}
