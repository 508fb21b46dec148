package sessionsetup

/** A copy of [list] without [element] when it holds it, else with [element] added at the end. */
fun <T> toggleElement(element: T, list: List<T>): List<T> =
    if (element in list) list - element else list + element
