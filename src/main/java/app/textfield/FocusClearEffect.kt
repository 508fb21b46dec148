/*
 * Suspending effect that calls requestFocus on the first FocusRequester in the list; firstOrNull
 * makes an empty list a no-op.
 */
package app.textfield

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope


/** Moves focus to the first field. */
public class FocusClearEffect(
    public val focusRequesters: List<FocusRequester>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val first = focusRequesters.firstOrNull()
        if (first != null) {
            first.requestFocus()
        }
    }
}
