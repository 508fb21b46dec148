/*
 * Builds the searchable sheet body: a column that holds a header and a lazy list of items within a
 * bounded height. Two remembered coroutine blocks are built along the way. One scrolls the list
 * toward the selected item's index, and the other clears focus from sheetState while the list
 * scrolls. The list content is a remembered ItemListContent that reads items from queryState and
 * the search text from searchState, so changes to those states reach the rows without rebuilding
 * the content object. The node started here is ended only after the header and the list are
 * emitted inside it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dialog

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.selectorwheel.TextSource
import app.ui.dimens11.Dimens
import obvera.listContentModifier
class SearchableSheetContent(
    private val items: List<TextSource>,
    private val selectedItem: TextSource?,
    private val sheetState: FocusManager,
    private val maxHeight: Float,
    private val onSearchChange: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val title: String?,
    private val onItemSelected: (TextSource) -> Unit,
    private val queryState: MutableState<List<TextSource>>,
    private val searchState: MutableState<String>
) : (o, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Composer, changed: Int) {
        // When the composer reports nothing to do, the whole body is skipped to its group end.
        if (scope.shouldExecute((changed and 3) != 2, changed and 1)) {
            val listState = v0.J_2.a(0, scope, 3)
            // This gives -1 when selectedItem is null or absent. scrollToSelectedEffect then
            // clamps the target to 0: with 10 visible items it computes maxOf(0, -1 - 5) = 0.
            val index = items.indexOfFirst { it == selectedItem }

            val scrollKeysChanged = scope.changed(index) or scope.changedInstance(listState)
            var scrollEffect = scope.rememberedValue()
            // The scroll block is rebuilt only when index or listState changed, or when z()
            // returns Composer.Empty.
            if (scrollKeysChanged || scrollEffect == Composer.Empty) {
                // The block captures index and listState, so it is rebuilt whenever either
                // changes; otherwise it would scroll to a stale position.
                val block: suspend CoroutineScope.() -> Unit = {
                    scrollToSelectedEffect(index, listState)
                }
                scrollEffect = block
                scope.updateRememberedValue(scrollEffect)
            }
            S0.X_2.d(scope, scrollEffect as (suspend CoroutineScope.() -> Unit), selectedItem)

            val scrolling = listState.i.b()
            val dismissKeysChanged = scope.changedInstance(listState) or scope.changed(sheetState)
            var dismissEffect = scope.rememberedValue()
            if (dismissKeysChanged || dismissEffect == Composer.Empty) {
                // This block is remembered like the scroll block, keyed on listState and
                // sheetState, so it always uses the current pair.
                val block: suspend CoroutineScope.() -> Unit = {
                    dismissWhenHiddenEffect(listState, sheetState)
                }
                dismissEffect = block
                scope.updateRememberedValue(dismissEffect)
            }
            S0.X_2.d(scope, dismissEffect as (suspend CoroutineScope.() -> Unit), scrolling)

            // Column layout node holding the header and the list
            val modifierCompanion = Modifier
            val columnModifier = t0.E0_2.c(modifierCompanion.fillMaxWidth(1.0f), maxHeight)
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.Start,
                scope,
                0
            )
            val compositeKeyHash = scope.compositeKeyHashCode.hashCode()
            val localMap = scope.currentCompositionLocalMap
            val materializedModifier = h1.j_2.c(scope, columnModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
            // No layout node can be made without an applier, so composition stops here with an
            // exception.
            if (scope.applier == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            // Everything between here and endNode, including the header and the list, becomes a
            // child of this column node. An inserting pass creates the node, and other passes
            // reuse the existing one.
            scope.startReusableNode()
            if (scope.inserting) {
                scope.createNode(nodeConstructor)
            } else {
                scope.useNode()
            }
            S0.F1_2.c(scope, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            S0.F1_2.c(scope, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written on insert, or when it differs from the remembered value.
            if (scope.inserting || scope.rememberedValue() != compositeKeyHash) {
                Y9.d_2.e(compositeKeyHash, scope, compositeKeyHash, setCompositeKeyHash)
            }
            S0.F1_2.c(scope, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

            renderHeader(null, onSearchChange, onDismiss, onSearchChange, scope, 0)

            val listModifier = listContentModifier(modifierCompanion)
            val contentPadding = t0.q0_2.a(1, 0.0f, Dimens.listPadding)
            // queryState and searchState are not keys: the same ItemListContent stays remembered
            // and reads their current values each time it runs.
            val contentKeysChanged = scope.changedInstance(title) or scope.changed(selectedItem) or scope.changedInstance(onDismiss) or
                scope.changedInstance(onItemSelected)
            var listContent = scope.rememberedValue()
            if (contentKeysChanged || listContent == Composer.Empty) {
                listContent = ItemListContent(
                    itemsState = queryState,
                    title = title,
                    queryState = searchState,
                    selectedItem = selectedItem,
                    onDismiss = onDismiss,
                    onItemSelected = onItemSelected
                )
                scope.updateRememberedValue(listContent)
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
                listContent as (LazyListScope) -> Unit,
                scope,
                0,
                504
            )
            // Closes the column node opened by startReusableNode.
            scope.endNode()
        } else {
            scope.skipToGroupEnd()
        }
    }
}
