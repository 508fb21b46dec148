package arguments

/** One named argument of a navigation request, as its query arguments take them. */
fun argumentsOf(key: String, value: Any?): List<Pair<String, Any?>> = listOf(key to value)
