package app.mood

/** A mood pulse's label on the activity's scale (its keys are the pulses), or null when the scale has none. */
fun Int.toMoodScale(scale: Map<String, String>): String? = scale[toString()]
