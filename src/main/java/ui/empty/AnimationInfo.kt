package ui.empty

/**
 * Speed is 1f for every index unless an implementation overrides animationSpeed.
 */
sealed interface AnimationInfo : EmptyState {
    val animationResId: Int
    val description: Int?
    val isNoData: Boolean

    /**
     * Playback speed of the animation for the empty state at [index].
     */
    fun animationSpeed(index: Int): Float = 1f
}
