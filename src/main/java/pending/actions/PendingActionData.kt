/*
 * Holds the optional extras of a pending action: episode and short videos, an onboarding unit
 * string and a form. Equality, hash and text form cover all four and accept nulls.
 */
package pending.actions

class PendingActionData(
    val episode: PendingActionVideo?,
    val short: PendingActionVideo?,
    val onboardingUnit: String?,
    val form: PendingActionForm?
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PendingActionData -> false
            episode != other.episode -> false
            short != other.short -> false
            onboardingUnit != other.onboardingUnit -> false
            form != other.form -> false
            else -> true
        }
    }

    /**
     * Null fields count as 0, so data with all four fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = episode?.hashCode() ?: 0
        result = result * 31 + (short?.hashCode() ?: 0)
        result = result * 31 + (onboardingUnit?.hashCode() ?: 0)
        result = result * 31 + (form?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "PendingActionData(" + "episode=" + episode + ", short=" + short + ", onboardingUnit=" + onboardingUnit + ", form=" + form + ")"
}
