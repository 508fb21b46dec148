package execution

/** The member moved the wrong way; the screen shows the cue with [index]. */
data class WrongDirectionEvent(val index: Int)
