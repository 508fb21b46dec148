/*
 * Models a section label as empty, a text resource with an argument, or a plain text resource.
 */
package labels

internal sealed interface SectionLabel {
    data object Empty : SectionLabel

    data class WithArgument(val textResId: Int = 2131960079, val arg: String) : SectionLabel

    data class Simple(val textResId: Int) : SectionLabel
}
