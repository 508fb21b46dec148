/*
 * Replaces every {key} with its value's text, e.g. "/s/{id}" with id=5 gives "/s/5".
 */
package navigation3

internal fun String.fillPlaceholders(arguments: List<Pair<String, Any>>): String {
    var result = this
    arguments.forEach { (key, value) -> result = result.replace("{$key}", value.toString()) }
    return result
}
