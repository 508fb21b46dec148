package app.garteza

/** The repetition's animations: the two to show, or none. */
sealed interface AnimationAction {
    data class Show(val first: String, val second: String) : AnimationAction
    data object Hide : AnimationAction
}
