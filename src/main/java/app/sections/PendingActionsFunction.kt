/*
 * Two constructors store their arguments in the same four fields and fix kind to 0 or 1, and
 * invoke reads the fields with the meaning that kind implies. Kind 0 appends a pending_actions
 * entry holding the index and the response's count, then converts the response with the tracker,
 * giving null when there is no response. Kind 1 refuses a read of the derived state itself and,
 * for owners of type f1.E_2, keeps the smallest level difference seen.
 */
package app.sections

import app.home.data.HomeDataInfo
import app.share.ToStringHolder
import pending.actions.PendingActionsResponse
import pending.actions.toPendingActions

class PendingActionsFunction : Function1<Any?, Any?> {
    val kind: Int
    val target: Any?
    val index: Int
    val source: Any?
    val tracker: Any?

    constructor(target: MutableList<Any?>, index: Int, source: PendingActionsResponse?, tracker: ToStringHolder?) {
        this.kind = 0
        this.target = target
        this.index = index
        this.source = source
        this.tracker = tracker
    }

    constructor(target: S0.O_2, source: a1.k_2, tracker: i0.L_2<*>, index: Int) {
        this.kind = 1
        this.target = target
        this.index = index
        this.source = source
        this.tracker = tracker
    }

    override fun invoke(owner: Any?): Any? =
        when (kind) {
            0 ->
                (target as MutableList<Any?>).run {
                    (source as PendingActionsResponse?).run {
                        (this?.count).let {
                            add(
                                HomeDataInfo(
                                    "pending_actions",
                                    index,
                                    it
                                        )
                            )
                            this?.run { toPendingActions(tracker as ToStringHolder?) }
                        }
                    }
                }
            else -> {
                val derivedState = target as S0.O_2
                val level = source as a1.k_2
                val reads = tracker as i0.L_2<Any?>
                // The check is by identity, so only the very same instance throws.
                if (owner === derivedState) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                } else if (owner is f1.E_2) {
                    // Keeps the smaller of the new value and the one already recorded for this object
                    val difference = level.a - index
                    reads.a(owner).let {
                        reads.h(minOf(difference, if (it >= 0) reads.c[it] else Int.MAX_VALUE), owner)
                    }
                }
                Unit
            }
        }
}
