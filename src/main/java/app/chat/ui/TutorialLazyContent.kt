/*
 * Acts as the content lambda of a lazy list. Invoking it on a LazyListScope adds four items in a
 * fixed order: two are prebuilt lambdas from PreviewLambdas, and two are built from the
 * constructor values.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.mapping.WizardPersonalGoal

/**
 * Builds the tutorial list: a leading item, the steps, a further item and the next button.
 */
class TutorialLazyContent(
    private val hasHeader: Boolean,
    private val title: String,
    private val steps: List<WizardPersonalGoal>,
    private val isLast: Boolean,
    private val onNextClick: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // None of the items gets a key or content type, so the list tells them apart only by
        // position. Reordering these calls changes which slot each item's state follows.
        lazyListScope.item(
            key = null,
            contentType = null,
            content = PreviewLambdas.emptyContent

        )
        lazyListScope.item(
            key = null,
            contentType = null,
            content = {
                TutorialStepsItem(
                    hasHeader = hasHeader,
                    title = title,
                    steps = steps,
                )()
            }
        )
        lazyListScope.item(
            key = null,
            contentType = null,
            content = PreviewLambdas.loadingContent

        )
        // The button is enabled only when isLast is true; onNextClick is passed through untouched.
        lazyListScope.item(
            key = null,
            contentType = null,
            content = {
                NextButtonItem(
                    onClick = onNextClick,
                    enabled = isLast,
                )()
            }
        )
    }
}
