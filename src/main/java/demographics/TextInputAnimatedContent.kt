/*
 * AnimatedVisibility content that forwards the controller, validation state and raw onInput
 * callback to restrictionsDetailsField, without wrapping or remembering the callback.
 */
package demographics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.input.InputFieldController
import app.textfield.TextFieldValidationState

public class TextInputAnimatedContent(
    private val action: TextFieldValidationState,
    private val onInput: (String) -> Unit,
    private val host: InputFieldController,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        restrictionsDetailsField(host, action, onInput, p2, 0)
    }
}
