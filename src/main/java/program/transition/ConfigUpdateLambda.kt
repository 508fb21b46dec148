package program.transition

import S0.t0_2

class ConfigUpdateLambda(
    @JvmField val target: t0_2<Boolean>,
    @JvmField val source: t0_2<List<*>>,
    @JvmField val items: List<*>,
    @JvmField val output: t0_2<List<*>>
) : (Any?) -> Unit {
    /**
     * Makes the same writes as ConfigLoaderLambda kind 0. p0 must be a List.
     */
    override fun invoke(p0: Any?) {
        val configs = p0 as List<*>
        this.target.value = false
        this.source.value = this.items
        this.output.value = configs
    }
}
