/*
 * Captures the settings of an outlined text field when it is built. When it is invoked as a
 * composable with the inner text field, it passes those settings and that field to R2_2.a. One
 * slot between the placeholder and the colors gets null, and every other argument comes straight
 * from the constructor.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.R2_2
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
class OutlinedTextFieldDecorator(
    private val label: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val leadingContent: (@Composable () -> Unit),
    private val trailingContent: (@Composable () -> Unit),
    private val placeholder: (@Composable () -> Unit),
    private val colors: TextFieldColors,
    private val shape: PaddingValues,
) {
    /**
     * Called with the editable text composable each time the decoration is drawn; nothing is kept
     * between calls.
     */
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        R2_2.a(
            label,
            innerTextField,
            enabled,
            singleLine,
            visualTransformation,
            interactionSource,
            leadingContent,
            trailingContent,
            placeholder,
            null,
            colors,
            shape,
        )
    }
}
