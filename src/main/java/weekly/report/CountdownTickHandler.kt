package weekly.report

class CountdownTickHandler(
    val viewModel: SyteNixViewModel,
    val durationMillis: Long
) : (Long) -> Unit {

    /**
     * For example, with durationMillis 5000 and tick 1000: delta is 4000, progress is 0.8, and
     * 4000 >= 3800 marks the animation as ending.
     */
    override fun invoke(tick: Long) {
        val progressState = viewModel.progressState
        val delta = durationMillis - tick
        val progress: Float = delta.toFloat() / durationMillis
        progressState.i(null, progress)
        // Marks the animation as ending once the tick value drops to 1200 ms or less
        if (delta >= durationMillis - 1200) {
            // While the tick stays within range, every tick writes a new copy.
            val state = viewModel.state.value
            val current = viewModel.state.value.value
            state.value = current.copy(isAnimationEnding = true)
        }
    }
}
