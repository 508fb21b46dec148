package app.ui.composables

import S0.B1_2

class ToggleListContent(
    val itemHeight: Float,
    val selectedIndex: B1_2<*>,
    val toggles: List<*>,
    val coroutineScope: rL.D_2,
    val listState: v0.F_2
) : iK.k_2<v0.C_2, SJ.F_2> {

    override fun invoke(lazyListScope: v0.C_2): SJ.F_2 {
        val toggles = this.toggles
        val size = toggles.size
        // One entry per toggle. size is read once, so the count is fixed for this pass.
        val itemContent = ToggleItemContent(itemHeight, selectedIndex, toggles, coroutineScope, listState)
        val content = a1.i_2(-466091309, itemContent, true)
        lazyListScope.e(size, null, v0.B_2.a, content)
        return SJ.F_2.a
    }
}
