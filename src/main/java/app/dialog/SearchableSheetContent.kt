package app.dialog

import S0.o
import S0.t0_2
import app.selectorwheel.TextSource
import app.ui.dimens11.Dimens
import obvera.listContentModifier
import v0.C_2

/**
 * Shows the list for one search sheet. It reads items and query values from the two state holders,
 * so updating them does not need a new instance.
 */
class SearchableSheetContent(
    private val items: List<TextSource>,
    private val selectedItem: TextSource?,
    private val sheetState: l1.p_2,
    private val maxHeight: Float,
    private val onSearchChange: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val title: String?,
    private val onItemSelected: (TextSource) -> Unit,
    private val queryState: t0_2<List<TextSource>>,
    private val searchState: t0_2<String>
) : (o, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: o, changed: Int) {
        // The second argument is false only when the low two bits of changed equal 2. In that case
        // the else branch calls H() and nothing else.
        if (scope.r(changed and 1, (changed and 3) != 2)) {
            val listState = v0.J_2.a(0, scope, 3)
            // This is -1 when selectedItem is null or not in items. scrollToSelectedEffect then
            // moves to index 0.
            val index = items.indexOfFirst { it == selectedItem }

            val scrollKeysChanged = scope.e(index) or scope.O(listState)
            var scrollEffect = scope.z()
            // The scroll block is rebuilt only when index or listState changed, or when z()
            // returns o.a_2.a.
            if (scrollKeysChanged || scrollEffect == o.a_2.a) {
                val block: suspend rL.D_2.() -> Unit = {
                    scrollToSelectedEffect(index, listState)
                }
                scrollEffect = block
                scope.s(scrollEffect)
            }
            // Keyed on selectedItem, so a new selection scrolls again.
            S0.X_2.d(scope, scrollEffect as (suspend rL.D_2.() -> Unit), selectedItem)

            val scrolling = listState.i.b()
            val dismissKeysChanged = scope.O(listState) or scope.C(sheetState)
            var dismissEffect = scope.z()
            if (dismissKeysChanged || dismissEffect == o.a_2.a) {
                val block: suspend rL.D_2.() -> Unit = {
                    dismissWhenHiddenEffect(listState, sheetState)
                }
                dismissEffect = block
                scope.s(dismissEffect)
            }
            // Keyed on the current listState.i.b() value. The block reruns each time that value
            // flips.
            S0.X_2.d(scope, dismissEffect as (suspend rL.D_2.() -> Unit), scrolling)

            // Column layout node holding the header and the list
            val modifierCompanion = h1.k_2.a_2.a
            val columnModifier = t0.E0_2.c(t0.E0_2.e(modifierCompanion, 1.0f), maxHeight)
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                h1.e_2.a_2.m,
                scope,
                0
            )
            val compositeKeyHash = scope.m().hashCode()
            val localMap = scope.p()
            val materializedModifier = h1.j_2.c(scope, columnModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
            // D.a_2.i() runs and a NullPointerException is thrown whenever l() returns null.
            // Nothing after this runs then.
            if (scope.l() == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            scope.F()
            if (scope.h()) {
                scope.G(nodeConstructor)
            } else {
                scope.q()
            }
            S0.F1_2.c(scope, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            S0.F1_2.c(scope, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The hash is written only when h() is true or the stored value differs from
            // compositeKeyHash.
            if (scope.h() || scope.z() != compositeKeyHash) {
                Y9.d_2.e(compositeKeyHash, scope, compositeKeyHash, setCompositeKeyHash)
            }
            S0.F1_2.c(scope, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

            // The header goes before the list, so it sits above it in the column.
            renderHeader(null, onSearchChange, onDismiss, onSearchChange, scope, 0)

            val listModifier = listContentModifier(modifierCompanion)
            val contentPadding = t0.q0_2.a(1, 0.0f, Dimens.listPadding)
            // queryState and searchState are not keys. Their values are read each time
            // ItemListContent runs.
            val contentKeysChanged = scope.O(title) or scope.C(selectedItem) or scope.O(onDismiss) or
                scope.O(onItemSelected)
            var listContent = scope.z()
            if (contentKeysChanged || listContent == o.a_2.a) {
                listContent = ItemListContent(
                    itemsState = queryState,
                    title = title,
                    queryState = searchState,
                    selectedItem = selectedItem,
                    onDismiss = onDismiss,
                    onItemSelected = onItemSelected
                )
                scope.s(listContent)
            }
            v0.e_2.b(
                listModifier,
                listState,
                contentPadding,
                false,
                null,
                null,
                null,
                false,
                null,
                listContent as (C_2) -> Unit,
                scope,
                0,
                504
            )
            scope.t()
        } else {
            scope.H()
        }
    }
}
