/*
 * Contract for formatting patterns and looking up resource strings with arguments.
 */
package localization

interface LocalizedStrings {
    fun format(pattern: String, args: Array<Any?>): String
    fun getString(resId: Int, vararg args: Any?): String
}
