/*
 * Groups the walkthrough callbacks; each defaults to a no-op, so callers supply only the ones they
 * need.
 */
package app.walkthrough2

data class WalkthroughEvents(
    val onStepOpened: (WalkthroughEventData) -> Unit = {},
    val onStepViewed: (WalkthroughEventData) -> Unit = {},
    val onFinished: (WalkthroughEventData) -> Unit = {},
)
