/*
 * One callback class with two behaviours, chosen by the constructor that built it and recorded in
 * kind. The MutableState form writes three states from an incoming list and returns Unit. The Y_2
 * form stores an r0_2 built from its other fields into the tracker and returns M_2 of it.
 */
package program.transition

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.G0_2

import x0.F_2
import x0.M_2
import x0.Y_2
import x0.r0_2
import x0.u0_2

class ConfigLoaderLambda : (Any?) -> Any {
    /**
     * This is 0 from the MutableState constructor and 1 from the Y_2 constructor; no other value
     * can arise, so the else branch in invoke serves only kind 1.
     */
    @JvmField val kind: Int
    @JvmField val target: Any
    @JvmField val source: Any
    @JvmField val items: Any
    @JvmField val output: Any

    constructor(target: MutableState<Boolean>, source: MutableState<List<*>>, items: List<*>, output: MutableState<List<*>>) {
        kind = 0
        this.target = target
        this.source = source
        this.items = items
        this.output = output
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any {
        return when (kind) {
            0 -> {
                // A null or non-list argument makes this cast throw before any state is written.
                val configs = p0 as List<*>
                (this.target as MutableState<Boolean>).value = false
                (this.source as MutableState<List<*>>).value = this.items as List<*>
                (this.output as MutableState<List<*>>).value = configs
                Unit
            }

            else -> {
                val tracker = this.target as Y_2
                tracker.d = r0_2(
                    this.source as F_2,
                    this.output as G0_2,
                    this.items as u0_2
                )
                M_2(tracker)
            }
        }
    }

    /**
     * In this form the field names do not match their roles: target holds the Y_2 tracker and
     * items holds the u0_2.
     */
    constructor(target: Y_2, source: F_2, output: G0_2, items: u0_2) {
        kind = 1
        this.target = target
        this.source = source
        this.output = output
        this.items = items
    }
}
