/*
 * Holds the mapped pending actions, already sorted by priority, plus a count taken separately from
 * the response. Because of that, count need not equal actions.size, and equality compares both.
 */
package pending.actions

class PendingActions(
    val count: Int,
    val actions: List<PendingAction>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingActions) return false
        if (count != other.count) return false
        if (actions != other.actions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = count.hashCode()
        result = 31 * result + actions.hashCode()
        return result
    }

    override fun toString(): String {
        return "PendingActions(count=" + this.count + ", actions=" + this.actions + ")"
    }
}
