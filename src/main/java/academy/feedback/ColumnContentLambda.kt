/*
 * Composable lambda that draws AcademyFeedbackBottomSheet from the captured header data,
 * validation state, callbacks, focus requester and list state, ignoring its scope argument.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.feedback

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import app.feedback.AcademyFeedbackData
import app.feedback.AcademyFeedbackValidation

class ColumnContentLambda(
    private val header: AcademyFeedbackData,
    private val settings: AcademyFeedbackValidation,
    private val onSelect: (AcademyFeedbackData) -> Unit,
    private val onNavigate: (AcademyFeedbackValidation) -> Unit,
    private val modifier: FocusRequester,
    private val scrollState: LazyListState,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // The first argument is false only when the masked bits equal 16: changed = 16 lets the
        // composer skip, while 0 or 17 asks it to run the body.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            AcademyFeedbackBottomSheet(
                null,
                header,
                settings,
                onSelect,
                onNavigate,
                modifier,
                scrollState,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
