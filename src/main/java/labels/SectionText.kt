/*
 * Models section text as begin, middle and end resource slots plus an optional argument; each
 * subclass fills only the slots it uses, and Empty leaves them all null.
 */
package labels

internal sealed class SectionText(
    open val beginTextResId: Int? = null,
    val middleTextResId: Int? = null,
    open val endTextResId: Int? = null,
    open val arg: String? = null,
) {
    data object Empty : SectionText()

    data class WithArgument(val textResId: Int, override val arg: String) : SectionText(
        beginTextResId = textResId,
        arg = arg,
    )

    data class Simple(val textResId: Int) : SectionText(beginTextResId = textResId)

    /**
     * StepsStreak puts streakPlaceholder in the middle slot, between its begin and end resources.
     */
    data class StepsStreak(
        override val beginTextResId: Int = 2131960087,
        val streakPlaceholder: Int,
        override val endTextResId: Int = 2131960088,
    ) : SectionText(
        beginTextResId = beginTextResId,
        middleTextResId = streakPlaceholder,
        endTextResId = endTextResId,
    )
}
