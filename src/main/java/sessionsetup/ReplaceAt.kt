package sessionsetup

/**
 * Replaces the first element equal to [item] with transform(item). The second value is the new
 * element, or null when [item] is not in the list (then the list is returned unchanged).
 */
fun <T> List<T>.replaceAt(item: T, transform: (T) -> T): Pair<List<T>, T?> {
    val index = indexOf(item)
    if (index < 0) return this to null
    val updated = transform(item)
    return toMutableList().also { it[index] = updated } to updated
}
