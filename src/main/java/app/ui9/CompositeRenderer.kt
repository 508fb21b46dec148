/*
 * Combines several item providers into one: each draws into the same scope in list order, and
 * their hit areas are concatenated in that same order.
 */
package app.ui9

import plot.PainPerSession

class CompositeRenderer(
    private val renderers: ArrayList<ItemProvider>
) :
    ItemProvider {

    override fun createItems(
        scope: DelegatingDrawScope,
        series: PainPerSession
    ): List<HitArea> =
        buildList {
            renderers.forEach {
                addAll(it.createItems(scope, series))
            }
        }
}
