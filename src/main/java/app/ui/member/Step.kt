/*
 * Holds one step's display data: checked and error flags, an optional error string, and optional
 * left and right content.
 */
package app.ui.member

import androidx.compose.runtime.Composable
import app.ui.step.StepContent

internal data class Step<T>(
    val isChecked: Boolean,
    val withError: Boolean = false,
    val errorResId: String? = null,
    val leftContent: (@Composable (String) -> Unit)? = null,
    val rightContent: StepContent?,
)
