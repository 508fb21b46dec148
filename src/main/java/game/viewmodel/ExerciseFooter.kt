/*
 * Renders one action button in a Compose column; the button always calls onClick, and only its
 * label depends on the two flags.
 */
package game.viewmodel

import com.talratix.guarda.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.button.ActionButton

class ExerciseFooter(
    private val onClick: () -> Unit,
    private val showPrimary: Boolean,
    private val showSecondary: Boolean,
) {
    @Composable
    fun ColumnScope.Content() {
        // showPrimary takes priority when both flags are true; with neither set, the default label
        // is used.
        val labelResId = when {
            showPrimary -> R.string.label_primary
            showSecondary -> R.string.label_alt
            else -> R.string.label_default
        }
        ActionButton(
            onClick = onClick,
            label = stringResource(labelResId),
        )
    }
}
