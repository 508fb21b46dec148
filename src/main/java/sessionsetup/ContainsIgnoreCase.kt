/*
 * True when any entry equals the value ignoring case; a null value or an empty list gives false.
 */
package sessionsetup

internal fun List<String>.containsIgnoreCase(value: String?): Boolean {
    if (!isEmpty()) {
        for (item in this) {
            if (item.equals(value, ignoreCase = true)) {
                return true
            }
        }
    }
    return false
}
