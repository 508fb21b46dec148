package events

/** The tracking state shown to the member changed; the screen plays its cue of [type]. */
data class TrackingEvent(val type: Int)
