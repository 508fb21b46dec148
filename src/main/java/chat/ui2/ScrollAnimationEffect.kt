package chat.ui2

/**
 * Scrolls the list back to its first item when [atBottomState] is positive.
 */
suspend fun ScrollAnimationEffect(
    atBottomState: Int,
    lazyListState: v0.F_2
) {
    // Zero and negative values return without scrolling.
    if (atBottomState <= 0) {
        return
    }
    val x = v0.F_2.x
    // This scrolls to item 0 with offset 0.
    lazyListState.f(0, 0)
}
