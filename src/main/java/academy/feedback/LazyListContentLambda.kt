/*
 * Builds the feedback lazy list as three items in order: two fixed items from
 * ComposableSingletons, then the text field item. That last item's content captures the current
 * data, validation state, focus requester and callbacks.
 */
package academy.feedback

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import app.feedback.AcademyFeedbackData
import app.feedback.AcademyFeedbackValidation

class LazyListContentLambda(
    private val modifier: FocusRequester,
    private val header: AcademyFeedbackData,
    private val settings: AcademyFeedbackValidation,
    private val onSelect: (AcademyFeedbackData) -> Unit,
    private val onNavigate: (AcademyFeedbackValidation) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ComposableSingletons.itemLambda)
        scope.item(content = ComposableSingletons.paddedContentLambda)
        val itemContent = ItemContentLambda(
            modifier,
            header,
            settings,
            onSelect,
            onNavigate
        )
        // A new ItemContentLambda is wrapped on each build, under a fixed key with tracking on.
        scope.item(content = composableLambdaInstance(-1927375524, true, itemContent))
    }
}
