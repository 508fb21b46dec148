/*
 * Value type for a pending action's form categories. The mapper builds it from
 * PendingActionFormResponse, and equality, hash and text form all cover both nullable fields.
 */
package pending.actions

class PendingActionForm(
    val mainCategory: String?,
    val subCategory: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingActionForm) return false
        if (mainCategory != other.mainCategory) return false
        if (subCategory != other.subCategory) return false
        return true
    }

    override fun hashCode(): Int {
        // A null category hashes as 0, so two forms with both fields null hash equal.
        var result = mainCategory?.hashCode() ?: 0
        result = 31 * result + (subCategory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PendingActionForm(mainCategory=" + this.mainCategory + ", subCategory=" + this.subCategory + ")"
    }
}
