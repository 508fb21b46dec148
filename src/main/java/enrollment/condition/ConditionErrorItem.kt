/*
 * Hands the showError flag and the err_switch error string to SwitchOption below the condition
 * rows.
 */
package enrollment.condition

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.enrollment.R
import app.ui.components4.SwitchOption

@Composable
fun ConditionErrorItem(showError: Boolean) {
    SwitchOption(
        showError = showError,
        errorText = stringResource(R.string.err_switch)
    )
}
