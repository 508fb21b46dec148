package app.walkthrough

/** What the content drawn under the walkthrough is given: the walkthrough's state. */
class WalkthroughScope(val viewModel: WalkthroughViewModel)
