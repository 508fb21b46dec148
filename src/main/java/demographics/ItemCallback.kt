/*
 * A lazy-list item body that renders DemographicsQuestions.InputSection with the stored focus
 * manager, input state and answer callback.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package demographics

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import inputs.InputState

class ItemCallback(
    val input: InputState,
    val onAnswered: Function2<*, *, *>,
    val focusManager: FocusManager,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // No remember step is needed, because the stored values are passed straight through
            // instead of being wrapped in a new object.
            DemographicsQuestions.InputSection(focusManager, input, onAnswered, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
