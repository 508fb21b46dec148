/*
 * Adds three list items to a lazy list scope in fixed order: a shared tutorial item, a summary
 * card for the step and an action button.
 */
package app.chat.ui

import lazylist.LazyListScope

class WizardStepsLazyContent(
    private val index: Int,
    private val title: String,
    private val onClick: () -> Unit,
    private val isEnabled: Boolean,
    private val isCompleted: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // All items pass null keys, so they are identified by position only.
        scope.item(
            key = null,
            contentType = null,
            content = TutorialItemSingletons.itemLambda
        )
        scope.item(null, null) {
            SummaryCardItem(
                index = index,
                title = title,
                isEnabled = isEnabled
            )
        }
        // The button's enabled flag comes from isCompleted, not isEnabled.
        scope.item(null, null) {
            ActionButtonItem(
                onClick = onClick,
                isEnabled = isCompleted
            )
        }
    }
}
