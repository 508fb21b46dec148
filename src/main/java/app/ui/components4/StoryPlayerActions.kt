package app.ui.components4

/** What the story player's gestures do: next and previous on taps, pause and resume on a long press. */
class StoryPlayerActions(
    val onNext: () -> Unit,
    val onPause: () -> Unit,
    val onPrevious: () -> Unit,
    val onResume: () -> Unit,
)
