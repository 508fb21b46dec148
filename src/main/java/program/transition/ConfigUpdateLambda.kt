/*
 * Callback for a list result that sets target to false, source to the captured items and output to
 * the incoming list, in that order; a non-list input throws at the cast.
 */
package program.transition

import androidx.compose.runtime.MutableState


class ConfigUpdateLambda(
    @JvmField val target: MutableState<Boolean>,
    @JvmField val source: MutableState<List<*>>,
    @JvmField val items: List<*>,
    @JvmField val output: MutableState<List<*>>
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        val configs = p0 as List<*>
        this.target.value = false
        this.source.value = this.items
        this.output.value = configs
    }
}
